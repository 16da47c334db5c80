package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

/**
 * Pulling the event list down loads it again from page 1.
 */
class RefreshListener implements SingleLayoutListView.OnRefreshListener {
    private final MajorEventActivity activity;

    RefreshListener(MajorEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadPage(-1);
    }
}
