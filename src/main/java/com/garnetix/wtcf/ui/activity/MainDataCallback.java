/*
 * Stores the home page topics from the network and redraws the carousel and titles.
 */
package com.garnetix.wtcf.ui.activity;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.FrontPageModel;

/**
 * 首页专题：保存结果并刷新轮播图和专题标题；失败时不变
 */
class MainDataCallback implements RequestBuilder.Callback<FrontPageModel> {

    private final MainActivity activity;

    MainDataCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FrontPageModel result) {
        activity.frontPage = result;
        activity.updateFrontPage();
    }

    /**
     * A failure changes nothing, so whatever the screen already shows stays.
     */
    @Override
    public void onFailure(Exception e) {
    }
}
