/*
 * Stand-in for the Tencent QQ SDK (com.tencent.connect.auth.QQToken): the openid and access
 * token of one Tencent instance, as Tencent.getQQToken returns it.
 */
package com.tencent.connect.auth;

import android.text.TextUtils;

public class QQToken {

	private String openId;
	private String accessToken;
	private long expiresTime;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getAccessToken() {
		return accessToken;
	}

	/** expiresIn is the token's lifetime in seconds, counted from now. */
	public void setAccessToken(String accessToken, String expiresIn) {
		this.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		this.accessToken = accessToken;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)
				&& System.currentTimeMillis() < expiresTime;
	}
}
