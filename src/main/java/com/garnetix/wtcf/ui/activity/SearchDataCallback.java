package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.SimpleModel;

import java.util.List;

/**
 * Keeps the search results in the screen and shows them, or the error toast.
 */
class SearchDataCallback implements RequestBuilder.Callback<List<SimpleModel>> {
    private final SearchActivity activity;

    SearchDataCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<SimpleModel> result) {
        activity.searchResults = result;
        activity.showSearchResults();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showSearchError();
    }
}
