package com.garnetix.wtcf.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * The screen's handler on the main thread; message 1 hides the side bar's letter box.
 */
class CityMemberHandler extends Handler {
    private final CityMemberActivity activity;

    CityMemberHandler(CityMemberActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.tvShowChar.setVisibility(View.GONE);
        }
    }
}
