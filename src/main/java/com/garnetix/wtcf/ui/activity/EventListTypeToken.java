/*
 * Gives Gson the full generic type of a page of events.
 */
package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.data.entity.MajorEventModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The type of a page of events.
 */
class EventListTypeToken {

    EventListTypeToken(MajorEventActivity activity) {
    }

    Type getType() {
        // The anonymous subclass keeps List<MajorEventModel> at runtime, which plain List.class
        // would lose.
        return new TypeToken<List<MajorEventModel>>() {
        }.getType();
    }
}
