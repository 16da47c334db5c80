/*
 * Registration screen that collects a mobile number, a password and its confirmation, and an SMS
 * verification code, validates them and passes them to SumbmitService.registrationSubmit. A
 * separate button requests the code through getIdentify and starts a TimeCount bound to that
 * button. The service agreement lives in a full-screen PopupWindow inflated once during setup.
 * Tapping the agreement text loads a bundled HTML file into its WebView and shows it, and the back
 * key or the popup's back image dismisses it. onDestroy tears down the WebView and cancels the
 * countdown.
 */
package com.garnetix.act;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.util.BaseApplication;
import com.garnetix.util.PublicUtil;
import com.garnetix.util.SumbmitService;
import com.garnetix.util.TimeCount;
import com.garnetix.wtcf.R;

public class CityRegisterAct extends Activity implements View.OnClickListener {
	TextView register_agreement;
	private EditText etRegisterName, etRegisterPwd, etRegisterNewPwd,
			Register_identify;
	private String name, pwd, confirmpwd, identify;
	private CheckBox cbRegister;
	private ImageButton ibCancel, ibConfirm;
	ImageView register_close;
	TextView Register_identifybtn;
	SumbmitService submit;
	TimeCount time;
	PopupWindow pop;
	TextView serviceAgreement_title;
	ImageView serviceAgreement_back;// 返回
	WebView serviceAgreement_web;// 协议内容

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		findViewById();
	}

	private void findViewById() {
		submit = new SumbmitService(this);
		etRegisterName = (EditText) findViewById(R.id.etRegisterName);
		etRegisterName.setHint(BaseApplication.TextValue.Mobile);
		etRegisterPwd = (EditText) findViewById(R.id.etRegisterPwd);
		etRegisterPwd.setHint(BaseApplication.TextValue.Password);
		etRegisterNewPwd = (EditText) findViewById(R.id.etRegisterNewPwd);
		etRegisterNewPwd.setHint(BaseApplication.TextValue.ConfirmPassword);
		ibConfirm = (ImageButton) findViewById(R.id.ibConfirm);
		ibConfirm.setBackgroundResource(BaseApplication.TextValue.confirm_bg);
		ibCancel = (ImageButton) findViewById(R.id.ibCancel);
		ibCancel.setBackgroundResource(BaseApplication.TextValue.cancel_bg);
		cbRegister = (CheckBox) findViewById(R.id.cbRegister);

		register_close = (ImageView) findViewById(R.id.register_close);
		register_close.setOnClickListener(this);

		register_agreement = (TextView) findViewById(R.id.register_agreement);
		register_agreement
				.setText(BaseApplication.TextValue.ServiceAgreement);

		register_agreement.setOnClickListener(this);

		register_agreement.getPaint().setFlags(
				Paint.UNDERLINE_TEXT_FLAG);

		Register_identify = (EditText) findViewById(R.id.Register_identify);
		Register_identify.setHint(BaseApplication.TextValue.VerificationCode);

		Register_identifybtn = (TextView) findViewById(R.id.Register_identifybtn);
		Register_identifybtn
				.setText(BaseApplication.TextValue.GetVerification);
		Register_identifybtn.setOnClickListener(this);

		ibConfirm.setOnClickListener(this);
		ibCancel.setOnClickListener(this);
		// TimeCount is given 1000 * 120 = 120000 and 1000 together with the code button. It is
		// started on each valid code request and cancelled in onDestroy.
		time = new TimeCount(1000 * 120, 1000, Register_identifybtn);

		// 协议
		LayoutInflater serviceagreement = getLayoutInflater();
		// Inflated with no parent because this view becomes the popup's content rather than part
		// of the activity layout.
		View agreement = serviceagreement.inflate(R.layout.agreement, null);
		serviceAgreement_web = (WebView) agreement
				.findViewById(R.id.serviceAgreement_web);
		serviceAgreement_title = (TextView) agreement
				.findViewById(R.id.serviceAgreement_title);
		serviceAgreement_title
				.setText(BaseApplication.TextValue.AgreementTitle);

		serviceAgreement_back = (ImageView) agreement
				.findViewById(R.id.serviceAgreement_back);

		serviceAgreement_back.setOnClickListener(this);

		// The popup fills the screen and is created non-focusable (last argument false). Key
		// events such as Back therefore still reach this activity's onKeyDown.
		pop = new PopupWindow(agreement, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, false);
	}

	/*
	 * 按下android手机返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the agreement popup first if it is open, and only otherwise finishes the
		// screen. Both paths return false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (pop.isShowing()) {
				pop.dismiss();
			} else
				finish();
		}

		return false;

	}

	/**
	 * Shared by the agreement click and onDestroy. Posting it queues the WebView setup on the
	 * view, and onDestroy removes it in case it is still pending. The settings are reapplied and
	 * the asset reloaded every time the agreement is opened.
	 */
	Runnable run = new Runnable() {
		public void run() {
			serviceAgreement_web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			serviceAgreement_web.getSettings().setSupportMultipleWindows(true);
			serviceAgreement_web.getSettings().setBuiltInZoomControls(false);
			serviceAgreement_web.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			serviceAgreement_web.getSettings().setUseWideViewPort(true);
			serviceAgreement_web.getSettings().setLoadWithOverviewMode(true);
			serviceAgreement_web
					.loadUrl("file:///android_asset/agreement.html");
			serviceAgreement_web.getSettings().setSupportZoom(false);

		}

	};

	@Override
	protected void onDestroy() {
		// The pending run is removed before destroy() so a queued load does not reach the
		// destroyed WebView. The countdown is cancelled so it stops driving the button.
		serviceAgreement_web.removeAllViews();
		serviceAgreement_web.removeCallbacks(run);
		serviceAgreement_web.destroy();
		time.cancel();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// All four fields are read on every click, whichever view was tapped.
		name = etRegisterName.getText().toString().trim();
		pwd = etRegisterPwd.getText().toString().trim();
		confirmpwd = etRegisterNewPwd.getText().toString().trim();
		identify = Register_identify.getText().toString().trim();
		switch (v.getId()) {
		case R.id.ibConfirm:

			// Checks run in order: all four fields filled, mobile format, matching passwords,
			// agreement box ticked, and the first failure shows its toast. The comparison uses
			// trimmed text, so "abc " and "abc" count as the same password.
			if (!name.equals("") && !pwd.equals("") && !confirmpwd.equals("")
					&& !identify.equals("")) {
				if (PublicUtil.isMobileNum(name)) {
					if (pwd.equals(confirmpwd)) {
						if (cbRegister.isChecked()) {
							submit.registrationSubmit(name, pwd, identify);

						} else {
							Toast.makeText(
									CityRegisterAct.this,
									BaseApplication.TextValue.ApproveaGreement,
									Toast.LENGTH_SHORT).show();

						}

					} else {
						Toast.makeText(
								CityRegisterAct.this,
								BaseApplication.TextValue.passwordnNotSame,
								Toast.LENGTH_SHORT).show();

					}
				} else {
					Toast.makeText(CityRegisterAct.this,
							BaseApplication.TextValue.EnterCorrectNumber,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(CityRegisterAct.this,
						BaseApplication.TextValue.UserEmpty,
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.ibCancel:

			// Cancel and close both clear the login-screen reference that CityLoginAct stored
			// before opening this one.
			BaseApplication.loginActivity = null;
			finish();

			break;
		case R.id.Register_identifybtn:
			if (!name.equals("")) {
				if (PublicUtil.isMobileNum(name)) {
					// The countdown starts before the code request is sent, and only once the
					// number is non-empty and passes isMobileNum.
					time.start();
					submit.getIdentify(name);
				} else {
					Toast.makeText(CityRegisterAct.this,
							BaseApplication.TextValue.EnterCorrectNumber,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(CityRegisterAct.this,
						BaseApplication.TextValue.EnterNumber,
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.register_close:
			BaseApplication.loginActivity = null;
			finish();
			break;
		case R.id.register_agreement:

			// Posting queues the WebView setup and page load to run after this handler returns, so
			// the popup is shown first.
			serviceAgreement_web.post(run);

			pop.showAtLocation((View) findViewById(R.id.register_parertRelative),
					Gravity.CENTER, 0, 0);
			break;
		case R.id.serviceAgreement_back:

			pop.dismiss();

			break;

		}

	}

	/**
	 * Same keyboard-hiding touch handling as CityLoginAct: if a view has focus, the keyboard is
	 * hidden and that call's result is returned.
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
