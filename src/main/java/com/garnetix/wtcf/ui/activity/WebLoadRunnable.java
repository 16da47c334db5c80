package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.data.config.ApiConfig;

/**
 * Loads the events page of the saved language from the server.
 */
class WebLoadRunnable implements Runnable {
    private final MajorEventWebActivity activity;

    WebLoadRunnable(MajorEventWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.wvEvent.loadUrl(ApiConfig.getBaseUrl() + "/activity/activity_list.html?language=" + activity.language);
    }
}
