/*
 * A link span that paints its text in a fixed dark blue with no underline, by overriding
 * updateDrawState.
 */
package com.garnetix.wtcf.data.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;

@SuppressLint("ParcelCreator")
class NoUnderlineSpan extends URLSpan {
	public NoUnderlineSpan(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(Color.rgb(4, 55, 140));
		ds.setUnderlineText(false);
	}
}
