package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.RichContentModel;

/**
 * Keeps the institution's detail in the screen and shows it, or the no-network panel.
 */
class OrganInfoCallback implements RequestBuilder.Callback<RichContentModel> {
    private final OrganInfoActivity activity;

    OrganInfoCallback(OrganInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RichContentModel result) {
        activity.organInfo = result;
        activity.showContent();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNoNetwork();
    }
}
