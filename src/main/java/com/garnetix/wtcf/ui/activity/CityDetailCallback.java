package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.CityDetailModel;

/**
 * Keeps the city detail in the screen and shows it, or the no-network panel.
 */
class CityDetailCallback implements RequestBuilder.Callback<CityDetailModel> {
    private final CityDetailActivity activity;

    CityDetailCallback(CityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CityDetailModel result) {
        activity.cityDetail = result;
        activity.updateView();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNoNet();
    }
}
