package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

/**
 * The end of the event list asks for the next page.
 */
class LoadMoreListener implements SingleLayoutListView.OnLoadMoreListener {
    private final MajorEventActivity activity;

    LoadMoreListener(MajorEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.currentPage);
    }
}
