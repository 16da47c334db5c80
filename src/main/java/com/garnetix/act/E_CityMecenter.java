/*
 * Serves as a user centre whose login and register buttons open CityLoginAct and CityRegisterAct.
 * Both SharedPreferences files are opened in onCreate, which always runs before onResume reads
 * them. On each resume, the "isNO" flag decides whether the myLogin area is hidden.
 * replaceRightView lets a caller swap the myLogin container's content for any view.
 */
package com.garnetix.act;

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

/*
 *@Description:用户中心
 */
public class E_CityMecenter extends FragmentActivity implements
		View.OnClickListener {
	private ImageButton ibLogin;
	private ImageButton ibRegister;
	private ImageView ivXinlang;
	private LinearLayout myLogin;

	// 创建一个授权认证时所要使用到的app的常量信息
	// 申请应用时分配的AppKey
	private static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
	// 应用创建时填写的回调地址
	private static final String REDIRECT_URL = "www.sina.com";
	private boolean hidden = false;
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.e_mecenter);

		ibLogin = (ImageButton) findViewById(R.id.ibLogin);
		ibRegister = (ImageButton) findViewById(R.id.ibRegister);
		myLogin = (LinearLayout) findViewById(R.id.myLogin);
		ivXinlang = (ImageView) findViewById(R.id.ivXinlang);
		ibLogin.setOnClickListener(this);
		ibRegister.setOnClickListener(this);
		ivXinlang.setOnClickListener(this);
		ispf = getSharedPreferences("isNO", MODE_PRIVATE);
		pre = getSharedPreferences("setting", MODE_PRIVATE);

	}

	private SharedPreferences ispf;
	private SharedPreferences pre;

	@Override
	protected void onResume() {
		super.onResume();

		// The current value is the default, so a missing key keeps the last state; nothing in this
		// class makes myLogin visible again once it is GONE.
		hidden = ispf.getBoolean("isNO", hidden);
		Log.i("--是否隐藏--", hidden + "");
		if (hidden) {
			myLogin.setVisibility(View.GONE);
		}
	}

	// 实现统一的替换的方法
	public void replaceRightView(View v) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		LinearLayout fragment_place = (LinearLayout) findViewById(R.id.myLogin);
		// Existing children are removed first, so v becomes the container's only child and fills
		// it.
		fragment_place.removeAllViews();
		fragment_place.addView(v, params);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ibRegister:
			Intent registerIntent = new Intent(this, CityRegisterAct.class);
			startActivity(registerIntent);
			break;
		case R.id.ibLogin:
			Intent intent = new Intent(this, CityLoginAct.class);
			startActivity(intent);

			break;

		default:
			break;
		}
	}

}
