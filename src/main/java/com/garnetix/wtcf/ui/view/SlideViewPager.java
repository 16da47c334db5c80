/*
 * A plain ViewPager subclass with the two constructors needed for creating it in code and from
 * XML; it adds no behaviour of its own.
 */
package com.garnetix.wtcf.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片浏览用的 ViewPager
 */
public class SlideViewPager extends ViewPager {

    public SlideViewPager(Context context) {
        super(context);
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
