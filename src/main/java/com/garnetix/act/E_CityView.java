/*
 * Shows one city category: a header with the city name and category title, an auto-scrolling
 * banner whose dot row and caption follow the selected picture, and a grid of sub-items. onCreate
 * reads the City extra, wires the views, starts the banner and launches a background thread that
 * fetches the category's City list through HttpUrlConnect.GetCityClassify. That thread stores the
 * list in cities and sends message 0, and the main-thread handler then picks the icon and label
 * arrays for category_id and builds the grid adapter. Tapping a grid cell opens CityVipmesactList
 * with that cell's City, and the banner timer is paused in onStop and resumed in onRestart.
 */
package com.garnetix.act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.adapter.CityViewAdapter;
import com.garnetix.entiy.City;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import java.util.List;

/**
 * 城市分类页面（景点推荐、网站推荐等）
 */
public class E_CityView extends SwipeBackActivity implements View.OnClickListener {
	private String cityId;
	private String language;
	/**
	 * Category code taken from the City extra's information id; the fetch sends it, and the
	 * handler compares it against seven fixed codes to choose the icon and label arrays.
	 */
	private String category_id;
	private CusGridView gridview;
	private TextView tvcheckCity;
	private TextView textCity;
	private String viewTitle;
	/**
	 * Icon array handed to the grid adapter: first the "cityImage" extra, then replaced in the
	 * handler when category_id matches one of the known codes.
	 */
	int[] image;
	/**
	 * Labels paired with image; stays null unless category_id matches a known code.
	 */
	String[] titlelist;
	private ImageView ivMenu;
	private TextView title;
	private MyGallery gallery;
	LinearLayout ovalLayout; // 圆点容器
	// 图片id的数组
	private int[] imageId = new int[] { R.drawable.lunbo1, R.drawable.lunbo2,
			R.drawable.lunbo3, R.drawable.lunbo4, R.drawable.lunbo5 };
	// 图片标题
	private String[] titles = new String[] { "Tour - Brussels",
			"Tour - Chengdu", "Tour-Foreign city", "Tour - Seoul",
			"Tour - Yangzhou" };
	private int curIndex = 0; // 当前选中的图片下标
	private int oldIndex = 0; // 上一次选中的图片下标

	// 城市分类数据
	List<City> cities;
	private SharedPreferences spf;
//	城市试讲-景点推荐城市印象
	int cityImage[] = { R.drawable.csgg_lsjz, R.drawable.csgg_zrjg,
			R.drawable.csgg_bwg, R.drawable.csgg_gc, R.drawable.csgg_cszt,
			R.drawable.csgg_xctj, R.drawable.xtzs_bjjd, R.drawable.xtzs_jtzs };
//	城市试讲-景点推荐城市印象文字
	String cityTitle[] = { "New attractions", "History Building", "Natural Landscape", "Park & Zoo", "Museum",
			"Square", "City Tour", "Travel Recommend" };
//	城市试讲-网站推荐图片
	int cityImage1[] = { R.drawable.xtzs_xjjd, R.drawable.xtzs_zshzc,
			R.drawable.xtzs_qnls, R.drawable.xtzs_bjjd, R.drawable.xtzs_jtzs,
			R.drawable.xtzs_njl, R.drawable.xtzs_yyty, R.drawable.xtzs_zszn };
//	城市试讲-网站推荐文字
	String cityTitle2[] = { "Hotel", "Accommodation with breakfast", "Hostel", "Convenient Hotel", "Family Message",
			"Farmhouse", "Camping", "Accommodation Guide" };
//	城市试讲-娱乐体验图片
	int cityImage3[] = { R.drawable.yxty_gjy, R.drawable.yxty_yywd,
			R.drawable.yxty_yszl, R.drawable.yxty_tyyd, R.drawable.yxty_lysl,
			R.drawable.yxty_jrqd, R.drawable.yxty_csysh };
//	城市试讲-娱乐体验文字
	String cityTitle3[] = { "Opera House & Cinema", "Music and Dance", "Art Exhibition",
			"Sports Activities", "Recuperate Salon", "Festival",
			"City Nightlife" };
//	城市试讲-购物天堂
	int cityImage4[] = { R.drawable.gwtt_bhsc, R.drawable.gwtt_bxj,
			R.drawable.gwtt_dxsyq, R.drawable.gwtt_gwsq, R.drawable.gwtt_js,
			R.drawable.gwtt_jpd, R.drawable.gwtt_zhlzh, R.drawable.gwtt_msd,
			R.drawable.gwtt_msd };
//	城市试讲-购物天堂文字
	String cityTitle4[] = { "Department Store", "Walk Street", "Big Business Circle", "Shopping Business Circle",
			"Bazaar", "Boutique &  Luxury Shops", "Duty-Free Shop", "The bazaar",
			"China Time-honored Brand" };
//	城市试讲-美食美酒
	int cityImage5[] = { R.drawable.msmj_ddms, R.drawable.msmj_ct,
			R.drawable.msmj_kft, R.drawable.msmj_jb, R.drawable.msmj_tsmsj };
//	城市试讲-美食美酒文字
	String cityTitle5[] = { "Local Food", "Restaurant", "Coffee", "Bar", "Characteristic Food Court" };
//	城市试讲-优惠信息
	int cityImage6[] = { R.drawable.yhxx_jdzk, R.drawable.yhxx_pwyd,
			R.drawable.yhxx_gwcb, R.drawable.yhxx_ctyh, R.drawable.yhxx_lxtc,
			R.drawable.yhxx_hkyh, R.drawable.yhxx_zctc, R.drawable.yhxx_bxgm };
//	城市试讲-优惠信息文字
	String cityTitle6[] = { "Hotel Discount", "Ticket Reservation", "Shopping", "Restaurant Discount", "Tour Package",
			"Air Discount", "Car Rent", "Insurance" };
//	城市试讲-城市咨询
	int cityImage7[] = { R.drawable.cszx_csjs, R.drawable.cszx_lyxw,
			R.drawable.cszx_szjt, R.drawable.cszx_qzbl, R.drawable.cszx_hbdh,
			R.drawable.cszx_dtzn, R.drawable.cszx_qhgl, R.drawable.cszx_jjbz,
			R.drawable.cszx_lxwm, R.drawable.cszx_rjxz, R.drawable.cszx_mzwh,
			R.drawable.cszx_lygw };
//	城市试讲-城市咨询文字
	String cityTitle7[] = { "City Introduction", "Tour News", "Traffic", "Visa", "Currency Exchange", "Map Guide",
			"Climate", "Emergency Help", "contact us", "Entry Requirements", "Folk Culture",
			"Tour Shopping" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_checkcity_mes_act);

		// The app-wide language saved under "LANGUAGE" ("" when none), passed on to
		// GetCityClassify. commit() writes synchronously.
		spf = getSharedPreferences("language", MODE_PRIVATE);
		language = SPFutil.getConfigure("LANGUAGE", this);
		spf.edit().putString("language", language).commit();

		Intent intent = getIntent();
		City city = (City) intent.getSerializableExtra("city");
		// The City extra is required, because its city id, information id and title are all
		// dereferenced here, so a launch without it fails inside onCreate.
		cityId = city.getCity_id().toString();
		category_id = city.getInformation_id().toString();
		String citytitle = intent.getStringExtra("CityName");
		viewTitle = city.getTitle().toString();
		image = intent.getIntArrayExtra("cityImage");
		gridview = (CusGridView) findViewById(R.id.e_checkcityGrid);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(E_CityView.this,
						CityVipmesactList.class);
				// Forwards the tapped cell's City from the adapter under the same "city" key this
				// screen reads its own extra from.
				City c = (City) parent.getAdapter().getItem(position);
				intent.putExtra("city", c);
				startActivity(intent);
			}
		});
		tvcheckCity = (TextView) findViewById(R.id.tvcheckCity);
		textCity = (TextView) findViewById(R.id.textCity);
		title = (TextView) findViewById(R.id.mesacttitle);
		ivMenu = (ImageView) findViewById(R.id.ivMenu);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ivMenu.setOnClickListener(this);
		textCity.setText(citytitle);
		tvcheckCity.setText(viewTitle);
		// 图片轮播控件
		gallery = (MyGallery) findViewById(R.id.adgallery);
		// 动态创建点
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);
		// 设置图片选中监听
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Banner positions can run past the picture count, so the index is wrapped: with 5
			// pictures, position 12 gives curIndex 2, dot 2 turns hui, the previously lit dot
			// turns bai and the caption becomes titles[2]. This relies on initOvalLayout having
			// added one dot per picture with dot 0 lit, matching oldIndex 0.
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// 把位置对图片长度取余
				curIndex = position % imageId.length;
				// 如果图片片可用,则让当前位置的那个点可用,以前的点不可用.
				if (ovalLayout != null && imageId.length > 1) {
					// 设定点
					ovalLayout.getChildAt(oldIndex) // 获得指定位置的view ,
							// 老的那个点不可用
							.setBackgroundResource(R.drawable.bai);

					ovalLayout.getChildAt(curIndex).setBackgroundResource(
							R.drawable.hui); // 当前图片可用,当前的点可用
					oldIndex = curIndex; // 老的 指向 当前的下标,用于下次用老的不可用,当前可用.
				}
				// 给图片title设置标题
				title.setText(titles[curIndex]);

				// 设置TextView为marquee状态，那么也就是TextView能够进行水平滚动了
				title.setSelected(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		// Dots are built before the banner starts, since the selection listener looks them up by
		// index; the banner then advances every 3000 ms.
		initOvalLayout(); // 初始化圆点
		gallery.start(this, null, imageId, 3000);

		// 使用线程
		new Thread(new Runnable() {
			@Override
			public void run() {// 城市试讲里GridView填充项展示
				// Runs off the main thread and stores the result in the shared cities field; the
				// empty message then hands control to the handler on the main thread, the only
				// place the grid is touched.
				cities = HttpUrlConnect.GetCityClassify(cityId, language,
						category_id, E_CityView.this);
				handl.sendEmptyMessage(0);
			}
		}).start();

	}

	// 設置圓點圖示
	private void initOvalLayout() {
		// Dot size and spacing come from the container's layout height: a 20 px container gives 14
		// px square dots with 4 px on each side. One dot per picture is added, all bai, then dot 0
		// turns hui. With fewer than two pictures the container is collapsed to zero height
		// instead.
		if (ovalLayout != null && imageId.length < 2) {
			// 图片数量小于2.点的容器的区域
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			// 计算圆点的高
			int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
			// 圆点间隔 为高度的五分之一
			int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Ovalheight, Ovalheight);
			// 点的间隔
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);

			for (int i = 0; i < imageId.length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai); // 默认都是不可用的状态
				ovalLayout.addView(v);
			}
			// 默认第一个点是可用的
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}

	@Override
	protected void onStop() {
		// Pausing here and resuming in onRestart, not onStart, means the timer's first run comes
		// from gallery.start in onCreate.
		gallery.stopTimer(); // 停止轮播
		super.onStop();
	}

	@Override
	protected void onRestart() {
		gallery.startTimer(); // 恢复轮播
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		super.onDestroy();
	}

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there.
	 * Message 0 means the fetch is done: a matching category code replaces image and titlelist
	 * with its own pair, and the adapter is built from cities and these arrays. If no code
	 * matches, the intent's icon array is used with null labels.
	 */
	private Handler handl = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				if (category_id.equals("10002")) {
//					景点推荐
					image = cityImage;
					titlelist = cityTitle;
				}
				if (category_id.equals("10004")) {
//					网站推荐
					image = cityImage1;
					titlelist = cityTitle2;
				}
				if (category_id.equals("10003")) {
//					娱乐体验
					image = cityImage3;
					titlelist = cityTitle3;
				}
				if (category_id.equals("10006")) {
//					购物天堂 
					image = cityImage4;
					titlelist = cityTitle4;
				}
				if (category_id.equals("10005")) {
//					美食美酒
					image = cityImage5;
					titlelist = cityTitle5;
				}
				if (category_id.equals("10008")) {
//					优惠信息
					image = cityImage6;
					titlelist = cityTitle6;
				}
				if (category_id.equals("10007")) {
//					城市咨询
					image = cityImage7;
					titlelist = cityTitle7;
				}

				CityViewAdapter adapter = new CityViewAdapter(E_CityView.this,
						cities, image, titlelist);
				gridview.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			}

		};
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The menu icon closes this screen.
		case R.id.ivMenu:
			this.finish();
			break;
		}

	}

}
