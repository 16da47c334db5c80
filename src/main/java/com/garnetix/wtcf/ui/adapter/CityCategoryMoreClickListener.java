/*
 * Opens CategoryMoreActivity for one category row of CityCategoryAdapter. The category's type, id
 * and name go along as extras, together with the adapter's city id.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.garnetix.wtcf.data.entity.CategoryModel;
import com.garnetix.wtcf.ui.activity.CategoryMoreActivity;

/**
 * “更多”打开该分类的列表
 */
class CityCategoryMoreClickListener implements View.OnClickListener {
    private final CityCategoryAdapter adapter;
    /**
     * Only the row index is kept; it is looked up in adapter.categories at click time, so the list
     * must still hold that row then.
     */
    private final int position;

    CityCategoryMoreClickListener(CityCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CategoryModel category = adapter.categories.get(position);
        Intent intent = new Intent(adapter.context, CategoryMoreActivity.class);
        intent.putExtra("cat_type", category.getType());
        intent.putExtra("city_id", adapter.cityId);
        intent.putExtra("cat_id", category.getCategoryId());
        intent.putExtra("cat_title", category.getCategoryName());
        adapter.context.startActivity(intent);
    }
}
