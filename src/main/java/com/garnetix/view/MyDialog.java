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

	public MyDialog(Context context, int theme, MyDialogListener listener) {
		super(context, theme);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);
		findViewById(R.id.tvOK).setOnClickListener(this);
		findViewById(R.id.tvNo).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
