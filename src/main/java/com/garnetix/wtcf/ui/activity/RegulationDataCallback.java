package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.RichContentModel;

/**
 * Keeps the answer of the request in the screen and shows it; a failed request calls noop().
 */
class RegulationDataCallback implements RequestBuilder.Callback<RichContentModel> {
    private final RegulationActivity activity;

    RegulationDataCallback(RegulationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RichContentModel result) {
        activity.content = result;
        activity.renderContent();
    }

    @Override
    public void onFailure(Exception e) {
        activity.noop();
    }
}
