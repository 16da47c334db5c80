package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.garnetix.wtcf.R;

/**
 * 向右滑动关闭的Activity：从右侧滑入，手指向右横滑超过屏幕宽度的四分之一时关闭并向右滑出
 */
public class SwipeBackActivity extends Activity {
	private float downX;
	private float downY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			if (dx > getResources().getDisplayMetrics().widthPixels / 4
					&& dy < dx / 2) {
				finish();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}
}
