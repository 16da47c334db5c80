/*
 * Runs QQ sign-in and forwards the QQ profile to the server. Creating the object starts login at
 * once. The login listener stores the openid and token on the shared Tencent instance, then
 * requests the profile, whose response is posted to mHandler. The handler copies nickname, avatar
 * and gender into a fresh IndividualCenterEntiy and submits it with the openid, but only when
 * third_status has been set to "1" by a successful login callback.
 */
package com.garnetix.thirdparty;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.garnetix.entiy.IndividualCenterEntiy;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SumbmitService;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQlogin {
	/**
	 * Static, so each new QQlogin replaces the instance that every other instance sees.
	 */
	public static Tencent mTencent;
	Activity activity;
	public String mAppid = "YOUR_QQ_APP_ID";
	String PARAM_OPEN_ID;
	private UserInfo mInfo;
	IndividualCenterEntiy indivi;
	SumbmitService submit;
	String  third_status="0";//第三方登陆成功后置为"1"，之后才提交第三方登陆数据
	public QQlogin(Activity mactivity) {
		this.activity = mactivity;
		submit = new SumbmitService(activity);
		mTencent = Tencent.createInstance(mAppid, this.activity);
		login();
	}

	/**
	 * With no valid session this opens QQ login with scope "all". With a session it logs out and
	 * goes straight to the profile request, which shows LoginAbnormal if the session is no longer
	 * valid.
	 */
	public void login() {
		if (!mTencent.isSessionValid()) { // 判断是否登录
			mTencent.login(activity, "all", loginListener);
		} else {
			mTencent.logout(activity);
			updateUserInfo();
		}
	}

	// ----------Login

	private class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
			if (null == response) {
				Toast.makeText(activity, BaseApplication.TextValue.LoginFailure,
						Toast.LENGTH_LONG).show();
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			if (null != jsonResponse && jsonResponse.length() == 0) {
				Toast.makeText(activity, BaseApplication.TextValue.LoginFailure,
						Toast.LENGTH_LONG).show();
				return;
			}
			Toast.makeText(activity, BaseApplication.TextValue.LoginSuccess, Toast.LENGTH_LONG)
					.show();
			doComplete((JSONObject) response);
			 third_status = "1";
		}

		protected void doComplete(JSONObject values) {

		}

		@Override
		public void onError(UiError e) {

		}

		@Override
		public void onCancel() {

		}

	}

	ALLutil util;
	String url;
	IUiListener loginListener = new BaseUiListener() {
		@Override
		protected void doComplete(JSONObject values) {
			initOpenidAndToken(values);
			updateUserInfo();
		}
	};

	// ---------userinfo------
	private void updateUserInfo() {
		if (mTencent != null && mTencent.isSessionValid()) {
			IUiListener listener = new IUiListener() {
				@Override
				public void onCancel() {

				}

				@Override
				public void onError(UiError e) {

				}

				@Override
				public void onComplete(final Object response) {
					// A fresh entity for each response, so fields from an earlier profile never
					// carry over. mHandler fills it in.
					indivi =  new IndividualCenterEntiy();
					Message msg = new Message();
					msg.obj = response;
					msg.what = 0;
					// Handing the response to mHandler moves the parsing and the submission onto
					// the looper thread the handler was built on.
					mHandler.sendMessage(msg);
				}
			};
			mInfo = new UserInfo(activity, mTencent.getQQToken());
			mInfo.getUserInfo(listener);

		} else {
			Toast.makeText(activity, BaseApplication.TextValue.LoginAbnormal, Toast.LENGTH_LONG).show();
		}
	}

	public void initOpenidAndToken(JSONObject jsonObject) {
		try {
			// getString throws on a missing key, and the empty catch then skips the rest, leaving
			// the token unset.
			String token = jsonObject.getString("access_token");
			String expires = jsonObject.getString("expires_in");
			String openId = jsonObject.getString("openid");
			// PARAM_OPEN_ID is kept even when the token or expiry is empty, so the later submit
			// still has the openid.
			PARAM_OPEN_ID = openId;
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
				mTencent.setAccessToken(token, expires);
				mTencent.setOpenId(openId);
			}
		} catch (Exception e) {
		}
	}
	/**
	 * Bound to the looper of the thread that constructs this QQlogin.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			if (msg.what == 0) {
				try {
					JSONObject response = (JSONObject) msg.obj;
					indivi.nick_name = response.getString("nickname");// 昵称

					// The avatar comes from figureurl_qq_2, but only when figureurl is present.
					if (response.has("figureurl")) {
						indivi.head_portrait = response
								.getString("figureurl_qq_2");// 头像

					}
					// 男 maps to "0" and 女 maps to "1". Any other value leaves sex unchanged.
					if (response.has("gender")) {
						if ("男".equals(response.getString("gender"))) {// 性别
							indivi.sex = "0";
						} else if ("女".equals(response.getString("gender"))) {
							indivi.sex = "1";
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
                  // Submission still runs after a JSONException, with whatever fields were filled
                  // before it.
                  if("1".equals(third_status)){
				submit.loginSubmit(PARAM_OPEN_ID, "", "QQ", "", "THIRDPART", indivi);
                  }
				
			}
		}
	};
}
