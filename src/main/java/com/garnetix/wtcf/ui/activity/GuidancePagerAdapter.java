package com.garnetix.wtcf.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 引导页的页面
 */
class GuidancePagerAdapter extends PagerAdapter {

    private final GuidenceActivity activity;
    private final ArrayList<View> views;

    GuidancePagerAdapter(GuidenceActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
