/*
 * A ListView that lets horizontal drags pass to its children and lays out all of its rows when
 * nested inside a scrolling parent.
 */
package com.garnetix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/*
 * 解决listview及scrollview 的 滑动冲突问题
 */
public class MyListview extends ListView {
  private float xDistance;
  private float yDistance;
  private float xLast;
  private float yLast;

  public MyListview(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        xDistance = yDistance = 0f;
        xLast = ev.getX();
        yLast = ev.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        final float curX = ev.getX();
        final float curY = ev.getY();

        // The distances add up the absolute movement since ACTION_DOWN, so direction is judged
        // over the whole drag. Once horizontal movement exceeds vertical, the list declines to
        // intercept.
        xDistance += Math.abs(curX - xLast);
        yDistance += Math.abs(curY - yLast);
        xLast = curX;
        yLast = curY;

        if (xDistance > yDistance) {
          return false;
        }
    }

    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The size is shifted right by two because a MeasureSpec keeps its mode in the top two bits.
    // AT_MOST lets the list take the full height of every row.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

}
