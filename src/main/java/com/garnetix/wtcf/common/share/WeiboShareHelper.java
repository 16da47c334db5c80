/*
 * Creates the Weibo share API once per Activity and registers the app at construction, so share
 * can later hand a webpage message to the Weibo client. Results reach this same API object only if
 * the page passes them on through getShareApi.
 */
package com.garnetix.wtcf.common.share;

import android.app.Activity;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

/**
 * 微博分享：注册应用，把网页消息发给微博客户端；结果由页面的 onNewIntent 交给 getShareApi().handleWeiboResponse
 */
public class WeiboShareHelper {

    private final Activity activity;
    private final IWeiboShareAPI shareApi;

    public WeiboShareHelper(Activity activity) {
        this.activity = activity;
        shareApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        shareApi.registerApp();
    }

    public IWeiboShareAPI getShareApi() {
        return shareApi;
    }

    /**
     * 客户端不支持时不发送
     */
    public void share(String title, String description, String url) {
        // Returns silently when the client is absent or too old for the API, so callers get no
        // error.
        if (!shareApi.isWeiboAppSupportAPI()) {
            return;
        }
        WebpageObject page = new WebpageObject();
        // Each webpage object gets a fresh GUID.
        page.identify = Utility.generateGUID();
        page.title = title;
        page.description = description;
        page.actionUrl = url;
        // The title doubles as the default text of the message.
        page.defaultText = title;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.mediaObject = page;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the transaction tag.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        shareApi.sendRequest(activity, request);
    }
}
