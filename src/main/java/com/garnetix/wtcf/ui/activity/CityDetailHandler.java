package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the main thread.
 */
class CityDetailHandler extends Handler {

    CityDetailHandler(CityDetailActivity activity) {
        super(Looper.getMainLooper());
    }
}
