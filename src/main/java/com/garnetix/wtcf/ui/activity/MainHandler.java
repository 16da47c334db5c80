package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 首页的主线程 Handler，只弱引用页面
 */
class MainHandler extends Handler {

    private final WeakReference<MainActivity> activity;

    MainHandler(MainActivity activity) {
        super(Looper.getMainLooper());
        this.activity = new WeakReference<MainActivity>(activity);
    }
}
