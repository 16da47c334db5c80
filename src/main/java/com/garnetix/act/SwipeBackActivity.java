/*
 * Base activity that slides in from the right and closes on an edge swipe. The swipe is detected
 * in dispatchTouchEvent before any child sees the touch. finish plays the matching slide-out, so
 * every close animates the same way.
 */
package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.garnetix.wtcf.R;

/**
 * 向右滑动关闭的Activity：从右侧滑入；手指从屏幕左边缘（左侧六分之一）向右横滑超过屏幕宽度的
 * 四分之一时关闭并向右滑出。只认左边缘起手，页面里的轮播图仍可左右滑动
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
			int width = getResources().getDisplayMetrics().widthPixels;
			float dx = ev.getX() - downX;
			float dy = Math.abs(ev.getY() - downY);
			// Example with width 1080: the finger must go down left of x=180, travel more than 270
			// to the right, and drift vertically less than half that travel.
			if (downX < width / 6 && dx > width / 4 && dy < dx / 2) {
				finish();
				// Consuming the up event keeps children from treating the swipe as a click.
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
