/*
 * Retry screen for failed loads. The "NULLSIGN" extra names the screen to relaunch, and the static
 * BaseApplication.activityclass holds its class. Reload checks the network, copies the matching
 * extras from this screen's intent to a new intent for that class, starts it and clears the class.
 * Without a network it restores the reload button and the no-network image.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.garnetix.entiy.City;
import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.R;

public class NullPage extends Activity {
	String NULLSIGN;
	ImageButton nullpage_reload;
	ImageView nullpage_nonet;
	ProgressBar nullpage_progress;
	Intent getvalue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_null_page);
		getvalue = getIntent();
		// Tells NullReload which extras to forward; it is compared in each reload, so every caller
		// must set it.
		NULLSIGN = getvalue.getStringExtra("NULLSIGN");
		nullpage_reload = (ImageButton) findViewById(R.id.nullpage_reload);
		nullpage_reload.setBackgroundResource(BaseApplication.TextValue.Reload);
		nullpage_nonet = (ImageView) findViewById(R.id.nullpage_nonet);
		nullpage_nonet.setBackgroundResource(BaseApplication.TextValue.Nonet);
		nullpage_progress = (ProgressBar) findViewById(R.id.nullpage_progress);
	}

	/**
	 * Clears the stored target class so a later reload does not relaunch that screen.
	 */
	public void back(View v) {
		BaseApplication.activityclass = null;
		finish();
	}

	@Override
	protected void onDestroy() {
		nullpage_progress.clearAnimation();
		super.onDestroy();
	}

	public void NullReload(View v) {
		// Shows progress while checking the network; the else branch undoes this when there is no
		// connection.
		nullpage_progress.setVisibility(View.VISIBLE);
		nullpage_reload.setVisibility(View.GONE);
		nullpage_nonet.setVisibility(View.GONE);
		boolean connected = Help_Class.isNetworkConnected(this);
		if (connected == true) {
			// With no stored class nothing is relaunched, but the page still finishes when
			// connected.
			if (BaseApplication.activityclass != null) {
				Intent intent = new Intent(this,
						BaseApplication.activityclass);
				// Each branch forwards the extras its target reads; for example "CITYVIPACT"
				// copies CityName and CITYID. The GREATEVENT and SQUARE branches forward nothing.
				if (NULLSIGN.equals("GREATEVENT")) {

				} else if (NULLSIGN.equals("ORGANIZAVIPACT")) {
					intent.putExtra("CityName",
							getvalue.getStringExtra("CityName"));
					intent.putExtra("ORGANIZAID",
							getvalue.getStringExtra("ORGANIZAID"));
				} else if (NULLSIGN.equals("GREATEVENTDETAIL")) {
					intent.putExtra("product",
							(City) getvalue.getSerializableExtra("product"));
				} else if (NULLSIGN.equals("CITYVIPACT")) {
					intent.putExtra("CityName",
							getvalue.getStringExtra("CityName"));
					intent.putExtra("CITYID", getvalue.getStringExtra("CITYID"));
				} else if (NULLSIGN.equals("MILANMORE")) {
					intent.putExtra("category_id",
							getvalue.getStringExtra("category_id"));
					intent.putExtra("category_name",
							getvalue.getStringExtra("category_name"));
					intent.putExtra("city_id",
							getvalue.getStringExtra("city_id"));
					intent.putExtra("language",
							getvalue.getStringExtra("language"));
				} else if (NULLSIGN.equals("MILANLIST")) {
					intent.putExtra("zid", getvalue.getStringExtra("zid"));
					intent.putExtra("title", getvalue.getStringExtra("title"));
				} else if (NULLSIGN.equals("SPECIALMESSAGE")) {
					intent.putExtra("SPECIALDETAILID",
							getvalue.getStringExtra("SPECIALDETAILID"));
				} else if (NULLSIGN.equals("MAINACTIVITY")) {
					intent.putExtra("SPECIALID", getvalue.getStringExtra("SPECIALID"));
					intent.putExtra("CITYNAME", getvalue.getStringExtra("CITYNAME"));
				} else if (NULLSIGN.equals("SQUARE")) {

				}
				startActivity(intent);
				// Cleared after launching, so the target is used for one reload only.
				BaseApplication.activityclass = null;
			}
			finish();

		} else {
			// Restores the retry controls so the user can try again.
			nullpage_progress.setVisibility(View.GONE);
			nullpage_reload.setVisibility(View.VISIBLE);
			nullpage_nonet.setVisibility(View.VISIBLE);

		}

	}
}
