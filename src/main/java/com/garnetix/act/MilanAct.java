/*
 * Shows one city's page: the title comes from the "CityName" extra, a fixed detail image is shown,
 * and an async page task loads content for the "CITYID" extra in the stored language into the
 * gallery and views. The gallery's timer stops on onStop and restarts on onRestart, and the
 * gallery is recycled on destroy.
 */
package com.garnetix.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetix.getnetimage.AsyncDateAndImage;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.MyListview;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

public class MilanAct extends BaseActivity {
	private TextView city_title;
	private MyGallery city_Gallery;
	private String language;
	ALLutil util;
	AsyncDateAndImage.City_PageTask async;
	MyListview myListview = null;
	ImageView milan_citydes_detail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getLayoutInflater();
		// The inflated view is kept because the list and detail image are looked up through it and
		// it is handed to the async task.
		View view = LayoutInflater.from(this).inflate(R.layout.milan, null);
		setContentView(view);

		// Must run before the title is set, since it resolves city_title.
		initView();
		language = SPFutil.getConfigure("LANGUAGE", this);

		Intent intent = getIntent();
		city_title.setText(intent.getStringExtra("CityName"));

		util = new ALLutil();

		myListview = (MyListview) view.findViewById(R.id.myListview);
		milan_citydes_detail = (ImageView) view
				.findViewById(R.id.milan_citydes_detail);
		milan_citydes_detail
				.setImageResource(BaseApplication.TextValue.specialDetail);

		// The task receives the gallery, root view and image view and fills them itself once it
		// runs.
		async = new AsyncDateAndImage.City_PageTask(intent
				.getStringExtra("CITYID") , language, city_Gallery, view, this, util,
				milan_citydes_detail);
		async.execute();

	}

	public void back(View v) {
		finish();
	}

	private void initView() {
		city_Gallery = (MyGallery) findViewById(R.id.city_Gallery);
		city_title = (TextView) findViewById(R.id.city_title);
	}

	protected void onDestroy() {
		city_Gallery.recycle();
		city_Gallery = null;
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		// Stopping the gallery timer while the activity is hidden halts auto-scrolling until
		// onRestart starts it again.
		city_Gallery.stopTimer();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		city_Gallery.startTimer();
		super.onRestart();
	}
}
