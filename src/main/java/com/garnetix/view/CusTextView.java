/*
 * Plain TextView subclass exposing only the layout-inflation constructor, adding no behaviour.
 */
package com.garnetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 正文用的TextView
 */
public class CusTextView extends TextView {
	public CusTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
