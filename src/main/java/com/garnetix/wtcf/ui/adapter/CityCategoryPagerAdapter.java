/*
 * Pages a category's info list into a ViewPager, two entries per page. Each page is inflated
 * fresh, filled by ItemCityCategoryView and removed again in destroyItem, and the page view itself
 * is the key object.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.CategoryInfoModel;

import java.util.List;

/**
 * 分类的资讯，每页两条，最后一页可能只有一条
 */
public class CityCategoryPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<CategoryInfoModel> infos;
    private final int type;

    public CityCategoryPagerAdapter(Context context, List<CategoryInfoModel> infos, int type) {
        this.context = context;
        this.infos = infos;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Rounds up: 5 infos give (5+1)/2 = 3 pages, 4 give 2, and an empty list gives 0.
        return (infos.size() + 1) / 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_city_category_page, container, false);
        // Page p shows entries 2p and 2p+1; on page 2 of five infos, index 5 is past the end, so
        // the second slot is null.
        CategoryInfoModel second = 2 * position + 1 < infos.size() ? infos.get(2 * position + 1) : null;
        // The type is passed through unchanged to the view that binds both halves of the page.
        new ItemCityCategoryView(context, page, infos.get(2 * position), second, type).bindViews();
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
