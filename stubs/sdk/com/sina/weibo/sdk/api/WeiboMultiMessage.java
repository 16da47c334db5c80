/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): the message a
 * Weibo share sends.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public WebpageObject mediaObject;
}
