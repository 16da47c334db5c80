/*
 * Shows one City item that arrives as the serializable "product" extra: its title, its content
 * text, and an auto-advancing image gallery with one dot per image. The title is set in onCreate,
 * while the content, gallery and dots are filled by a runnable posted to the main-thread handler.
 * Gallery selection events then move the highlighted dot. The gallery timer is stopped in onStop
 * and restarted in onRestart, and the gallery is recycled in onDestroy.
 */
package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.server.Config;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.view.CusTextView;
import com.garnetix.wtcf.R;

public class E_MinuteCountAct extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	private TextView title;
	private ImageView back;
	LinearLayout ovalLayout;
	private MyGallery gallery;
	private LinearLayout grallLinear;
	CusTextView content;
	String htmlContent;
	/**
	 * Fallback image set used when the item has no pictures; with its single entry it keeps length
	 * at least 1.
	 */
	private int[] imgStatic = { R.drawable.lunbo };
	/**
	 * curIndex and oldIndex track the highlighted dot, so only the previous dot and the new dot
	 * are repainted on each change.
	 */
	private int curIndex = 0;
	private int oldIndex = 0;
	private String[] mris;
	private Handler handler = null;
	private City city;
	private int length;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_minute_count);
		title = (TextView) findViewById(R.id.e_eventmestitle);
		content = (CusTextView) findViewById(R.id.e_eventmescontent);
		back = (ImageView) findViewById(R.id.e_eventmesback);
		grallLinear = (LinearLayout) findViewById(R.id.e_gralinear);
		gallery = (MyGallery) findViewById(R.id.e_countgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.e_eventcouovalLayout);
		handler = new Handler();

		back.setOnClickListener(this);
		city = (City) getIntent().getSerializableExtra("product");
		title.setText(city.getTitle());
		// Posting defers the content and gallery setup until after onCreate returns, and it still
		// runs on the main thread.
		handler.post(runnableUi);
	}

	Runnable runnableUi = new Runnable() {
		@Override
		public void run() {
			content.setText(city.getContent());
			// mris stays null when the item has no pictures, and the gallery box is then left at
			// its layout-defined visibility.
			if (!city.getList_pic().isEmpty()) {
				grallLinear.setVisibility(View.VISIBLE);
				mris = new String[city.getList_pic().size()];
				for (int i = 0; i < city.getList_pic().size(); i++) {
					// Each stored picture path is prefixed with Config.image_url to form a full
					// URL.
					mris[i] = Config.image_url + city.getList_pic().get(i);
				}
			}
			length = mris != null ? mris.length : imgStatic.length;
			// Passes both arrays together with a 3000 ms interval to MyGallery.
			gallery.start(E_MinuteCountAct.this, mris, imgStatic, 3000);
			gallery.setOnItemSelectedListener(E_MinuteCountAct.this);
			initOvalLayout();
		}
	};

	private void initOvalLayout() {
		// Dot size and side margin are scaled from the dot row's layout height; for example, a
		// height of 20 px gives 14 px square dots with 4 px margins.
		int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
		int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				Ovalheight, Ovalheight);
		layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
		// A single image needs no indicator, so the row is collapsed to zero height instead of
		// showing one dot.
		if (ovalLayout != null && length < 2) {
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			for (int i = 0; i < length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				ovalLayout.addView(v);
			}
			// The first dot starts highlighted to match the gallery's starting position.
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}

	@Override
	protected void onStop() {
		// The auto-scroll timer runs only while the screen is visible; onRestart starts it again.
		gallery.stopTimer();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		// Removing the pending runnable keeps it from touching views after the activity is
		// destroyed.
		handler.removeCallbacks(runnableUi);
		super.onDestroy();

	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.e_eventmesback:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// The gallery position can grow past the image count, so it is reduced modulo length; with
		// 3 images, position 7 maps to dot 1.
		curIndex = arg2 % length;
		if (ovalLayout != null && length > 1) {
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(
					R.drawable.bai);
			ovalLayout.getChildAt(curIndex).setBackgroundResource(
					R.drawable.hui);
			oldIndex = curIndex;
		}
		title.setSelected(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
