/*
 * Backs the institution screen's share menu. On construction it asks the server for the
 * institution's articles and keeps an article id in the activity, which later builds the share
 * link. The QQ and Weibo shares send the institution name, a fixed summary and that link, then
 * close the menu.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.tencent.tauth.Tencent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share menu's buttons: each share sends the institution's name and the share page of its
 * article (queryInformationList, as the older app's CheckOrganiza takes it), then the menu closes;
 * cancel only closes it.
 */
class ShareMenuListener implements com.garnetix.wtcf.ui.widget.ShareMenuListener, RequestBuilder.Callback<JsonArray> {
    private final OrganInfoActivity activity;

    ShareMenuListener(OrganInfoActivity activity) {
        this.activity = activity;
        try {
            // The request is sent as soon as the listener exists; until it answers, informationId
            // keeps whatever value it had.
            new RequestBuilder().setParams(new JSONObject().put("service", "queryInformationList")
                    .put("institution_id", activity.organId).put("language", AppUtils.getPreference("language", activity)))
                    .setApiName("information_list").setType(JsonArray.class).setCallback(this).execute();
        } catch (JSONException e) {
            Log.e("ShareMenuListener", e.getMessage(), e);
        }
    }

    @Override
    public void onSuccess(JsonArray list) {
        // Each element overwrites informationId, so the last article's id wins, and an empty list
        // leaves it unchanged.
        for (JsonElement item : list) {
            activity.informationId = item.getAsJsonObject().get("information_id").getAsString();
        }
    }

    @Override
    public void onFailure(Exception e) {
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
        // No listener is passed, so the outcome of the share is not reported back here.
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
        // A null informationId is written as the text null, which gives information_id=null.
        return ApiConfig.getBaseUrl() + "/share/share2.html?information_id=" + activity.informationId;
    }
}
