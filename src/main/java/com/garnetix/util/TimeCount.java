/*
 * Counts down on a TextView: each tick shows whole seconds left and disables clicks, and the
 * finish restores the label and clickability.
 */
package com.garnetix.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** 倒计时，在TextView上显示剩余秒数 */
public  class TimeCount extends CountDownTimer {
	 TextView tv;
	public TimeCount(long millisInFuture, long countDownInterval,TextView mtv) {
		super(millisInFuture, countDownInterval);
		this.tv=mtv;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		tv.setText(BaseApplication.TextValue.storming);
		tv.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		// Integer division truncates, so 59999 ms left shows 59 followed by the time suffix.
		tv.setText(millisUntilFinished / 1000+BaseApplication.TextValue.time);
		tv.setClickable(false);
	}
}
