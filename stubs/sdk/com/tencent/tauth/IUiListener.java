/*
 * Stand-in for the Tencent QQ SDK (com.tencent.tauth.IUiListener): the listener that
 * Tencent.login, Tencent.shareToQQ and UserInfo.getUserInfo answer.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
