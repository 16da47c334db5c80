/*
 * Lets the user whose id is stored under "user_id" change their password. onCreate inflates the
 * layout, and initView fills the title, the hints and the button backgrounds from
 * BaseApplication.TextValue and registers the activity as the click listener for both buttons. On
 * Confirm, onClick requires a network connection, three non-empty fields and a new password equal
 * to its confirmation, then passes the stored id and all three strings to SumbmitService. Each
 * failed check shows a toast, except a missing connection, which opens NullPage instead. A touch
 * outside the fields hides the soft keyboard.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.util.SumbmitService;
import com.garnetix.wtcf.R;

public class ChangePassword extends Activity implements View.OnClickListener {

	TextView changepwd_title;
	EditText changepwd_oldpwd;
	EditText changepwd_newpwd;
	EditText changepwd_confirmnewpwd;
	ImageButton changepwd_Confirm, changepwd_Cancel;
	SumbmitService submit;
	/**
	 * These three hold the last values read from the fields; all start empty and are refreshed on
	 * every click.
	 */
	String mnewpwd = "";
	String mcofpwd = "";
	String moldpwd = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		initView();
	}

	public void initView() {
		// submit must exist before any click, because onClick calls it directly; creating it here,
		// before the listeners are registered, guarantees that.
		submit = new SumbmitService(this);
		changepwd_title = (TextView) findViewById(R.id.changepwd_title);
		changepwd_title.setText(BaseApplication.TextValue.changepwd);
		changepwd_oldpwd = (EditText) findViewById(R.id.changepwd_oldpwd);
		changepwd_oldpwd.setHint(BaseApplication.TextValue.oldpwd);
		changepwd_newpwd = (EditText) findViewById(R.id.changepwd_newpwd);
		changepwd_newpwd.setHint(BaseApplication.TextValue.NewPassword);
		changepwd_confirmnewpwd = (EditText) findViewById(R.id.changepwd_confirmnewpwd);
		changepwd_confirmnewpwd.setHint(BaseApplication.TextValue.ConfirmNewPassword);

		// 确认，取消 按钮
		changepwd_Confirm = (ImageButton) findViewById(R.id.changepwd_Confirm);
		changepwd_Confirm.setBackgroundResource(BaseApplication.TextValue.confirm_bg);
		changepwd_Confirm.setOnClickListener(this);

		changepwd_Cancel = (ImageButton) findViewById(R.id.changepwd_Cancel);
		changepwd_Cancel.setBackgroundResource(BaseApplication.TextValue.cancel_bg);
		changepwd_Cancel.setOnClickListener(this);
	}

	public void back(View v) {
		finish();
	}

	@Override
	public void onClick(View v) {

		// The fields are read before the button is identified, so the values are refreshed even
		// when Cancel is pressed.
		mnewpwd = changepwd_newpwd.getText().toString();
		mcofpwd = changepwd_confirmnewpwd.getText().toString();
		moldpwd = changepwd_oldpwd.getText().toString();
		switch (v.getId()) {

		case R.id.changepwd_Confirm:
			if (Help_Class.isNetworkConnected(ChangePassword.this)) {
				// Only the exact empty string is rejected; a field holding just spaces passes this
				// check.
				if (!"".equals(mnewpwd) && !"".equals(mcofpwd)
						&& !"".equals(moldpwd)) {

					// The comparison is exact and case-sensitive, so "abc" and "abc " count as
					// different and show the mismatch toast.
					if (mnewpwd.equals(mcofpwd)) {
						// The confirmation is sent along with the new password even though it has
						// just been checked to be equal.
						submit.ChangePossword(
								SPFutil.getData("user_id", ChangePassword.this),
								moldpwd, mnewpwd, mcofpwd);
					} else {
						Toast.makeText(ChangePassword.this,
								BaseApplication.TextValue.passwordnNotSame, Toast.LENGTH_LONG)
								.show();
					}

				} else {

					Toast.makeText(ChangePassword.this, BaseApplication.TextValue.allpwdnull,
							Toast.LENGTH_LONG).show();
				}

			} else {
				// The NULLSIGN extra "CHANGEPOSSWORD" tags the request to NullPage with this
				// screen's identity.
				Intent intent = new Intent(ChangePassword.this, NullPage.class);
				intent.putExtra("NULLSIGN", "CHANGEPOSSWORD");
				startActivity(intent);

			}
			break;

		case R.id.changepwd_Cancel:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// If a view has focus, the event is not passed to super; it counts as consumed only when
		// the keyboard was actually hidden.
		InputMethodManager manager = ((InputMethodManager) this
				.getSystemService(ChangePassword.this.INPUT_METHOD_SERVICE));
		View focus = getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		return manager.hideSoftInputFromWindow(
				focus.getWindowToken(), 0);
	}
}
