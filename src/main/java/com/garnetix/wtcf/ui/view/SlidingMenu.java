/*
 * A horizontal scroll view holding a LinearLayout with a menu pane and a content pane side by
 * side. The menu is sized to the screen width minus a right margin, and the content to the full
 * screen width. After a changed layout it scrolls so the menu is hidden. When the finger lifts, it
 * settles open or closed depending on which side of the halfway point the scroll is. openMenu,
 * closeMenu and toggleMenu animate to the same two positions and keep the opened flag in step.
 */
package com.garnetix.wtcf.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;

/**
 * 侧滑菜单，右外边距可从attrs.xml中配置
 */
public class SlidingMenu extends HorizontalScrollView {
    private int screenWidth;//屏幕宽度
    private int rightPadding;//SlidingMenu右外边距
    private int maxScroll;//最大滚动范围
    private int threshold;//滚动距离判断半值
    private boolean opened;//是否打开
    private boolean laidOut;//是否布局完成

    public SlidingMenu(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The screen width is read once here. Only attributes actually set are visited, so without the
     * attribute rightPadding stays 0 and the menu spans the whole screen.
     */
    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The screen width is read once, so later size changes do not update the pane widths.
        screenWidth = AppUtils.getScreenWidth(context);
        //解析配置属性
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyle, 0);
        int count = array.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case R.styleable.SlidingMenu_rightPadding:
                    rightPadding = array.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 50f, getResources().getDisplayMetrics()));
                    break;
            }
        }
        array.recycle();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Widths are forced only until the first changed layout sets laidOut; later measure passes
        // keep them.
        if (!laidOut) {
            // The view must have this structure: its first child is a LinearLayout whose first two
            // children are ViewGroups, otherwise these casts throw.
            LinearLayout linearLayout = (LinearLayout) getChildAt(0);
            ViewGroup menuView = (ViewGroup) linearLayout.getChildAt(0);
            ViewGroup contentView = (ViewGroup) linearLayout.getChildAt(1);
            //重新设置菜单宽度
            maxScroll = screenWidth - rightPadding;
            threshold = maxScroll / 2;
            menuView.getLayoutParams().width = maxScroll;
            contentView.getLayoutParams().width = screenWidth;
        }
        // The new widths are set before super measures, so they take effect in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Every changed layout, not only the first, scrolls back to the closed position.
        if (changed) {
            //初始隐藏左菜单
            scrollTo(maxScroll, 0);
            laidOut = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // scrollX is how much of the menu is hidden: 600 is over 465 and closes, while 300
                // opens.
                if (getScrollX() > threshold) {
                    //关闭菜单
                    smoothScrollTo(maxScroll, 0);
                    opened = false;
                } else {
                    smoothScrollTo(0, 0);
                    opened = true;
                }
                break;
            default:
                // Other actions go to HorizontalScrollView, so dragging still scrolls the panes.
                consumed = super.onTouchEvent(ev);
        }
        return consumed;
    }

    /**
     * opened follows the calls here and finger-up handling, not the live scroll position during a
     * drag.
     */
    public void openMenu() {
        if (opened) {
            return;
        }
        smoothScrollTo(0, 0);
        opened = true;
    }

    public void closeMenu() {
        if (!opened) {
            return;
        }
        smoothScrollTo(maxScroll, 0);
        opened = false;
    }

    public void toggleMenu() {
        if (opened) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    public boolean isOpen() {
        return opened;
    }

}
