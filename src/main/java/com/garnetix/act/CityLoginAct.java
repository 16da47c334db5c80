/*
 * Login screen that checks a mobile number and password, can store them for prefilling next time,
 * and hands them to SumbmitService.loginSubmit. onCreate reads the SIGN extra and then wires every
 * view in findViewById(), and onClick depends on that setup having run. Other buttons open
 * registration or password recovery, or start QQ or Weibo login. The Weibo flow comes back through
 * onActivityResult, which passes the result to the handler held in xinlang.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.thirdparty.QQlogin;
import com.garnetix.thirdparty.XinLangLogin;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.PublicUtil;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SumbmitService;
import com.garnetix.wtcf.R;

public class CityLoginAct extends Activity implements View.OnClickListener {
	TextView register_agreement;
	private EditText etUserName, etUserPwd;
	private ImageButton ibRegister, login_login;
	private String userName, userPwd, sign = "";
	ImageView login_close;
	XinLangLogin xinlang;

	private CheckBox login_passed;
	TextView login_tv;
	ImageView login_ivQQ, login_ivXinlang;
	SumbmitService submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		// getStringExtra returns null when no SIGN extra was sent, which replaces the field's
		// empty default. That value goes unchanged into loginSubmit.
		sign = this.getIntent().getStringExtra("SIGN");
		findViewById();
	}

	private void findViewById() {

		submit = new SumbmitService(this);
		login_login = (ImageButton) findViewById(R.id.login_login);
		login_login.setBackgroundResource(BaseApplication.TextValue.login_bg);
		ibRegister = (ImageButton) findViewById(R.id.ibRegister);
		ibRegister
				.setBackgroundResource(BaseApplication.TextValue.register_bg);
		login_close = (ImageView) findViewById(R.id.login_close);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etUserName.setHint(BaseApplication.TextValue.Mobile);
		etUserPwd = (EditText) findViewById(R.id.etUserPwd);
		etUserPwd.setHint(BaseApplication.TextValue.Password);
		login_passed = (CheckBox) findViewById(R.id.login_passed);

		// Only the exact string "1" counts as remembered. "1".equals(...) is also false for null,
		// so a missing setting leaves the box unchecked and the fields empty.
		String isremmber = SPFutil.getConfigure("ISREMMBERPASS", this);
		if ("1".equals(isremmber)) {
			login_passed.setChecked(true);
			etUserName.setText(SPFutil.getConfigure("USERNAME", CityLoginAct.this));
			etUserPwd.setText(SPFutil.getConfigure("USERPASS", CityLoginAct.this));
		} else {
			login_passed.setChecked(false);
		}
		login_ivXinlang = (ImageView) findViewById(R.id.login_ivXinlang);
		login_tv = (TextView) findViewById(R.id.login_tv);
		login_tv.setText(BaseApplication.TextValue.ForgotPassword);
		login_ivQQ = (ImageView) findViewById(R.id.login_ivQQ);
		login_ivQQ.setOnClickListener(this);
		login_login.setOnClickListener(this);
		ibRegister.setOnClickListener(this);
		login_close.setOnClickListener(this);
		login_ivXinlang.setOnClickListener(this);

		login_tv.setOnClickListener(this);

		register_agreement = (TextView) findViewById(R.id.register_agreement);
		register_agreement
				.setText(BaseApplication.TextValue.RememberPassword);

	}

	@Override
	public void onClick(View v) {
		// Both fields are read and trimmed before the switch, so this runs for every clicked view,
		// not just the login button.
		userName = etUserName.getText().toString().trim();
		userPwd = etUserPwd.getText().toString().trim();
		switch (v.getId()) {
		case R.id.login_login:
			// Checks run in order: both fields non-empty, then the mobile-number format. Only
			// after both pass are the credentials saved and submitted, and each failure shows its
			// own toast.
			if (!userName.equals("") && !userPwd.equals("")) {
				if (PublicUtil.isMobileNum(userName)) {
					if (login_passed.isChecked()) {

						SPFutil.setConfigure("ISREMMBERPASS", "1",
								CityLoginAct.this);
						// The raw field text is stored, while the trimmed copies are submitted. A
						// password typed as " secret " is saved with its spaces but sent as
						// "secret".
						SPFutil.setConfigure("USERNAME",
								etUserName.getText().toString(),
								CityLoginAct.this);
						SPFutil.setConfigure("USERPASS",
								etUserPwd.getText().toString(),
								CityLoginAct.this);

					} else {
						// Unchecking only resets the flag. The earlier USERNAME and USERPASS
						// entries stay stored but are no longer loaded into the fields.
						SPFutil.setConfigure("ISREMMBERPASS", "0",
								CityLoginAct.this);
					}
					submit.loginSubmit(userName, userPwd, "", "", sign, null);

				} else {
					Toast.makeText(CityLoginAct.this,
							BaseApplication.TextValue.EnterCorrectNumber,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(CityLoginAct.this,
						BaseApplication.TextValue.NamePasswordEmpty,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.ibRegister:

			// This screen is published so CityRegisterAct can reach it. That screen sets the
			// reference back to null when the user cancels or closes it.
			BaseApplication.loginActivity = CityLoginAct.this;

			startActivity(new Intent(CityLoginAct.this, CityRegisterAct.class));

			break;
		case R.id.login_close:
			finish();
			break;
		case R.id.login_tv:
			startActivity(new Intent(CityLoginAct.this, FindPassword.class));
			break;
		case R.id.login_ivQQ:
			new QQlogin(CityLoginAct.this);
			break;
		case R.id.login_ivXinlang:
			// The Weibo helper is kept in a field because onActivityResult needs its SSO handler
			// later. The QQ helper above is not kept.
			xinlang = new XinLangLogin(CityLoginAct.this);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 新浪微博登录 (SSO 授权请求码 32973)
		if (Activity.RESULT_OK == resultCode
				&& 32973 == requestCode) {
			// xinlang is null when the screen was recreated while the Weibo app was in front.
			if (xinlang != null && xinlang.getSsoHandler() != null) {
				xinlang.getSsoHandler().authorizeCallBack(requestCode,
						resultCode, data);
			}

		}

	}

	/**
	 * The activity receives touches that no view consumed. If a view has focus, this hides the
	 * soft keyboard and returns that call's result; otherwise it falls back to default handling.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		return m.hideSoftInputFromWindow(focus.getWindowToken(), 0);

	}
}
