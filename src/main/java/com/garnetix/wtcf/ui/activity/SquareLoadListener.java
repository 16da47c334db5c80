package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

/**
 * Reaching the end of the list asks for the next page of comments.
 */
class SquareLoadListener implements SingleLayoutListView.OnLoadMoreListener {
    private final SquareActivity activity;

    SquareLoadListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadComments();
    }
}
