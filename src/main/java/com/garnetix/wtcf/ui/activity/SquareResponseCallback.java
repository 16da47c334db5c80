package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.CommentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends a page of comments to the screen's list and shows it. A page shorter than PAGE_SIZE is
 * the last one, so loading more stops there.
 */
class SquareResponseCallback implements RequestBuilder.Callback<List<CommentModel>> {
    private final SquareActivity activity;

    SquareResponseCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CommentModel> result) {
        if (activity.comments == null) {
            activity.comments = new ArrayList<CommentModel>();
        }
        activity.comments.addAll(result);
        if (result.size() < ApiConfig.PAGE_SIZE) {
            activity.lvComm.setCanLoadMore(false);
        }
        activity.onDataLoaded();
        activity.lvComm.onLoadMoreComplete();
    }

    @Override
    public void onFailure(Exception e) {
        activity.onLoadFailed();
        activity.lvComm.onLoadMoreComplete();
    }
}
