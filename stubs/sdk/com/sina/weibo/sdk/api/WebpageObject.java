/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.WebpageObject): the webpage a Weibo
 * share carries.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject {

	public String identify;
	public String title;
	public String description;
	public String actionUrl;
	public String defaultText;
	public Bitmap thumbImage;

	public void setThumbImage(Bitmap thumbImage) {
		this.thumbImage = thumbImage;
	}
}
