/*
 * Personal-center screen whose login and register buttons open CityLoginAct and CityRegisterAct.
 * On each resume it reads the boolean isNO from the isNO preferences file and hides the myLogin
 * block when it is true. replaceRightView can instead swap that same block's contents for any
 * given view.
 */
package com.garnetix.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garnetix.wtcf.R;

public class CityMecenter extends FragmentActivity implements View.OnClickListener {

	// 新浪微博 app key
	private static final String CONSUMER_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String REDIRECT_URL = "www.sina.com";
	private LinearLayout myLogin;
	private ImageButton ibLogin, ibRegister;
	private ImageView ivXinlang;
	private SharedPreferences pre, ispf;
	private SharedPreferences.Editor editor;

	private boolean hidden = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mecenter);
		ibLogin = (ImageButton) findViewById(R.id.ibLogin);
		ibRegister = (ImageButton) findViewById(R.id.ibRegister);
		myLogin = (LinearLayout) findViewById(R.id.myLogin);
		ivXinlang = (ImageView) findViewById(R.id.ivXinlang);
		ibLogin.setOnClickListener(this);
		ibRegister.setOnClickListener(this);
		ivXinlang.setOnClickListener(this);

		// Two preference files are opened: isNO drives the hidden flag in onResume, and setting is
		// held in pre.
		ispf = CityMecenter.this.getSharedPreferences("isNO",
				Context.MODE_PRIVATE);
		pre = CityMecenter.this.getSharedPreferences("setting",
				Context.MODE_PRIVATE);
	}

	protected void onResume() {
		super.onResume();
		// The current field value serves as the default, so a missing key keeps the previous
		// result. Nothing here makes myLogin visible again once it is hidden.
		hidden = ispf.getBoolean("isNO", hidden);
		Log.i("--是否隐藏--", "" + hidden);
		if (hidden) {
			myLogin.setVisibility(View.GONE);
		}

	}

	/**
	 * Clears every child of myLogin and adds the given view sized to fill it, so only one
	 * replacement view is shown at a time.
	 */
	public void replaceRightView(View view) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		LinearLayout fragment_place = (LinearLayout) findViewById(R.id.myLogin);
		fragment_place.removeAllViews();
		fragment_place.addView(view, params);
	}

	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ibLogin:
			Intent in = new Intent(CityMecenter.this, CityLoginAct.class);
			startActivity(in);
			break;
		case R.id.ibRegister:
			Intent i = new Intent(CityMecenter.this, CityRegisterAct.class);
			startActivity(i);
			break;

		default:
			break;
		}

	}
}
