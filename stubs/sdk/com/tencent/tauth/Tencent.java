/*
 * Stand-in for the Tencent QQ SDK (com.tencent.tauth.Tencent). There is no QQ client and no
 * network: login answers as a user who cancelled, unless a test's own call first gives a user
 * through setSignedInUser; then it answers with that user's openid and token, and UserInfo
 * answers with the user's profile. shareToQQ keeps the message (getLastSharedParams) and answers
 * its listener with success when a user is signed in, else with a cancel.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	private static String userOpenId;
	private static String userAccessToken;
	private static String userExpiresIn;
	private static JSONObject userProfile;
	private static Bundle lastSharedParams;

	private final QQToken token;

	private Tencent() {
		token = new QQToken();
	}

	/**
	 * Gives the stand-in the QQ user that signs in; a null openId means no user (login cancels).
	 * A null profile field is left out of the profile, as QQ leaves out what it does not have.
	 */
	public static void setSignedInUser(String openId, String accessToken, long expiresInSeconds,
			String nickname, String figureurl, String figureurlQq2, String gender) {
		userOpenId = openId;
		userAccessToken = accessToken;
		userExpiresIn = String.valueOf(expiresInSeconds);
		userProfile = null;
		if (openId != null) {
			userProfile = new JSONObject();
			put(userProfile, "ret", 0);
			put(userProfile, "nickname", nickname);
			put(userProfile, "figureurl", figureurl);
			put(userProfile, "figureurl_qq_2", figureurlQq2);
			put(userProfile, "gender", gender);
		}
	}

	/** The profile of the signed-in user when openId and accessToken are that user's, else null. */
	public static JSONObject getSignedInProfile(String openId, String accessToken) {
		if (userOpenId == null || !userOpenId.equals(openId) || !userAccessToken.equals(accessToken)) {
			return null;
		}
		try {
			return new JSONObject(userProfile.toString());
		} catch (JSONException e) {
			return null;
		}
	}

	/** The params of the last shareToQQ call, or null when nothing was shared. */
	public static Bundle getLastSharedParams() {
		return lastSharedParams;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, final IUiListener listener) {
		JSONObject answer = null;
		if (userOpenId != null) {
			answer = new JSONObject();
			put(answer, "ret", 0);
			put(answer, "openid", userOpenId);
			put(answer, "access_token", userAccessToken);
			put(answer, "expires_in", userExpiresIn);
		}
		answer(listener, answer);
	}

	public void logout(Context context) {
		token.setOpenId(null);
		token.setAccessToken(null, "0");
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		lastSharedParams = new Bundle(params);
		if (listener != null) {
			JSONObject answer = null;
			if (userOpenId != null) {
				answer = new JSONObject();
				put(answer, "ret", 0);
			}
			answer(listener, answer);
		}
	}

	/** Holds no resources: no client connection is ever opened. */
	public void releaseResource() {
	}

	/** Answers on the main thread after the call returns, as the QQ client's answer would come. */
	private static void answer(final IUiListener listener, final JSONObject response) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (response == null) {
					listener.onCancel();
				} else {
					listener.onComplete(response);
				}
			}
		});
	}

	private static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(key, e);
		}
	}
}
