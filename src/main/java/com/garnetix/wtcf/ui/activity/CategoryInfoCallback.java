package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.InfoPageModel;

import java.util.List;

/**
 * Keeps the category's articles in the screen and shows them, or the no-network panel.
 */
class CategoryInfoCallback implements RequestBuilder.Callback<List<InfoPageModel>> {
    private final CategoryMoreActivity activity;

    CategoryInfoCallback(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<InfoPageModel> result) {
        activity.infoPageList = result;
        activity.onLoadSuccess();
    }

    @Override
    public void onFailure(Exception e) {
        activity.onLoadFailure();
    }
}
