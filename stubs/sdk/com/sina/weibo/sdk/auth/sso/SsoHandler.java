/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.sso.SsoHandler). There is no Weibo
 * client: authorizeClientSso answers, on the main thread after it returns, as a user who
 * cancelled, unless a test's own call first gives a user through setSignedInUser; then it hands
 * the listener that user's uid, userName and a valid access token. The answer goes through
 * authorizeCallBack with the SSO request code, as the client's activity result would.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	private static final int REQUEST_CODE_SSO = 32973;

	private static Bundle signedInUser;

	private WeiboAuthListener listener;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/** Gives the stand-in the Weibo user that signs in; a null uid means no user (sign-in cancels). */
	public static void setSignedInUser(String uid, String userName, String accessToken, long expiresInSeconds) {
		signedInUser = null;
		if (uid != null) {
			signedInUser = new Bundle();
			signedInUser.putString("uid", uid);
			signedInUser.putString("userName", userName);
			signedInUser.putString("access_token", accessToken);
			signedInUser.putString("expires_in", String.valueOf(expiresInSeconds));
		}
	}

	/** Whether a test gave the stand-in a signed-in Weibo user. */
	public static boolean hasSignedInUser() {
		return signedInUser != null;
	}

	public void authorizeClientSso(WeiboAuthListener listener) {
		this.listener = listener;
		final Intent data = signedInUser == null ? null : new Intent().putExtras(signedInUser);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				authorizeCallBack(REQUEST_CODE_SSO, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
			}
		});
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE_SSO || listener == null) {
			return;
		}
		if (resultCode == Activity.RESULT_OK && data != null) {
			listener.onComplete(data.getExtras());
		} else {
			listener.onCancel();
		}
	}
}
