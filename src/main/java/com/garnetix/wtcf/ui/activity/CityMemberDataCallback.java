package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.CityMemberModel;

/**
 * Keeps the city home page in the screen and shows it, or the no-network panel.
 */
class CityMemberDataCallback implements RequestBuilder.Callback<CityMemberModel> {
    private final CityMemberActivity activity;

    CityMemberDataCallback(CityMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityMemberModel result) {
        activity.cityMemberModel = result;
        activity.showContent();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNoNet();
    }
}
