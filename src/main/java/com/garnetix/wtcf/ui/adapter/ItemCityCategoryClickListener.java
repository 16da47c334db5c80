/*
 * Opens InfoPageActivity for the single info entry it was built with. Its id and title go along as
 * extras, and the owning view's context starts the activity.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.garnetix.wtcf.data.entity.CategoryInfoModel;
import com.garnetix.wtcf.ui.activity.InfoPageActivity;

/**
 * 点图片打开该资讯
 */
class ItemCityCategoryClickListener implements View.OnClickListener {
    private final ItemCityCategoryView view;
    /**
     * The entry itself is kept rather than a position, so a click always opens the entry the image
     * was bound to.
     */
    private final CategoryInfoModel info;

    ItemCityCategoryClickListener(ItemCityCategoryView view, CategoryInfoModel info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(view.context, InfoPageActivity.class);
        intent.putExtra("info_id", info.getInformationId());
        intent.putExtra("info_title", info.getTitle());
        view.context.startActivity(intent);
    }
}
