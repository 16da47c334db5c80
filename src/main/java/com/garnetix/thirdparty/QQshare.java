/*
 * Shares content to QQ through one Tencent instance and one reused Bundle. Each method writes the
 * request type (1), title, summary and target link, then calls shareToQQ with no result listener.
 */
package com.garnetix.thirdparty;

import android.app.Activity;
import android.os.Bundle;

import com.garnetix.wtcf.data.config.ApiConfig;
import com.tencent.tauth.Tencent;

public class QQshare {
	Activity activity;
	int shareType;
	Bundle params;
	public Tencent mTencent;
	public QQshare(Activity mactivity) {
		this.activity = mactivity;
		shareType = 1;
		params = new Bundle();
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
	}

	public void share(String title, String summary,String information_id) {
		params.putInt("req_type", shareType);
		params.putString("title", title);
		// For example, information_id "42" gives the base URL plus
		// "/share/share2.html?information_id=42".
		params.putString("targetUrl", ApiConfig.getBaseUrl() + "/share/share2.html?information_id="+information_id);
		params.putString("summary", summary);
		mTencent.shareToQQ(activity, params, null);
	}

	 
	public Tencent getmTencent() {
		return mTencent;
	}
	public void shareFoot(String summary) {
		
		// The Bundle is reused, so keys put by an earlier call stay unless overwritten. This is
		// the only method that sets imageUrl.
		params.putInt("req_type", shareType);
		params.putString("title", "世界旅游联合会我的足迹");
		params.putString("summary", summary);
		params.putString("targetUrl", ApiConfig.getBaseUrl() + "/upload.html");
		params.putString("imageUrl", ApiConfig.getBaseUrl() + "/images/WTCF.PNG");
		mTencent.shareToQQ(activity, params, null);
	}
}
