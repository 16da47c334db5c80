/*
 * A ListView that measures to the full height of its rows, the same way as the unbounded grid. It
 * stops intercepting a gesture once the summed horizontal movement exceeds the vertical, which
 * leaves horizontal swipes to its children.
 */
package com.garnetix.wtcf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 自适应listview
 */
public class MyListview extends ListView {
    private float totalDeltaX;
    private float totalDeltaY;
    private float lastX;
    private float lastY;

    public MyListview(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The totals restart with each gesture.
                totalDeltaX = totalDeltaY = 0.0f;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();
                final float dx = x - lastX;
                final float dy = y - lastY;
                // Absolute values are summed, so movements back and forth add up instead of
                // cancelling: 10 right then 10 left counts as 20.
                totalDeltaX += Math.abs(dx);
                totalDeltaY += Math.abs(dy);

                lastX = x;
                lastY = y;

                // Totals of x 25 and y 12 return false at once; ties and vertical-heavy moves go
                // on to ListView's own interception.
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
