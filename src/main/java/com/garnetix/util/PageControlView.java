/*
 * Draws a row of page indicators for a ScrollLayout. bindScrollViewGroup records the child count,
 * draws once for the current screen, and redraws on every screen change. Pages are shown six at a
 * time, and each redraw rebuilds every indicator view.
 */
package com.garnetix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnetix.wtcf.R;

/*
 * 下面控件
 */
public class PageControlView extends LinearLayout {

  public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
    // count is read only here, so children added later are not counted until the next bind.
    this.count = scrollViewGroup.getChildCount();

    generatePageControl(scrollViewGroup.getCurrentScreenIndex());
    scrollViewGroup.setOnScreenChangeListener(new ScrollLayout.OnScreenChangeListener() {
      public void onScreenChange(int currentIndex) {
        generatePageControl(currentIndex);
      }
    });
  }

  public PageControlView(Context context) {
    super(context);
    init(context);
  }

  public PageControlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private Context context;
  private int count;

  private void init(Context context) {
    this.context = context;
  }

  private void generatePageControl(int currentIndex) {
    this.removeAllViews();
    int dislayNum = 6;
    int pageIndex = currentIndex + 1;
    int pageCount = count;
    if (pageCount > 1) {
      int startIndex = 0;
      // pageIndex is 1-based. For example, page 6 gives a start of 0 and page 7 gives a start of
      // 6, so each window covers pages start+1 to start+6.
      if (pageIndex % dislayNum == 0) {
        startIndex = (pageIndex / dislayNum - 1) * dislayNum;
      } else {
        startIndex = (pageIndex / dislayNum) * dislayNum;
      }
      if (startIndex < 0) {
        startIndex = 0;
      }
      for (int i = 0; i < dislayNum; i++) {
        if (startIndex + i + 1 <= pageCount) {
          if (pageCount < 2) {
            break;
          }
          ImageView imageView = new ImageView(context);
          // The current page gets j12x, and the one, two and three slots before it get j22x, j32x
          // and j42x. Other slots get an ImageView with no image. For example, with pageIndex 3
          // and start 0, slots 1, 2 and 3 show j32x, j22x and j12x.
          if (startIndex + i + 1 == pageIndex) {
           imageView.setImageResource(R.drawable.j12x);
          } else if (startIndex + i + 2 == pageIndex) {
           imageView.setImageResource(R.drawable.j22x);
          } else if (startIndex + i + 3 == pageIndex) {
           imageView.setImageResource(R.drawable.j32x);
          }else if (startIndex + i + 4 == pageIndex) {
            imageView.setImageResource(R.drawable.j42x);
          }
          addView(imageView);
        } else {
          break;
        }
      }
    }
  }
}
