/*
 * Shows one city's category screen: a grid of categories and an image carousel with indicator
 * dots. onCreate reads the city extras and starts two background threads, one for the carousel
 * picture list and one for the category list. Each thread stores its result in a field and sends a
 * message to handl. handl runs on the main thread and applies message 0 to the grid and message 1
 * to the carousel, and the two can arrive in either order. Tapping a grid item opens E_CityView
 * with that City, the city name and the category drawables.
 */
package com.garnetix.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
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

/*
 *@Description:城市原创分类
 */
public class E_CheckCity extends SwipeBackActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	private ImageView leftCheckC;
	private MyGallery gallery;
	private int length;
	private String[] mris;
	LinearLayout ovalLayout;
	private LinearLayout House;
	private LinearLayout layoutWine;
	private LinearLayout layoutGame;
	private LinearLayout layoutMess;
	private LinearLayout layoutShoping;
	private LinearLayout layouCityT;
	private TextView title;
	private Intent intent;

	private int CategoryId;
	private int id;
	private String CityName;
	private TextView tvCityTitle;
	private List<City> cities;

	private String ViewTitle;// 二级界面包头
	private String cityId;
	private CusGridView MyCityGrid;

	private List<String> list_city;
	/**
	 * Bundled carousel images, shown when the server returns none.
	 */
	private int[] imageId = { R.drawable.lunbo1, R.drawable.lunbo2,
			R.drawable.lunbo3, R.drawable.lunbo4, R.drawable.lunbo5 };
	/**
	 * Category drawables, given both to the grid adapter and, whole, to E_CityView for every
	 * tapped item.
	 */
	private int[] Classify = { R.drawable.newcityb, R.drawable.newcityc,
			R.drawable.chengshig, R.drawable.cityf, R.drawable.cityh,
			R.drawable.newcityd, R.drawable.citye };

	/**
	 * Indexed by curIndex for the carousel caption and also passed to the grid adapter. A picture
	 * past the fifth has no caption.
	 */
	private String[] titles = { "Tour - Brussels", "Tour - Chengdu",
			"Tour-Foreign city", "Tour - Seoul", "Tour - Yangzhou" };
	private String[] titlelist;
	private int[] cityImage;
	private String[] titleid;
	private String language;
	private SharedPreferences spf;

	private int curIndex = 0;// 图片轮没定当前显示图片
	private int oldIndex = 0;// 图片轮播所要滑动到的下标值

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_checkcity_activity);
		spf = getSharedPreferences("language", MODE_PRIVATE);
		// The app-wide language saved under "LANGUAGE" ("" when none). The value read is
		// written straight back.
		language = SPFutil.getConfigure("LANGUAGE", this);
		// commit() writes synchronously, so the "language" preferences file is up to date before
		// the screen is built.
		spf.edit().putString("language", language).commit();
		MyCityGrid = (CusGridView) findViewById(R.id.E_MyCityGrid);
		// A transparent selector removes the grid's default tap highlight.
		MyCityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		Intent intent = getIntent();
		CityName = intent.getStringExtra("CityName");
		// The default passed is id's current value, which is 0 at this point.
		id = intent.getIntExtra("Id", id);
		cityId = intent.getStringExtra("CITYID");

		tvCityTitle = (TextView) findViewById(R.id.tvCityTitle);
		tvCityTitle.setText(CityName);
		title = (TextView) findViewById(R.id.title);
		leftCheckC = (ImageView) findViewById(R.id.leftCheckC);
		leftCheckC.setOnClickListener(this);
		gallery = (MyGallery) findViewById(R.id.adgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

		new Thread(new Runnable() {

			@Override
			public void run() {
				list_city = HttpUrlConnect.GetCityCarousel(cityId, 0,
						E_CheckCity.this);
				// list_city is written on this worker thread and only read after message 1 reaches
				// handl on the main thread.
				handl.sendEmptyMessage(1);
			}
		}).start();
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The saved language is sent with the request; language is set earlier in
				// onCreate, before this thread starts.
				cities = HttpUrlConnect.GetCityClassify(cityId, language, null,
						E_CheckCity.this);
				handl.sendEmptyMessage(0);
			}
		}).start();
		

		MyCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(E_CheckCity.this,
						E_CityView.class);
				// The tapped item is taken from the grid's adapter and cast to City so it can be
				// sent as an extra.
				City c = (City) ((Adapter) arg0.getAdapter()).getItem(arg2);
				intent.putExtra("city", c);
				intent.putExtra("CityName", CityName);
				intent.putExtra("cityImage", Classify);
				startActivity(intent);
			}
		});
	}

	private void initOvalLayout() {
		// One dot per picture shown; with fewer than two the dot row collapses to height 0.
		if (ovalLayout != null && length < 2) {
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			
			// Dot size and margin scale with the row height; a 30 px row gives 21 x 21 dots with 6
			// px margins.
			int Ovalheight = (int) ((ovalLayout.getLayoutParams().height)*0.7);
			int Ovalmargin = (int) ((ovalLayout.getLayoutParams().height)*0.2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Ovalheight, Ovalheight);
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				ovalLayout.addView(v);
			}
			// Highlighting the first dot matches oldIndex starting at 0.
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}

	/**
	 * Created during field initialisation on the thread that constructs the activity, the main
	 * thread, so handleMessage can touch views.
	 */
	private Handler handl = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				CityViewAdapter adapter = new CityViewAdapter(E_CheckCity.this,
						cities, Classify, titles);
				MyCityGrid.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			case 1:
				// When the server returns no pictures, mris is not filled here.
				if (!list_city.isEmpty()) {
					mris = new String[list_city.size()];
					for (int i = 0; i < list_city.size(); i++) {
						mris[i] = Config.image_url + list_city.get(i);
					}
				}
				// length counts the pictures actually shown; for an empty list it is
				// imageId.length, 5, so five dots are built.
				length =  (list_city.size() == 0) ? imageId.length:mris.length;
				// The dots are built before the gallery starts and the listener is attached, so
				// onItemSelected always finds the children it recolours.
				initOvalLayout();
				gallery.start(E_CheckCity.this, mris,imageId , 3000);
				gallery.setOnItemSelectedListener(E_CheckCity.this);
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onStop() {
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
		// 回收GALLERY内的BITMAP、HASHMAP和图片数组
		gallery.recycle();
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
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
		// Wraps the gallery position onto a picture index; with 5 pictures, position 12 gives 2.
		curIndex = arg2 % length;
		Log.i("curIndex",""+length);

		// 避免过度滑动界面容错处理
		if (ovalLayout != null && length > 1) {
			// The old dot is cleared before the new one is set, so only one dot is highlighted at
			// a time.
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			oldIndex = curIndex;
		}
		title.setText(curIndex < titles.length ? titles[curIndex] : "");
		title.setSelected(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
