/*
 * Shows one city's category page, with a looping banner gallery above a row of dot indicators and
 * a grid of sub-items loaded from the server. onCreate reads the City passed in the intent, wires
 * the views and starts the gallery. It then starts a background thread that fetches the item list
 * and posts message 0 to handl, which picks an icon array by category id and builds the grid
 * adapter on the main thread. Tapping a grid item opens CityVipmesactList with that item's City,
 * and the gallery timer is stopped in onStop, restarted in onRestart and released in onDestroy.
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
import android.util.Log;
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

public class CityView extends SwipeBackActivity implements View.OnClickListener {
	private ImageView ivMenu;
	/**
	 * Written by the loader thread and read by handl once message 0 arrives, so it is null until
	 * the request returns.
	 */
	List<City> cities;
	private TextView tvcheckCity, textCity, title;// 顶部的标题
	private CusGridView gridview;
	private MyGallery gallery;// 轮播图
	/**
	 * Icon array handed to the grid adapter; it starts as the intent's "cityImage" extra and is
	 * replaced when the category id matches one of the arrays below.
	 */
	int[] image;
	LinearLayout ovalLayout; // 圆点容器

	private String language;
	private SharedPreferences spf;

	private String category_id;
	private String cityId;
	private String viewTitle;

	private int[] imageId = new int[] { R.drawable.lunbo1, R.drawable.lunbo2, R.drawable.lunbo3, R.drawable.lunbo4,
			R.drawable.lunbo5 };

	// 图片标题集合
	private String[] titles = new String[] { "巡展-布鲁塞尔", "巡展-成都", "巡展-国外城市", "巡展-首尔", "巡展-扬州" };

	/**
	 * curIndex and oldIndex index both imageId and the dot views in ovalLayout; oldIndex lets the
	 * previous dot be reset before the new one is highlighted.
	 */
	private int curIndex = 0;// 默认当前图片
	private int oldIndex = 0;// 默认上一个图片

	int[] cityImage = { R.drawable.xtzs_jtzs, R.drawable.csgg_zrjg, R.drawable.csgg_bwg, R.drawable.xtzs_bjjd,
			R.drawable.csgg_gc, R.drawable.csgg_cszt, R.drawable.csgg_xctj, R.drawable.csgg_lsjz

	};

	int[] cityImage1 = { R.drawable.xtzs_xjjd, R.drawable.xtzs_zshzc, R.drawable.xtzs_qnls, R.drawable.xtzs_bjjd,
			R.drawable.xtzs_jtzs, R.drawable.xtzs_njl, R.drawable.xtzs_yyty, R.drawable.xtzs_zszn

	};

	int[] cityImage3 = { R.drawable.yxty_gjy, R.drawable.yxty_yywd, R.drawable.yxty_yszl, R.drawable.yxty_tyyd,
			R.drawable.yxty_lysl, R.drawable.yxty_jrqd, R.drawable.yxty_csysh

	};

	int[] cityImage4 = { R.drawable.gwtt_bhsc, R.drawable.gwtt_bxj, R.drawable.gwtt_dxsyq, R.drawable.gwtt_gwsq,
			R.drawable.gwtt_js, R.drawable.gwtt_jpd, R.drawable.gwtt_zhlzh, R.drawable.gwtt_msd,
			R.drawable.gwtt_msd

	};

	int[] cityImage5 = { R.drawable.msmj_ddms, R.drawable.msmj_ct, R.drawable.msmj_kft, R.drawable.msmj_jb,
			R.drawable.msmj_tsmsj

	};

	int[] cityImage6 = { R.drawable.yhxx_jdzk, R.drawable.yhxx_pwyd, R.drawable.yhxx_gwcb, R.drawable.yhxx_ctyh,
			R.drawable.yhxx_lxtc, R.drawable.yhxx_hkyh, R.drawable.yhxx_zctc, R.drawable.yhxx_bxgm

	};

	int[] cityImage7 = { R.drawable.cszx_csjs, R.drawable.cszx_lyxw, R.drawable.cszx_szjt, R.drawable.cszx_qzbl,
			R.drawable.cszx_hbdh, R.drawable.cszx_dtzn, R.drawable.cszx_qhgl, R.drawable.cszx_jjbz,
			R.drawable.cszx_lxwm, R.drawable.cszx_rjxz, R.drawable.cszx_mzwh, R.drawable.cszx_lygw };

	/**
	 * Created while the activity is built on the main thread, so it is bound to the main looper
	 * and the adapter is set there rather than on the loader thread.
	 */
	private Handler handl = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:

				Log.i("当前的分类ID", "" + category_id);
				// 按分类ID选择对应的图标集合
				if (category_id.equals("10002")) {

					image = cityImage;

				}
				if (category_id.equals("10004")) {

					image = cityImage1;

				}
				if (category_id.equals("10003")) {

					image = cityImage3;

				}
				if (category_id.equals("10006")) {

					image = cityImage4;
				}
				if (category_id.equals("10005")) {

					image = cityImage5;
				}
				if (category_id.equals("10008")) {

					image = cityImage6;
				}
				if (category_id.equals("10007")) {

					image = cityImage7;
				}

				// The banner captions in titles are passed along with the fetched cities and the
				// chosen icons.
				CityViewAdapter adapter = new CityViewAdapter(CityView.this, cities, image, titles);
				gridview.setAdapter(adapter);
				adapter.notifyDataSetChanged(); // 通知有变化

				break;

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.checkcity_mes_act);
		// The configured language is copied into the local "language" preferences file straight
		// away; commit() writes it synchronously.
		spf = getSharedPreferences("language", MODE_PRIVATE);
		// The app-wide language saved under "LANGUAGE" ("" when none).
		language = SPFutil.getConfigure("LANGUAGE", this);

		spf.edit().putString("language", language).commit();

		Intent intent = getIntent();
		City city = (City) intent.getSerializableExtra("city");
		// The intent must carry a City under "city"; its city id and information id become the
		// request parameters, and its title becomes the header text.
		cityId = city.getCity_id().toString();
		category_id = city.getInformation_id().toString();
		String citytitle = intent.getStringExtra("CityName");
		viewTitle = city.getTitle().toString();
		// This array is kept only if the category check in handl finds no match.
		image = intent.getIntArrayExtra("cityImage");

		gridview = (CusGridView) findViewById(R.id.checkcityGrid);
		// 去除gridview的选择效果
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// 给对应的gridview中的item添加单击监听事件
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				Intent intent = new Intent(CityView.this, CityVipmesactList.class);
				// The clicked position is resolved through the adapter, so the next screen
				// receives the City from the loaded list.
				City c = (City) arg0.getAdapter().getItem(arg2);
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
		gallery = (MyGallery) findViewById(R.id.adgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// The gallery loops, so positions grow past the array length; position 7 gives 7 %
				// 5 = 2, which selects the third image, the third dot and the third caption.
				curIndex = arg2 % imageId.length;
				// initOvalLayout creates no dots for fewer than two images, so dot children exist
				// only when this check passes.
				if (ovalLayout != null && imageId.length > 1) {
					ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
					ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
					oldIndex = curIndex;
				}
				title.setText(titles[curIndex]);
				title.setSelected(true);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// The dots must exist before the gallery starts, because selections index ovalLayout's
		// children.
		initOvalLayout();
		gallery.start(this, null, imageId, 3000);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network request runs off the main thread; the list is stored in the shared
				// field before the message is sent.
				cities = HttpUrlConnect.GetCityClassify(cityId, language, category_id, CityView.this);

				handl.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * 初始化圆点容器
	 */
	private void initOvalLayout() {
		// For two or more images, dot size comes from the container height; a 20 px container
		// gives 14 px square dots (20 × 0.7) with 4 px margins on each side (20 × 0.2), so
		// neighbours sit 8 px apart.
		if (ovalLayout != null && imageId.length < 2) {
			ovalLayout.getLayoutParams().height = 0;// 只有一张图片时不显示圆点布局
		} else if (ovalLayout != null) {
			// 默认圆点的尺寸是布局的0.7
			int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);

			// 圆点的左右边距是布局高度的0.2，由于每个圆点的右边距和左边距相等，相加则等与圆点的间距了
			int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);

			// One LayoutParams instance is shared by every dot view.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight, Ovalheight);
			// 左右边距为间距的一半
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < imageId.length; i++) {
				View v = new View(this);

				// 设置间距
				v.setLayoutParams(layoutParams);

				// 设置默认背景为小圆点
				v.setBackgroundResource(R.drawable.bai);

				// 将圆点添加到布局中
				ovalLayout.addView(v);
			}
			// 第一个圆点设为选中状态
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		} else {
			return;
		}
	}

	@Override
	protected void onStop() {
		// Stopping here and restarting in onRestart keeps the banner from advancing while the
		// screen is hidden.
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
		super.onDestroy();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		// The menu icon closes this screen.
		case R.id.ivMenu:
			finish();
			break;
		default:
			break;
		}
	}
}
