/*
 * Pages the guidance screen through the views it is given.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import com.garnetix.adapter.ViewPageAdapter;

import java.util.ArrayList;

/**
 * 引导页的页面
 */
class GuidancePagerAdapter extends ViewPageAdapter {

    GuidancePagerAdapter(GuidenceActivity activity, ArrayList<View> views) {
        super(views);
    }
}
