package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.data.entity.InfoPageModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of a page of hot travel notes.
 */
class HotTravelTypeToken {

    HotTravelTypeToken(CategoryMoreActivity activity) {
    }

    Type getType() {
        return new TypeToken<List<InfoPageModel>>() {
        }.getType();
    }
}
