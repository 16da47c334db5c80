/*
 * Shows one city: a title from the intent, an auto-advancing picture carousel with indicator dots
 * and a caption, and a grid of categories. onCreate starts two worker threads that both use the
 * CITYID extra. One fetches carousel picture paths and sends message 1; the other fetches the
 * categories and sends message 0. handl then builds the carousel or the grid on the main thread.
 * The length field, set by message 1, fixes the number of dots and the index wrap in
 * onItemSelected. Tapping a category opens CityView, and the carousel timer follows onStop,
 * onRestart and onDestroy.
 */
package com.garnetix.act;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.adapter.CityViewAdapter;
import com.garnetix.entiy.City;
import com.garnetix.server.Config;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import java.util.List;

/**
 * 查看城市
 */

public class CheckCity extends SwipeBackActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {

	private CusGridView MyCityGrid;
	private List<City> cities;
	private TextView tvCityTitle;
	private String CityName;
	private ImageView leftCheckC;
	private MyGallery gallery;
	LinearLayout ovalLayout;

	private TextView title;
	private String[] mris;
	private List<String> list_city;
	private String language;
	private SharedPreferences spf;
	private int id;
	private String cityId;
	private int length;
	/**
	 * Five captions, indexed by the carousel position after it wraps modulo length.
	 */
	private String[] titles = new String[] { "巡展-布鲁塞尔", "巡展-成都", "巡展-国外城市",
			"巡展-首尔", "巡展-扬州" };

	private int curIndex = 0;
	private int oldIndex = 0;

	/**
	 * Local carousel pictures, handed to the gallery alongside any server URLs; their count sets
	 * length when the server list is empty.
	 */
	private int[] imageId = new int[] { R.drawable.lunbo1, R.drawable.lunbo2,
			R.drawable.lunbo3, R.drawable.lunbo4, R.drawable.lunbo5 };

	/**
	 * Icons given to the grid adapter; the same array is also passed to CityView on every tap.
	 */
	private int[] Classify = new int[] { R.drawable.newcityb,
			R.drawable.newcityc, R.drawable.chengshig,
			R.drawable.cityf, R.drawable.cityh,
			R.drawable.newcityd,R.drawable.citye };

	/**
	 * The Handler is created while the activity is built on the main thread, so both worker
	 * threads' messages are handled there and may touch views.
	 */
	private Handler handl = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:

				CityViewAdapter adapter = new CityViewAdapter(CheckCity.this,
						cities, Classify, titles);

				MyCityGrid.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				break;

			case 1:
				// When the list is non-empty, each path p becomes Config.image_url + p; otherwise
				// mris keeps its previous value.
				if (!list_city.isEmpty()) {
					mris = new String[list_city.size()];
					for (int i = 0; i < list_city.size(); i++) {
						mris[i] = Config.image_url + list_city.get(i);
					}
				}
				// Example: no server paths gives length 5 (imageId.length); three paths give
				// length 3, and so three dots.
				length = list_city.size() == 0 ? imageId.length : mris.length;
				// The dots are built before the listener is set, because onItemSelected indexes
				// ovalLayout's children.
				initOvalLayout();
				gallery.start(CheckCity.this, mris, imageId, 3000);
				gallery.setOnItemSelectedListener(CheckCity.this);
				break;
			}

		};

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkcity_activity);

		spf = getSharedPreferences("language", Context.MODE_PRIVATE);
		// The app-wide language saved under "LANGUAGE" ("" when none). The value read is
		// written back unchanged.
		language = SPFutil.getConfigure("LANGUAGE", this);
		spf.edit().putString("language", language).commit();
		MyCityGrid = (CusGridView) findViewById(R.id.MyCityGrid);
		MyCityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		final Intent intent = this.getIntent();
		CityName = intent.getStringExtra("CityName");
		// The default is the field's own value, 0, so a missing "Id" extra leaves id at 0.
		id = intent.getIntExtra("Id", id);
		cityId = intent.getStringExtra("CITYID");
		tvCityTitle = (TextView) findViewById(R.id.tvCityTitle);
		tvCityTitle.setText(CityName);
		title = (TextView) findViewById(R.id.title);

		leftCheckC = (ImageView) findViewById(R.id.leftCheckC);

		leftCheckC.setOnClickListener(this);

		gallery = (MyGallery) findViewById(R.id.my_adgallery);

		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

		// The two fetches run at the same time and may finish in either order; each writes only
		// its own list and sends its own message.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 请求轮播图
				list_city = HttpUrlConnect.GetCityCarousel(cityId, 0,
						CheckCity.this);
				handl.sendEmptyMessage(1);
			}
		}).start();

		new Thread(new Runnable() {

			@Override
			public void run() {
				// 获取分类
				cities = HttpUrlConnect.GetCityClassify(cityId, language, null,
						CheckCity.this);

				handl.sendEmptyMessage(0);
			}
		}).start();

		MyCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				Intent intent = new Intent(CheckCity.this, CityView.class);
				// The City is taken from the adapter at the tapped position and sent as the "city"
				// extra.
				City c = (City) arg0.getAdapter().getItem(arg2);
				intent.putExtra("city", c);
				intent.putExtra("CityName", CityName);
				intent.putExtra("cityImage", Classify);
				startActivity(intent);
			}
		});

	}

	private void initOvalLayout() {

		// With fewer than two pictures the dot row collapses to zero height and no dots are added.
		if (ovalLayout != null && length < 2) {
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			// Each dot is 70% of the row height, with 20% of it as the left and right margin. For
			// example, a row 30 high gives 21 by 21 dots spaced 6 on each side.
			int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
			int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Ovalheight, Ovalheight);

			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				ovalLayout.addView(v);
			}
			// The first dot starts highlighted, matching oldIndex's initial 0.
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}

	}

	/**
	 * The timer stops while the screen is hidden and restarts in onRestart; onDestroy releases the
	 * gallery.
	 */
	protected void onStop() {
		gallery.stopTimer();
		super.onStop();
	};

	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	};

	protected void onDestroy() {
		gallery.recycle();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.leftCheckC:
			this.finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

		// The gallery position is reduced modulo length; for example, position 7 with 5 pictures
		// selects picture 2.
		curIndex = arg2 % length;
		Log.i("curIndex", "" + length);
		if (ovalLayout != null && length > 1) {
			// The previous dot is cleared and the current one highlighted, and the index is kept
			// for the next selection.
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			oldIndex = curIndex;

		}

		// titles has five entries; a picture past the fifth has no caption.
		title.setText(curIndex < titles.length ? titles[curIndex] : "");
		// Selecting the TextView lets a marquee-ellipsized caption scroll, if the layout enables
		// marquee.
		title.setSelected(true);

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
