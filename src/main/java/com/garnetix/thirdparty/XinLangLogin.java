/*
 * Signs in with Weibo and reports the result to the server. The constructor builds the auth info
 * and the SSO handler and starts client SSO authorization straight away. AuthListener receives the
 * result and parses the token from the returned Bundle. When the session is valid, it submits the
 * uid and user name as a third-party login through SumbmitService.
 */
package com.garnetix.thirdparty;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.garnetix.entiy.IndividualCenterEntiy;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SumbmitService;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class XinLangLogin{

	public String APP_KEY = "YOUR_WEIBO_APP_KEY";
	public String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	public String SCOPE = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write";

	/** 封装了 "access_token"，"expires_in"，"refresh_token" */
	private Oauth2AccessToken mAccessToken;

	private SsoHandler mSsoHandler;

	private AuthInfo mAuthInfo;
	Activity activity;
	SumbmitService submit;
	public XinLangLogin(Activity mactivity) {
		this.activity = mactivity;
		mAuthInfo = new AuthInfo(activity, APP_KEY, REDIRECT_URL, SCOPE);
		mSsoHandler = new SsoHandler(activity, mAuthInfo);
		mSsoHandler.authorizeClientSso(new AuthListener());// SSO 登录
		// submit is created after authorization has started. The listener reads it only inside
		// onComplete.
		submit = new SumbmitService(activity);
	}

	/**
	 * Gives callers the same handler that started the authorization.
	 */
	public SsoHandler getSsoHandler() {
		return mSsoHandler;
	}

	/**
	 * 微博认证授权回调类，授权成功后提交第三方登陆数据
	 */
	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);

			if (mAccessToken.isSessionValid()) {
				Toast.makeText(activity, BaseApplication.TextValue.AuthorizationSuccess, Toast.LENGTH_SHORT).show();
				// The uid is the account key and the platform tag is "xinlang". The entity gets
				// userName as its second argument and empty strings everywhere else.
				submit.loginSubmit(values.getString("uid"), "", "xinlang", "", "THIRDPART", new IndividualCenterEntiy("", values.getString("userName"),"", "", "", "", ""));
			} else {
				// An invalid session only shows a toast, and nothing is submitted.
				Toast.makeText(activity, BaseApplication.TextValue.Authorizationfailure, Toast.LENGTH_LONG).show();
			}

		}

		@Override
		public void onCancel() {
			Toast.makeText(activity, BaseApplication.TextValue.AuthorizationCancel, Toast.LENGTH_LONG).show();
		}

		@Override
		public void onWeiboException(WeiboException e) {
			Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
		}

	}
}
