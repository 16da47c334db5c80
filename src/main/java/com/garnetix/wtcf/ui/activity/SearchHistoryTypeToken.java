package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.data.entity.SimpleModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of a list of search results.
 */
class SearchHistoryTypeToken {

    SearchHistoryTypeToken(SearchActivity activity) {
    }

    Type getType() {
        return new TypeToken<List<SimpleModel>>() {
        }.getType();
    }
}
