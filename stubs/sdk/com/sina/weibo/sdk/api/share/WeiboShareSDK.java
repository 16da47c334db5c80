/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK). The stand-in
 * plays the Weibo client: sendRequest keeps the request (getLastSharedRequest), answers it with
 * success when a test gave SsoHandler.setSignedInUser a user and with a cancel otherwise, and
 * returns to the calling activity (onNewIntent), whose handleWeiboResponse then hands that
 * answer to the app's IWeiboHandler.Response.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WeiboShareSDK {

	private static final int ERR_OK = 0;
	private static final int ERR_CANCEL = 1;

	private static SendMultiMessageToWeiboRequest lastSharedRequest;
	private static BaseResponse pendingResponse;

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new ShareApi();
	}

	/** The request of the last sendRequest call, or null when nothing was shared. */
	public static SendMultiMessageToWeiboRequest getLastSharedRequest() {
		return lastSharedRequest;
	}

	private static class ShareApi implements IWeiboShareAPI {

		@Override
		public boolean registerApp() {
			return true;
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return true;
		}

		@Override
		public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
			lastSharedRequest = request;
			BaseResponse response = new BaseResponse();
			response.errCode = SsoHandler.hasSignedInUser() ? ERR_OK : ERR_CANCEL;
			pendingResponse = response;
			activity.startActivity(new Intent(activity, activity.getClass())
					.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			return true;
		}

		/** Hands the answer to the last sendRequest to the handler once; false when there is none. */
		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			BaseResponse response = pendingResponse;
			if (response == null) {
				return false;
			}
			pendingResponse = null;
			handler.onResponse(response);
			return true;
		}
	}
}
