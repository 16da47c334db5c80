/*
 * Lists the cities from Config in a grid beneath an auto-scrolling banner with its dot row and
 * caption, plus an alphabet side bar. onCreate wires the views, starts the banner, builds the dots
 * and sizes the grid from the screen width. Tapping a city opens MilanAct when the network is up
 * and NullPage otherwise, while touching a letter on the side bar jumps the grid to the first city
 * with that head char and flashes the letter in tvShow, which handler hides 300 ms later. The
 * search icon opens E_CityVipSearch and the back icon finishes the screen.
 */
package com.garnetix.act;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.adapter.GridViewAdapter;
import com.garnetix.server.Config;
import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.StringHelper;
import com.garnetix.wtcf.ui.view.LetterChangeListener;
import com.garnetix.wtcf.ui.view.MySideBar;
import com.garnetix.wtcf.R;

public class E_CityVipAct extends FragmentActivity implements
		LetterChangeListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
	private GridView internalGrid;
	private ImageView leftCitySearch;
	private MyGallery gallery;
	private MySideBar mysidebarzm;
	/**
	 * Overlay showing the letter touched on the side bar; hidden at start and again after each
	 * letter change.
	 */
	private TextView tvShow;
	private TextView title;
	private ImageView e_city_back;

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_cityvip_activity);

		mysidebarzm = (MySideBar) findViewById(R.id.e_myView);

		title = (TextView) findViewById(R.id.title);
		tvShow = (TextView) findViewById(R.id.e_tvShowCity);
		leftCitySearch = (ImageView) findViewById(R.id.leftCitySearch);
		internalGrid = (GridView) findViewById(R.id.e_mygv);
		// 图片轮播控件
		gallery = (MyGallery) findViewById(R.id.adgallery);
		// 动态创建点
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

		leftCitySearch.setOnClickListener(this);
		
		e_city_back = (ImageView) findViewById(R.id.e_city_back);
		e_city_back.setOnClickListener(this);

		mysidebarzm.setOnTouchingLetterChangedListener(this);
		internalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				 // 有网络时进入城市页面，否则进入无网络提示页面
				 if (Help_Class.isNetworkConnected(E_CityVipAct.this)) {
					// Position indexes Config.e_internalTitle and Config.e_cityid in parallel, and
					// the grid adapter shows the same title array, so the two arrays must stay
					// aligned.
					Intent intent = new Intent(E_CityVipAct.this,MilanAct.class);
					intent.putExtra("CityName", Config.e_internalTitle[position]);
					intent.putExtra("CITYID", Config.e_cityid[position]);
					startActivity(intent);

				} else {
					// Without a network the target activity is recorded in
					// BaseApplication.activityclass, and NullPage receives the same city extras
					// plus a NULLSIGN marker.
					BaseApplication.activityclass = MilanAct.class;

					Intent i = new Intent(E_CityVipAct.this, NullPage.class);
					i.putExtra("NULLSIGN", "CITYVIPACT");
					i.putExtra("CityName", Config.e_internalTitle[position]);
					i.putExtra("CITYID", Config.e_cityid[position]);
					startActivity(i);
				}
			}
		});

		gallery.start(this, null, imageId, 3000);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The activity is registered as the banner's selection listener only after the dots exist,
		// because onItemSelected looks them up by index.
		initOvalLayout(); // 初始化圆点
		gallery.setOnItemSelectedListener(this);
		
		internalGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		tvShow.setVisibility(View.GONE);
		// Each cell's size is the grid width divided by 3.55: on a 1080 px wide screen the grid is
		// 1004 px wide and a cell gets 282 px.
		GridViewAdapter gridView = new GridViewAdapter(this,
				Config.e_internalTitle, Config.e_internalImg,
				(int) ((dm.widthPixels * 0.93) / 3.55)); // 设置
		internalGrid.setAdapter(gridView);

		internalGrid.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) (dm.widthPixels * 0.93), RelativeLayout.LayoutParams.WRAP_CONTENT));

		// Places the overlay a sixth of the way down the screen and near mid-width: a 1080x1920
		// screen gives y 320 and x 459.
		tvShow.setY(dm.heightPixels / 6);
		tvShow.setX((float) (dm.widthPixels * 0.85) / 2.0F);

	}

	// 設置圓點圖示
	private void initOvalLayout() {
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
		gallery.stopTimer(); // 停止轮播
		super.onStop();
	}

	@Override
	protected void onRestart() {
		gallery.startTimer(); // 恢复轮播
		super.onRestart();
	}

	public int alphaIndexer(String s) {
		return 0;
	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftCitySearch:
			Intent intent = new Intent(this, E_CityVipSearch.class);
			this.startActivity(intent);
			break;
		case R.id.e_city_back:
			
			 this.finish();
			break;
		}
	}

	/**
	 * Runs on the main thread; message 1, sent delayed from onTouchingLetterChanged, hides the
	 * letter overlay.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// 隐藏选择透明页面
				tvShow.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	public void onTouchingLetterChanged(final String s, MotionEvent ev) {
		// 该字母首次出现的位置
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The spawned thread only posts back to handler, so the search and all view
				// updates run on the main thread. The scan stops at the first title whose head
				// char equals s and leaves the grid where it was when none matches; each call
				// queues its own hide message.
				handler.post(new Runnable() {
					@Override
					public void run() {
						for (int i = 0; i < Config.e_internalTitle.length; i++) {
							if (s.compareTo(StringHelper
									.getHeadChar(Config.e_internalTitle[i])) == 0) {
								internalGrid.setSelection(i);
								break;
							}
						}

						tvShow.setVisibility(View.VISIBLE);
						tvShow.setText(s);

						Message mes = new Message();
						mes.what = 1;
						handler.sendMessageDelayed(mes, 300);
					}
				});
			}

		}).start();
	}

	/**
	 * Wraps the banner position modulo the five pictures, e.g. position 7 lights dot 2, dims the
	 * previously lit dot and shows titles[2]; oldIndex starts at 0 to match the dot lit in
	 * initOvalLayout.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		
		// 把位置对图片长度取余
		curIndex = position % imageId.length;
		// 如果图片片可用,则让当前位置的那个点可用,以前的点不可用.
		if (ovalLayout != null && imageId.length > 1) {
			// 设定点
			ovalLayout.getChildAt(oldIndex) // 获得指定位置的view , 老的那个点不可用
					.setBackgroundResource(R.drawable.bai);

			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui); // 当前图片可用,当前的点可用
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
}
