/*
 * Rules page on a swipe-back screen, whose WebView loads rule.html from the configured API base
 * URL and whose left button finishes it. The WebView setup runs later through a posted Runnable,
 * which onDestroy removes before destroying the view.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.config.ApiConfig;

public class CityRuleAct extends SwipeBackActivity {
	WebView webview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temple_activity);
		initView();
	}

	private void initView() {
		webview = (WebView) findViewById(R.id.chinesRule);
		webview.post(run);
		findViewById(R.id.leftRule).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	Runnable run = new Runnable() {
		public void run() {
			webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webview.getSettings().setSupportMultipleWindows(true);
			webview.getSettings().setBuiltInZoomControls(false);
			webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
			webview.getSettings().setUseWideViewPort(true);
			webview.getSettings().setLoadWithOverviewMode(true);
			// The address is ApiConfig.getBaseUrl() followed by "/rule.html", so it follows
			// whatever base URL that config returns.
			webview.loadUrl(ApiConfig.getBaseUrl() + "/rule.html");
			webview.getSettings().setSupportZoom(false);

		}

	};

	protected void onDestroy() {
		webview.removeAllViews();
		webview.removeCallbacks(run);
		webview.destroy();
		super.onDestroy();
	}
}
