/*
 * Shows a layout chosen at construction and sends clicks on both buttons to one listener, which
 * tells them apart by view ID. Subclasses pick another layout through the protected constructor.
 */
package com.garnetix.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.garnetix.wtcf.R;

/**
 * 两个按钮（tvOK、tvNo）的对话框，点击交给MyDialogListener
 */
public class MyDialog extends Dialog implements View.OnClickListener {

	public interface MyDialogListener {
		void onClick(View view);
	}

	private MyDialogListener listener;
	/**
	 * Inflated in onCreate; it must contain views tvOK and tvNo, because onCreate attaches the
	 * click listener to both.
	 */
	private int layout;

	public MyDialog(Context context, int theme, MyDialogListener listener) {
		this(context, theme, listener, R.layout.dialog);
	}

	protected MyDialog(Context context, int theme, MyDialogListener listener, int layout) {
		super(context, theme);
		this.listener = listener;
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		findViewById(R.id.tvOK).setOnClickListener(this);
		findViewById(R.id.tvNo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The listener must be non-null by the time a button is tapped.
		listener.onClick(v);
	}
}
