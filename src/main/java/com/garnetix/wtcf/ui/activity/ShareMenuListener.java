package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;

import com.garnetix.wtcf.data.config.ApiConfig;
import com.tencent.tauth.Tencent;

/**
 * The share menu's buttons: each share sends the institution's name and its share page, then
 * the menu closes; cancel only closes it.
 */
class ShareMenuListener implements com.garnetix.wtcf.ui.widget.ShareMenuListener {
    private final OrganInfoActivity activity;

    ShareMenuListener(OrganInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.hideShareMenu();
    }

    @Override
    public void onShareQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", activity.organName);
        params.putString("summary", summary());
        params.putString("targetUrl", shareUrl());
        Tencent.createInstance("YOUR_QQ_APP_ID", activity).shareToQQ(activity, params, null);
        activity.hideShareMenu();
    }

    @Override
    public void onShareWeibo() {
        activity.weiboHelper.share(activity.organName, summary(), shareUrl());
        activity.hideShareMenu();
    }

    private String summary() {
        return "分享自世界旅游城市联合会机构会员" + activity.organName;
    }

    private String shareUrl() {
        return ApiConfig.getBaseUrl() + "/share/share2.html?information_id=" + activity.organId;
    }
}
