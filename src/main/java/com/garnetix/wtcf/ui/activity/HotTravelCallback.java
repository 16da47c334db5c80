package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.InfoPageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends a page of hot travel notes to the screen's list and shows it. A page shorter than
 * PAGE_SIZE is the last one, so loading more stops there.
 */
class HotTravelCallback implements RequestBuilder.Callback<List<InfoPageModel>> {
    private final CategoryMoreActivity activity;

    HotTravelCallback(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<InfoPageModel> result) {
        if (activity.infoPageList == null) {
            activity.infoPageList = new ArrayList<InfoPageModel>();
        }
        activity.infoPageList.addAll(result);
        if (result.size() < ApiConfig.PAGE_SIZE) {
            activity.listView.setCanLoadMore(false);
        }
        activity.onLoadSuccess();
    }

    @Override
    public void onFailure(Exception e) {
        activity.onLoadFailure();
        activity.listView.onLoadMoreComplete();
    }
}
