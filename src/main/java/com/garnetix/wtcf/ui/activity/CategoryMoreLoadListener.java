package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

/**
 * Reaching the end of the list asks for the next page of hot travel notes.
 */
class CategoryMoreLoadListener implements SingleLayoutListView.OnLoadMoreListener {
    private final CategoryMoreActivity activity;

    CategoryMoreLoadListener(CategoryMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadHotTravelList();
    }
}
