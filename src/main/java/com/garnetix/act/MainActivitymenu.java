/*
 * Shows the federation submenu and sends each tap to its screen; the back image returns to the
 * caller. Both text rows open MinuteAct. Only the GreatEvent row checks the network: when offline
 * it records GreatEvent in BaseApplication.activityclass and opens NullPage with the GREATEVENT
 * sign.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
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
public class MainActivitymenu extends FragmentActivity implements
		View.OnClickListener {
	private ImageView fedration_back;
	private TextView tvContentl, tvMinute;
	private RelativeLayout relaAction, relaRule, relaMe, relaXiangshan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		ininView();
	}

	/**
	 * All seven views share this activity as listener, and onClick dispatches by view id. Each id
	 * must exist in activity_main_menu, or the setOnClickListener calls fail.
	 */
	private void ininView() {
		tvContentl = (TextView) findViewById(R.id.tvContentl);
		tvMinute = (TextView) findViewById(R.id.tvMinute);
		relaAction = (RelativeLayout) findViewById(R.id.relaAction);
		relaRule = (RelativeLayout) findViewById(R.id.relaRule);
		relaMe = (RelativeLayout) findViewById(R.id.relaMe);
		relaXiangshan = (RelativeLayout) findViewById(R.id.relaXiangshan);
		fedration_back = (ImageView) findViewById(R.id.fedration_back);
		fedration_back.setOnClickListener(this);
		tvContentl.setOnClickListener(this);
		tvMinute.setOnClickListener(this);
		relaAction.setOnClickListener(this);
		relaRule.setOnClickListener(this);
		relaMe.setOnClickListener(this);
		relaXiangshan.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fedration_back:
			// Returns to the launching activity, which is the home screen when this menu is opened
			// from its federation tile.
			finish();
			break;
		case R.id.tvContentl:
			startActivity(new Intent(this, MinuteAct.class));
			break;
		case R.id.tvMinute:
			startActivity(new Intent(this, MinuteAct.class));
			break;
		case R.id.relaAction:
			startActivity(new Intent(this, CityRuleAct.class));
			break;
		case R.id.relaRule:
			 // Online, the event list opens directly, and nothing is recorded in activityclass.
			 if(!Help_Class.isNetworkConnected(this)){
					BaseApplication.activityclass=GreatEvent.class;
					Intent intent=new Intent(this,NullPage.class);
					intent.putExtra("NULLSIGN", "GREATEVENT");
					startActivity(intent);
			}else{ 
				startActivity(new Intent(this, GreatEvent.class));
			}
			break;
		case R.id.relaXiangshan:
			startActivity(new Intent(this,Xiangshang.class));
			break;
		case R.id.relaMe:
			startActivity(new Intent(this, ContactAct.class));
			break;
		}
	}
}
