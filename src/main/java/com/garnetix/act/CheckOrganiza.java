/*
 * Shows an organizer's detail page in a WebView. onCreate reads the ORGANIZAID extra, the stored
 * language and the CityName title, then starts run on a new thread. The handler and run pair
 * fetches the City, then loads Config.milamDetail followed by its information id. Share opens the
 * Share screen with the title and information id once the City is known. Back finishes the
 * activity, and onDestroy removes pending posts of run before destroying the WebView.
 */
package com.garnetix.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.server.Config;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

/**
 * 主办方详情
 */

public class CheckOrganiza extends BaseActivity implements View.OnClickListener {
	WebView checkorgan_web;
	private String organid;
	private String organtitle;
	private ImageView leftCheckO;
	City city;
	private String language;
	private ProgressBar pro;
	private TextView tvOrganizaTitle;
	private ImageView Org_share;

	/**
	 * run executes twice. The first pass, on a worker thread with falg true, fetches the organizer
	 * and sends message 0. The handler then clears falg and posts run to the page, and the second
	 * pass loads it. A message that arrives once the screen is finishing is dropped.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isFinishing()) {
				return;
			}
			if (msg.what == 0) {
				falg = false;
				checkorgan_web.post(run);
			}
			// The progress bar is hidden on any message that arrives while the screen is not
			// finishing, even when the fetch returned no City.
			pro.setVisibility(View.GONE);
		}
	};
	/**
	 * Must be true whenever run starts on the worker thread; both this initializer and onCreate
	 * set it, and only the handler clears it.
	 */
	boolean falg = true;
	Runnable run = new Runnable() {
		@Override
		public void run() {
			if (falg) {
				city = HttpUrlConnect.GetOrganiza(organid, language,
						CheckOrganiza.this);
				handler.sendMessage(handler.obtainMessage(0));
			} else if (city != null) {
				// A null City means no page is loaded, and the WebView stays blank.
				checkorgan_web.loadUrl(Config.milamDetail
						+ city.getInformation_id());
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkorganiza_act);
		this.organid = getIntent().getStringExtra("ORGANIZAID");
		language = SPFutil.getConfigure("LANGUAGE", this);
		leftCheckO = (ImageView) findViewById(R.id.Orgback);
		leftCheckO.setOnClickListener(this);
		pro = (ProgressBar) findViewById(R.id.orgpro);

		// 标题
		tvOrganizaTitle = (TextView) findViewById(R.id.tvOrganizaTitle);

		// The trimmed CityName extra is shown as the title and later passed to Share as
		// ORGANTITLE.
		organtitle = getIntent().getStringExtra("CityName").toString().trim();
		tvOrganizaTitle.setText(organtitle);

		// 分享
		Org_share = (ImageView) findViewById(R.id.Org_share);
		Org_share.setOnClickListener(this);

		checkorgan_web = (WebView) findViewById(R.id.checkorgan_web);
		checkorgan_web.setBackgroundColor(2);
		falg = true;
		new Thread(run).start();

	}

	@Override
	protected void onDestroy() {
		// run is removed from both the handler and the WebView, since the handler posts it to the
		// WebView; a queued load then cannot reach a destroyed view.
		handler.removeCallbacks(run);
		checkorgan_web.removeAllViews();
		checkorgan_web.removeCallbacks(run);
		checkorgan_web.destroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.Org_share:
			// Nothing to share until the organizer has loaded.
			if (city == null) {
				break;
			}
			Intent i = new Intent(this, Share.class);
			i.putExtra("SIGN", "CHECKORGANIZA");
			i.putExtra("ORGANTITLE", organtitle);
			i.putExtra("INFORMATIONID", city.getInformation_id());

			startActivity(i);

			break;

		case R.id.Orgback:
			finish();
			break;

		default:
			break;
		}
	}
}
