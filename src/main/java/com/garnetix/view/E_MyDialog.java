/*
 * Same two-button dialog as MyDialog, but inflating the e_dialog layout instead of the default.
 */
package com.garnetix.view;

import android.content.Context;

import com.garnetix.wtcf.R;

/**
 * 英文版MyDialog（布局e_dialog）
 */
public class E_MyDialog extends MyDialog {

	public E_MyDialog(Context context, int theme, MyDialogListener listener) {
		super(context, theme, listener, R.layout.e_dialog);
	}
}
