package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the main thread.
 */
class SearchHandler extends Handler {

    SearchHandler(SearchActivity activity) {
        super(Looper.getMainLooper());
    }
}
