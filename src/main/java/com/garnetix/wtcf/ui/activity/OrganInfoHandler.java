package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the main thread.
 */
class OrganInfoHandler extends Handler {

    OrganInfoHandler(OrganInfoActivity activity) {
        super(Looper.getMainLooper());
    }
}
