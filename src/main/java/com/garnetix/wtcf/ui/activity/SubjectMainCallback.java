package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.SubjectModel;

/**
 * Keeps the subject in the screen and shows it. The screen has no error panel, so a failed
 * request leaves the spinner showing.
 */
class SubjectMainCallback implements RequestBuilder.Callback<SubjectModel> {
    private final SubjectMainActivity activity;

    SubjectMainCallback(SubjectMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SubjectModel result) {
        activity.model = result;
        activity.showData();
    }

    @Override
    public void onFailure(Exception e) {
    }
}
