/*
 * Shows a menu screen whose tiles each open another screen when tapped. One click handler serves
 * every tile and tells them apart by view id. The tile on e_relaRule first checks the network:
 * when it is online it opens E_GreatEvent directly, and when it is offline it records E_GreatEvent
 * in a shared static field and opens NullPage instead. The back image closes this screen.
 */
package com.garnetix.act;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class E_MainActivitymenu extends FragmentActivity implements View.OnClickListener {
	private TextView tvContentl, tvMinute;
	private RelativeLayout relaAction, relaRule, relaMe;
	private RelativeLayout relaXiangshan;

	ImageView e_fedration_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.e_activity_main);
		// The views must be bound and their listeners attached after setContentView, or
		// findViewById would find nothing to bind.
		ininView();

	}

	private void ininView() {
		tvContentl = (TextView) findViewById(R.id.e_tvContentl);
		tvMinute = (TextView) findViewById(R.id.e_tvMinute);
		relaAction = (RelativeLayout) findViewById(R.id.e_relaAction);
		relaRule = (RelativeLayout) findViewById(R.id.e_relaRule);
		relaMe = (RelativeLayout) findViewById(R.id.e_relaMe);
		relaXiangshan = (RelativeLayout) findViewById(R.id.relaXiangshan);

		e_fedration_back = (ImageView) findViewById(R.id.e_fedration_back);
		// Every view registers this activity as its listener, so onClick below has to handle each
		// of these ids.
		e_fedration_back.setOnClickListener(this);
		tvContentl.setOnClickListener(this);
		tvMinute.setOnClickListener(this);
		relaAction.setOnClickListener(this);
		relaRule.setOnClickListener(this);
		relaMe.setOnClickListener(this);
		relaXiangshan.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.relaXiangshan:
			startActivity(new Intent(this, Xiangshang_e.class));
			break;
		case R.id.e_fedration_back:
			finish();
			break;
		// Both text views open the same screen, so tapping either one has the same effect.
		case R.id.e_tvContentl:
			startActivity(new Intent(this, E_MinuteAct.class));
			break;
		case R.id.e_tvMinute:
			startActivity(new Intent(this, E_MinuteAct.class));
			break;
		case R.id.e_relaAction:
			startActivity(new Intent(this, E_CityRuleAct.class));
			break;
		case R.id.e_relaRule:
			if (Help_Class.isNetworkConnected(this)) {
				startActivity(new Intent(this, E_GreatEvent.class));
			} else {
				BaseApplication.activityclass=E_GreatEvent.class;
				Intent intent=new Intent(this, NullPage.class);
				intent.putExtra("NULLSIGN", "GREATEVENT");
				startActivity(intent);
			}
			break;
		case R.id.e_relaMe:
			startActivity(new Intent(this, E_ContactAct.class));
			break;

		default:
			break;
		}
	}
}
