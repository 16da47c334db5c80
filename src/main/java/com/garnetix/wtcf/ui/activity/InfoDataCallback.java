package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.InfoPageModel;

/**
 * Keeps the article in the screen and shows it, or the no-network panel.
 */
class InfoDataCallback implements RequestBuilder.Callback<InfoPageModel> {
    private final InfoPageActivity activity;

    InfoDataCallback(InfoPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(InfoPageModel result) {
        activity.infoModel = result;
        activity.showInfo();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNoNetwork();
    }
}
