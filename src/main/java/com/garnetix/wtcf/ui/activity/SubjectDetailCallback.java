package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.SubjectDetailModel;

/**
 * Keeps the answer of the request in the screen and shows it; a failed request calls showError().
 */
class SubjectDetailCallback implements RequestBuilder.Callback<SubjectDetailModel> {
    private final SubjectDetailActivity activity;

    SubjectDetailCallback(SubjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubjectDetailModel result) {
        activity.detail = result;
        activity.showDetail();
    }

    @Override
    public void onFailure(Exception e) {
        activity.showError();
    }
}
