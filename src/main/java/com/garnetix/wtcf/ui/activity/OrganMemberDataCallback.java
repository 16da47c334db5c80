package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.OrganMemberModel;

/**
 * Keeps the institution home page in the screen and shows it, or the no-network panel.
 */
class OrganMemberDataCallback implements RequestBuilder.Callback<OrganMemberModel> {
    private final OrganMemberActivity activity;

    OrganMemberDataCallback(OrganMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(OrganMemberModel result) {
        activity.model = result;
        activity.showContent();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showNoNet();
    }
}
