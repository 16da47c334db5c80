package com.garnetix.wtcf.ui.activity;

import android.view.View;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.MajorEventModel;

import java.util.List;

/**
 * Appends a page of events to the list and moves on to the next page; the answer to a refresh
 * (loadPage(-1), which sets loading) replaces the list with page 1. A page shorter than PAGE_SIZE
 * is the last one, so loading more stops there.
 */
class EventListCallback implements RequestBuilder.Callback<List<MajorEventModel>> {
    private final MajorEventActivity activity;

    EventListCallback(MajorEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MajorEventModel> result) {
        if (activity.loading) {
            activity.events.clear();
            activity.currentPage = 1;
        }
        if (result != null && result.size() > 0) {
            activity.events.addAll(result);
            activity.currentPage++;
        }
        if (result == null || result.size() < ApiConfig.PAGE_SIZE) {
            activity.listView.setCanLoadMore(false);
        }
        activity.refreshList();
        done();
    }

    /**
     * The list is not redrawn: its data is unchanged, and a redraw while its end is in sight would
     * at once ask for the failed page again.
     */
    @Override
    public void onFailure(Exception e) {
        activity.progressBar.setVisibility(View.GONE);
        done();
    }

    private void done() {
        if (activity.loading) {
            activity.loading = false;
            activity.listView.onRefreshComplete();
        } else {
            activity.listView.onLoadMoreComplete();
        }
    }
}
