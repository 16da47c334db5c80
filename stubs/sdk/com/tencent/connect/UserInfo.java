/*
 * Stand-in for the Tencent QQ SDK (com.tencent.connect.UserInfo): answers getUserInfo with the
 * profile (nickname, figureurl, figureurl_qq_2, gender) of the user that a test gave
 * Tencent.setSignedInUser, when the token is that user's; otherwise with an error.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final JSONObject profile = token.isSessionValid()
				? Tencent.getSignedInProfile(token.getOpenId(), token.getAccessToken()) : null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (profile == null) {
					listener.onError(new UiError(-1, "token is not a signed-in user's", null));
				} else {
					listener.onComplete(profile);
				}
			}
		});
	}
}
