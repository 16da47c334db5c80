/*
 * Watches one row's ViewPager and shows or hides that row's indicator icon as pages are selected.
 */
package com.garnetix.wtcf.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 分类横向翻页时，指示图标只在后面还有页时显示
 */
class CityCategoryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final CityCategoryAdapter.ViewHolder holder;

    CityCategoryPageChangeListener(CityCategoryAdapter adapter, CityCategoryAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 pages, positions 0 and 1 show the icon and position 2 hides it; INVISIBLE keeps
        // its space so the row does not shift.
        boolean more = position < holder.viewPager.getAdapter().getCount() - 1;
        holder.ivIndicator.setVisibility(more ? View.VISIBLE : View.INVISIBLE);
    }
}
