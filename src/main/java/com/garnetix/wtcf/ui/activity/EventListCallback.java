package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.MajorEventModel;

import java.util.List;

/**
 * Appends a page of events to the list and moves on to the next page; the answer to a refresh
 * (loadPage(-1), which sets loading) replaces the list with page 1.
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
        done();
    }

    @Override
    public void onFailure(Exception e) {
        done();
    }

    private void done() {
        activity.refreshList();
        if (activity.loading) {
            activity.loading = false;
            activity.listView.onRefreshComplete();
        } else {
            activity.listView.onLoadMoreComplete();
        }
    }
}
