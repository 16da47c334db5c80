/*
 * Shows the welcome screen: onCreate sets the layout, then startSplash binds the root view, draws
 * the welcome background on it through ImageLoader and schedules a task on a Timer to run two
 * seconds later. onDestroy cancels that Timer, so a task that is still pending does not run after
 * the activity is gone.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;

import java.util.Timer;

/**
 * 欢迎页
 */
public class WelcomeActivity extends BaseActivity {

	@BindView(R.id.rltMian)
	RelativeLayout rltMian;

	Timer timer = new Timer();

	private final String marker = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		startSplash();
	}

	/**
	 * ButterKnife.bind must run before display, because rltMian stays null until it is
	 * bound.
	 */
	private void startSplash() {
		//初始化控件
		ButterKnife.bind(this);
		new ImageLoader().placeholder(R.drawable.gallery_placeholder).build().display(rltMian, R.drawable.welcome_bg, getResources());

		SplashTimerTask timerTask = new SplashTimerTask(this);
		//延迟2秒执行任务
		timer.schedule(timerTask, 2000);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		timer = null;
		super.onDestroy();
	}
}
