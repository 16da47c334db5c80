package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * The screen's handler on the main thread.
 */
class OrganMemberHandler extends Handler {

    OrganMemberHandler(OrganMemberActivity activity) {
        super(Looper.getMainLooper());
    }
}
