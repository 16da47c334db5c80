/*
 * Shows one City passed in the "product" extra: its title, its HTML content and, when it has
 * pictures, an image carousel with a row of indicator dots. onCreate binds the views, reads the
 * City and posts runnableUi to a Handler made on the main thread, so the carousel is built after
 * onCreate returns. runnableUi fills mris, sets length, starts the gallery, registers this
 * activity as its selection listener and then builds the dots. Each selection moves the highlight
 * between dots, and the lifecycle methods stop, restart and recycle the gallery.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.server.Config;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.R;

import net.tsz.afinal.FinalBitmap;

public class CityVipscalistmes extends Activity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {

	private ImageView leftCheckO;
	private MyGallery gallery;
	private int length;// 图片轮播的数组长度
	private String[] mris;
	LinearLayout ovalLayout;
	private int curIndex = 0;// 图片轮没定当前显示图片
	private int oldIndex = 0;// 图片轮播所要滑动到的下标值
	private TextView title;
	private TextView content;
	private LinearLayout grallLinear;//轮播上层的布局
	private City city;
	String htmlContent = "";
	
	private int[] imgStatic = {R.drawable.lunbo };// 默认的轮播图片
	private Handler handler = null;
	 ProgressBar bar ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.city_vipscalistmes);
		
		handler = new Handler();
		grallLinear = (LinearLayout) findViewById(R.id.laid);
		title = (TextView) findViewById(R.id.cityOrganizaTitle);
		content = (TextView) findViewById(R.id.listmestext);
		leftCheckO = (ImageView) findViewById(R.id.cityleftCheckO);
		leftCheckO.setOnClickListener(this);
		gallery = (MyGallery) findViewById(R.id.cityAdgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.cityOvalLayout);
		Intent intent = getIntent();
		city = (City) intent.getSerializableExtra("product");
		// getSerializableExtra returns null when "product" is absent, and every later step reads
		// city, so callers must always supply it.
		title.setText(city.getTitle());
		// The caller gets back the same intent it sent.
		setResult(RESULT_OK, intent);
		content.setText(Html.fromHtml(city.getContent()));
		handler.post(runnableUi);
	}

	// 轮播初始化
		private void initOvalLayout() {
			
			// Dot size and spacing come from the row's layout height; for a height of 20 px each
			// dot is 14 x 14 with 4 px margins on both sides.
			int Ovalheight = (int) ((ovalLayout.getLayoutParams().height)*0.7);
			int Ovalmargin = (int) ((ovalLayout.getLayoutParams().height)*0.2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Ovalheight, Ovalheight);
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			if (ovalLayout == null || length < 2) {
				ovalLayout.getLayoutParams().height = 0;
			} else {
				// Adds one white dot per picture, so child index i matches picture i in the modulo
				// mapping used by onItemSelected.
				for (int i = 0; i < length; i++) {
					View v = new View(this);
					v.setLayoutParams(layoutParams);
					v.setBackgroundResource(R.drawable.bai);
					ovalLayout.addView(v);
				}
				// The first dot starts highlighted, matching oldIndex's initial value of 0.
				ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
			}

		}
		// 设置轮播数据
				Runnable runnableUi = new Runnable() {// UI线程从而实现界面的更新
							@Override
							public void run() {// 在run()方法执行具体的界面更新
								if(!city.getList_pic().isEmpty()){
									// The carousel area is made visible only when there are
									// pictures to show.
									grallLinear.setVisibility(View.VISIBLE);
									FinalBitmap.create(CityVipscalistmes.this);// 初始化FinalBitmap模块
									mris = new String[city.getList_pic().size()];
									for(int i = 0;i<city.getList_pic().size();i++){
										// The server's relative picture paths are turned into full
										// URLs by prefixing Config.image_url.
										mris[i] = Config.image_url+city.getList_pic().get(i);
									}
									// mris was just filled, so length is the picture count here.
									length = (mris != null) ? mris.length:imgStatic.length ;// 动态取得数据源的长度
									gallery.start(CityVipscalistmes.this, mris,imgStatic, 3000);
									// The listener is attached before initOvalLayout runs, but
									// both run in the same main-thread task, so the dots exist
									// before any later selection callback.
									gallery.setOnItemSelectedListener(CityVipscalistmes.this);
									initOvalLayout();
								}
							}

						};

	
	@Override
	protected void onStop() {
		// The gallery timer is paused while the screen is hidden; onRestart runs only after a stop
		// and starts it again.
		gallery.stopTimer();
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.cityleftCheckO:
			this.finish();

			break;

		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		// 回收GALLERY内的BITMAP、HASHMAP和图片数组
		if(!city.getList_pic().isEmpty()){
			// recycle is called only when the list is non-empty, the same test that decides
			// whether runnableUi started the gallery.
			gallery.recycle();
		}
		
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		// Gallery positions are wrapped onto picture indexes; with 3 pictures, position 7 gives 7
		// % 3 = 1, so the second dot lights up.
		curIndex = arg2 % length;

		// 避免过度滑动界面容错处理
		if (ovalLayout != null && length > 1) {
			// The previously lit dot is reset before the new one is lit, so exactly one dot stays
			// highlighted.
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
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
