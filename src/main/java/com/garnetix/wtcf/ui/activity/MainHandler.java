/*
 * A handler bound to the main thread's looper for the home page.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

/**
 * 首页的主线程 Handler
 */
class MainHandler extends Handler {

    MainHandler(MainActivity activity) {
        super(Looper.getMainLooper());
    }
}
