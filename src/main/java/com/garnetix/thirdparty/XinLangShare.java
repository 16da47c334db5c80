/*
 * Shares a web page card to the Weibo client. The constructor creates the share API and registers
 * the app with the client. share and shareFoot store the title, description, link and thumbnail in
 * fields, and getWebpageObj builds the page object from those fields, so the fields must be set
 * before it is called. Each request uses the current time in milliseconds as its transaction id.
 */
package com.garnetix.thirdparty;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.garnetix.util.BaseApplication;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

public class XinLangShare{

	Activity activity;
	/** 微博分享接口实例 */
	private IWeiboShareAPI mWeiboShareAPI;
	/**
	 * Set by share or shareFoot and read by getWebpageObj. They keep the values from the last
	 * call.
	 */
	String organtitle;
	String des;
	String url;
	Bitmap bitmap;
	public XinLangShare(Activity mactivity) {
		this.activity = mactivity;
		// 创建微博分享接口实例
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
		// 注册第三方应用到微博客户端
		mWeiboShareAPI.registerApp();
	  
	}

	public IWeiboShareAPI getWeiboShareAPI() {
		return mWeiboShareAPI;

	}

	public void share(String organtitle, String des, String url,Bitmap bitmap) {
		this.organtitle = organtitle;
		this.des = des;
		this.url = url;
		this.bitmap=bitmap;
		// When the installed client does not support the API, only the Weibodoesnot toast is shown
		// and nothing is sent.
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {// 微博客户端是否支持微博api
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.mediaObject = getWebpageObj();
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;
			mWeiboShareAPI.sendRequest(activity, request);
		} else {
			Toast.makeText(activity, BaseApplication.TextValue.Weibodoesnot, Toast.LENGTH_SHORT).show();
		}
	}
	public void shareFoot(String des, String url,Bitmap bitmap) {
		// Same flow as share, but with a fixed title.
		this.organtitle = "世界旅游联合会我的足迹";
		this.des = des;
		this.url = url;
		this.bitmap=bitmap;
		if (mWeiboShareAPI.isWeiboAppSupportAPI()) {// 微博客户端是否支持微博api
			WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
			weiboMessage.mediaObject = getWebpageObj();
			SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
			request.transaction = String.valueOf(System.currentTimeMillis());
			request.multiMessage = weiboMessage;
			mWeiboShareAPI.sendRequest(activity, request);
		} else {
			Toast.makeText(activity, BaseApplication.TextValue.Weibodoesnot, Toast.LENGTH_SHORT).show();
		}
	}

	// 多媒体form
	public WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		// A new GUID for each object. title and defaultText both come from organtitle.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = organtitle;
		// 设置消息缩略图
		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = url;
		mediaObject.description = des;
		mediaObject.defaultText = organtitle;

		return mediaObject;
	}
}
