/*
 * Shows a City passed as the "product" extra, with its content text and a rotating image gallery.
 * Each picture name is prefixed with Config.image_url and handed to MyGallery with a 3000 ms
 * interval. A row of dot views marks the selected image. The UI is filled by a Runnable posted in
 * onCreate, which onDestroy removes.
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
import com.garnetix.wtcf.R;

public class MinuteCountAct extends Activity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	private ImageView back;
	private TextView content;
	private City city;
	LinearLayout ovalLayout;// 装载圆点的容器
	private LinearLayout grallLinear;
	private MyGallery gallery;
	/**
	 * A single local drawable passed to the gallery with the URLs; its length of 1 is used as the
	 * count when the city has no pictures.
	 */
	private int[] imgStatic = { R.drawable.lunbo };
	/**
	 * Picture count used both for the number of dots and to wrap gallery positions.
	 */
	private int length;
	private int curIndex = 0;// 当前图片的索引号
	private int oldIndex = 0;// 前一幅图片的索引号
	private String[] mris;
	private Handler handler = null;
	String htmlContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minute_count);
		content = (TextView) findViewById(R.id.eventmescontent);

		back = (ImageView) findViewById(R.id.eventmesback);
		back.setOnClickListener(this);

		grallLinear = (LinearLayout) findViewById(R.id.gralinear);
		gallery = (MyGallery) findViewById(R.id.countgallery);

		ovalLayout = (LinearLayout) findViewById(R.id.eventcouovalLayout);
		handler = new Handler();
		city = (City) this.getIntent().getSerializableExtra("product");

		handler.post(runnableUi);

	}

	Runnable runnableUi = new Runnable() {

		@Override
		public void run() {
			// With an empty picture list mris stays null, so length falls to imgStatic.length,
			// which is 1.
			content.setText(city.getContent());
			if (!city.getList_pic().isEmpty()) {
				grallLinear.setVisibility(View.VISIBLE);
				mris = new String[city.getList_pic().size()];
				for (int i = 0; i < city.getList_pic().size(); i++) {
					mris[i] = Config.image_url + city.getList_pic().get(i);

				}
			}
			// Example: three pictures give length 3, but no pictures give length 1, so the dot
			// area is collapsed.
			length = mris != null ? mris.length : imgStatic.length;
			gallery.start(MinuteCountAct.this, mris, imgStatic, 3000);
			gallery.setOnItemSelectedListener(MinuteCountAct.this);
			initOvalLayout();

		}
	};

	/**
	 * 初始化圆点，默认图片为第一张
	 */
	private void initOvalLayout() {
		// Dots are sized from the container height; for a 50 px row each dot is 35 px square with
		// 10 px side margins.
		int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
		int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				Ovalheight, Ovalheight);
		layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
		// With fewer than two images there is nothing to page between, so the dot row's height is
		// set to 0.
		if (ovalLayout != null && length < 2) {
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			// 创建控制(点)View对象并添加进“点区”
			for (int i = 0; i < length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				ovalLayout.addView(v);
			}
			// 设置第一个控制点为选中状态
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eventmesback:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Gallery positions can exceed the picture count, so they are wrapped; position 7 with 3
		// pictures gives dot 1.
		curIndex = position % length;
		if (ovalLayout != null && length > 1) {
			// Resets the previous dot before highlighting the new one, so only one dot is ever
			// highlighted.
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			ovalLayout.getChildAt(curIndex)
					.setBackgroundResource(R.drawable.hui);
			oldIndex = curIndex;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		// Removes the posted UI Runnable in case it has not run yet when the activity is
		// destroyed.
		handler.removeCallbacks(runnableUi);
		super.onDestroy();
	}

}
