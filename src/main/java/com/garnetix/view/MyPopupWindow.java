/*
 * Builds a full-width share popup from the alert_dialog layout over a dark translucent backdrop.
 * Both share items pass their clicks to the listener given by the caller. The cancel button
 * dismisses the popup, and so does a release above the pop_layout area.
 */
package com.garnetix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.R;

public class MyPopupWindow extends PopupWindow {

	private View mMenuView;
	private ImageButton ibShareCancel;
	private TextView tvSharewx,tvSharexl,share_title;

	public MyPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.alert_dialog, null);
		tvSharewx = (TextView) mMenuView.findViewById(R.id.share_qq);
		tvSharexl = (TextView) mMenuView.findViewById(R.id.share_xinlang);
		share_title = (TextView) mMenuView.findViewById(R.id.share_title);
		share_title.setText(BaseApplication.TextValue.Share);
		ibShareCancel = (ImageButton) mMenuView.findViewById(R.id.share_cancel);
		// Unlike the title text, this reads a drawable resource id from BaseApplication.TextValue.
		ibShareCancel.setBackgroundResource(BaseApplication.TextValue.shareButton);
		ibShareCancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
				}
			});
		// One listener serves both items, so the caller must tell them apart by the clicked view's
		// id.
		tvSharewx.setOnClickListener(itemsOnClick);
		tvSharexl.setOnClickListener(itemsOnClick);
		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		this.setBackgroundDrawable(dw);
		// Dismiss when the user taps above the popup content
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				// Both this top and the event y are relative to mMenuView, so y < height means the
				// touch is in the backdrop above the content.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
						}
					}
				// Every touch is consumed, so touches on the backdrop never reach what lies behind
				// the popup.
				return true;
			}
			});

	}

}
