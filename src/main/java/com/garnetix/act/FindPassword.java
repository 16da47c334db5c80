/*
 * Lets a user reset a password with a phone number, a new password entered twice, and a
 * verification code. Hints and button images come from BaseApplication.TextValue. Each click reads
 * all four fields before acting. The code button checks the number, starts a countdown tied to
 * that button and asks SumbmitService for a code. The confirm button checks every field and then
 * sends the reset through the same service.
 */
package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.PublicUtil;
import com.garnetix.util.SumbmitService;
import com.garnetix.util.TimeCount;
import com.garnetix.wtcf.R;

public class FindPassword extends Activity implements View.OnClickListener {
	EditText find_pwd_pwd, find_pwd_confirmationPwd, find_pwd_phone,
			find_pwd_identify;
	TextView  find_pwd_identifybtn;
	ImageButton find_pwd_ok, find_pwd_cancel;
	TimeCount time;
	/**
	 * Initialized to empty strings so the equals checks in onClick always have a non-null value to
	 * compare.
	 */
	String phone="",pwd="",confirmpwd="",identify="";
	SumbmitService submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		initView();
	}

	public void initView() {
		submit=new SumbmitService(this);
		find_pwd_phone = (EditText) findViewById(R.id.find_pwd_phone);
		find_pwd_phone.setHint(BaseApplication.TextValue.Mobile);
		find_pwd_pwd = (EditText) findViewById(R.id.find_pwd_pwd);
		find_pwd_pwd.setHint(BaseApplication.TextValue.NewPassword);
		find_pwd_confirmationPwd = (EditText) findViewById(R.id.find_pwd_confirmationPwd);
		find_pwd_confirmationPwd.setHint(BaseApplication.TextValue.ConfirmNewPassword);
		find_pwd_identify = (EditText) findViewById(R.id.find_pwd_identify);
		find_pwd_identify.setHint(BaseApplication.TextValue.VerificationCode);
		find_pwd_identifybtn = (TextView) findViewById(R.id.find_pwd_identifybtn);
		find_pwd_identifybtn.setText(BaseApplication.TextValue.GetVerification);
		find_pwd_ok = (ImageButton) findViewById(R.id.find_pwd_ok);
		find_pwd_ok.setBackgroundResource(BaseApplication.TextValue.confirm_bg);
		find_pwd_cancel = (ImageButton) findViewById(R.id.find_pwd_cancel);
		find_pwd_cancel.setBackgroundResource(BaseApplication.TextValue.cancel_bg);

		find_pwd_identifybtn.setOnClickListener(this);
		find_pwd_ok.setOnClickListener(this);
		find_pwd_cancel.setOnClickListener(this);

		// The countdown is built with a 120000 ms total and a 1000 ms step and is given the code
		// button; it is cancelled in onDestroy.
		time = new TimeCount(120000, 1000, find_pwd_identifybtn);
	}

	@Override
	public void onClick(View v) {
		// All four fields are read and trimmed before the switch, so each branch checks the
		// current input and spaces alone count as empty.
		phone=find_pwd_phone.getText().toString().trim();
		pwd=find_pwd_pwd.getText().toString().trim();
		confirmpwd=find_pwd_confirmationPwd.getText().toString().trim();
		identify=find_pwd_identify.getText().toString().trim();
		switch (v.getId()) {
		case R.id.find_pwd_identifybtn:
			// An empty number and a malformed number get different toast messages.
			if(!phone.equals("")){
				if (PublicUtil.isMobileNum(phone)) {
					// The countdown starts before the request is sent; it runs whether or not the
					// request succeeds.
					time.start();
					submit.getIdentify(phone);
				} else {
					Toast.makeText(this, BaseApplication.TextValue.EnterCorrectNumber, Toast.LENGTH_SHORT)
							.show();
				}
			}else{
				Toast.makeText(this, BaseApplication.TextValue.EnterNumber, Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.find_pwd_ok:
			// All four fields must be non-empty; only then are the phone format and the password
			// match checked, in that order, each with its own message.
			if(!phone.equals("")&&!pwd.equals("")&&!confirmpwd.equals("")&&!identify.equals("")){
				if (PublicUtil.isMobileNum(phone)) {
					if (pwd.equals(confirmpwd)) {
						// The phone number is passed as both the first and third argument.
						submit.findPassword(phone, pwd, phone, identify);
					} else {
						Toast.makeText(this, BaseApplication.TextValue.passwordnNotSame, Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(this, BaseApplication.TextValue.EnterCorrectNumber, Toast.LENGTH_SHORT)
							.show();
				}
			}else{
				Toast.makeText(this, BaseApplication.TextValue.UserEmpty, Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.find_pwd_cancel:
			finish();
			break;
		}
	}
	@Override
	protected void onDestroy() {
		time.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch on the activity hides the keyboard, and its return value is whatever
		// ALLutil.HiddenKeyboard reports.
		return ALLutil.HiddenKeyboard(this);
	}
}
