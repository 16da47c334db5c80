/*
 * When run on a Timer's thread, this task posts its work to the welcome activity's UI thread.
 * There it picks the next screen from the saved language setting, starts that screen and closes
 * the welcome screen.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.garnetix.wtcf.data.utils.AppUtils;

import java.util.TimerTask;

/**
 * 欢迎页计时结束：还没有选过语言时进入引导页，否则进入首页，然后关闭欢迎页
 */
class SplashTimerTask extends TimerTask {

    private final WelcomeActivity activity;

    SplashTimerTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An absent or empty "language" preference counts as a first run.
                boolean firstRun = TextUtils.isEmpty(AppUtils.getPreference("language", activity));
                Intent intent = new Intent(activity, firstRun ? GuidenceActivity.class : MainActivity.class);
                activity.startActivity(intent);
                // Finishing after starting keeps the welcome screen out of the back stack.
                activity.finish();
            }
        });
    }
}
