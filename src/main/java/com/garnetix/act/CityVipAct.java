/*
 * Lists the cities from Config.internalTitle and Config.internalImg in a grid under a looping
 * banner with dot indicators, with an alphabet side bar for jumping through the list. Touching a
 * letter scrolls the grid to the first city whose head character matches and briefly shows the
 * letter in tvShow, which handler hides again through message 1 after 300 ms. Tapping a city opens
 * MilanAct with its name and id when the network is connected, and NullPage with the same extras
 * otherwise. The banner timer follows the same stop, restart and recycle steps as the other
 * gallery screens.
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

public class CityVipAct extends FragmentActivity implements LetterChangeListener,
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	private GridView internalGrid;
	private MySideBar mysidebarzm;
	private TextView tvShow;
	private ImageView cityvipback;
	private ImageView leftCitySearch;
	private MyGallery gallery;
	
	LinearLayout ovalLayout; // 圆点容器
	private TextView title; // 标题

	private int[] imageId = new int[] { R.drawable.lunbo1, R.drawable.lunbo2, R.drawable.lunbo3, R.drawable.lunbo4,
			R.drawable.lunbo5 };

	// 图片标题集合
	private String[] titles = new String[] { "", "", "", "", ""};

	private int curIndex = 0;// 默认当前图片
	private int oldIndex = 0;// 默认上一个图片
	int oldscoY;
	int scoY;

	/**
	 * Bound to the main looper because it is created during construction; message 1 hides the
	 * letter overlay.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				tvShow.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cityvip_activity);
		mysidebarzm = (MySideBar) findViewById(R.id.z_myView);
		tvShow = (TextView) findViewById(R.id.z_tvShowCity);
		leftCitySearch = (ImageView) findViewById(R.id.leftCitySearch);
		internalGrid = (GridView) findViewById(R.id.gv);
		gallery = (MyGallery) findViewById(R.id.adgallery);
		title = (TextView) findViewById(R.id.title);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);


		// 去除gridview的选择效果
		internalGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The letter overlay starts hidden and appears only while the side bar is touched.
		tvShow.setVisibility(View.GONE);
		
		//返回键
		cityvipback = (ImageView) findViewById(R.id.cityvipback);
		cityvipback.setOnClickListener(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The grid takes 93% of the screen width, so a 1080 px screen gives (int) 1004.4 = 1004
		// px.
		internalGrid.setLayoutParams(new RelativeLayout.LayoutParams((int) (dm.widthPixels * 0.93),
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		// The overlay sits one sixth of the way down and at 42.5% of the width; on a 1080 px
		// screen, x = 459.
		tvShow.setY(dm.heightPixels / 6);
		tvShow.setX(((float) (dm.widthPixels * 0.85) / 2));
		
		// The item size is the grid width divided by 3.55; for a 1080 px screen that is 1004.4 /
		// 3.55 ≈ 282.9, truncated to 282.
		GridViewAdapter gridView = new GridViewAdapter(CityVipAct.this, Config.internalTitle, Config.internalImg,
				(int) ((dm.widthPixels * 0.93) / 3.55));
		internalGrid.setAdapter(gridView);

		gallery.start(this, null, imageId, 3000);
		
		initOvalLayout();

		// The listener is attached after initOvalLayout, so the dots already exist when selection
		// callbacks reach onItemSelected.
		gallery.setOnItemSelectedListener(CityVipAct.this);

		// 搜索按钮
		leftCitySearch.setOnClickListener(this);
		mysidebarzm.setOnTouchingLetterChangedListener(this);

		// GridView的item单击监听
		internalGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				// The network state picks the target screen; both branches pass the same city name
				// and id.
				if (Help_Class.isNetworkConnected(CityVipAct.this)) {
					Intent intent = new Intent(CityVipAct.this, MilanAct.class);
					
					// 将城市名称和ID传递到MilanAct中
					intent.putExtra("CityName", Config.internalTitle[arg2]);
					// arg2 indexes both Config.internalTitle and Config.cityid, so the two arrays
					// must share order and length.
					intent.putExtra("CITYID", Config.cityid[arg2]);

					startActivity(intent);
				} else {
					// 无网络时进入空页面
					BaseApplication.activityclass = MilanAct.class;
					Intent i = new Intent(CityVipAct.this, NullPage.class);
					i.putExtra("NULLSIGN", "CITYVIPACT");
					i.putExtra("CityName", Config.internalTitle[arg2]);
					i.putExtra("CITYID", Config.cityid[arg2]);
					startActivity(i);
				}
			}

		});

	}
	
	/**
	 * 初始化圆点容器
	 */
	private void initOvalLayout() {
		if (ovalLayout != null && imageId.length < 2) {
			ovalLayout.getLayoutParams().height = 0;// 只有一张图片时不显示圆点布局
		} else if (ovalLayout != null) {
			// 默认圆点的尺寸是布局的0.7
			int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);

			// 圆点的左右边距是布局高度的0.2，由于每个圆点的右边距和左边距相等，相加则等与圆点的间距了
			int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);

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
		
		//添加搜索监听
		case R.id.leftCitySearch:
			Intent intent = new Intent(CityVipAct.this, CityVipSearch.class);
			startActivity(intent);
			break;
		case R.id.cityvipback:
			finish();
			break;
		default:
			break;
		}		
	}

	@Override
	public void onTouchingLetterChanged(final String s, MotionEvent event) {
		// The scroll and overlay updates are posted to the main-thread handler.
		handler.post(new Runnable() {

			@Override
			public void run() {
				StringHelper sh = new StringHelper();
				// 定位到首字母相同的第一个城市
				for (int i = 0; i < Config.internalTitle.length; i++) {

					if (s.compareTo(sh.getHeadChar(Config.internalTitle[i])) == 0) {
						internalGrid.setSelection(i);

						break;

					}
				}

				tvShow.setVisibility(View.VISIBLE
								);
				tvShow.setText(s);
				Message mes = new Message();
				mes.what = 1;
				// Each letter change queues its own hide message 300 ms later; earlier queued
				// messages are not removed.
				handler.sendMessageDelayed(mes, 300);

			}
		});

	}
	
	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
		// The modulo maps the looping gallery position to the dot and caption index, so position
		// 12 gives 12 % 5 = 2.
		curIndex = arg2 % imageId.length;
		// Dots exist only for two or more images, which this check mirrors.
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

}
