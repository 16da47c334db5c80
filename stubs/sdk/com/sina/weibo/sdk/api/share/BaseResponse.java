/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.BaseResponse): the result of a
 * share; errCode 0 is success, 1 cancel, 2 failure.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

	public int errCode;
	public String errMsg;
}
