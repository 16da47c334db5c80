/*
 * Shows one special topic's detail page, identified by the "SPECIALDETAILID" extra. onCreate binds
 * the views and starts a worker thread that fetches the topic into a shared field, then posts
 * message 0. On the main thread, the handler sets the title and fills the list with one row per
 * String[] item. It then hides the spinner whether or not the fetch returned data.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.entiy.SpecialTopics;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.ALLutil;
import com.garnetix.util.CustomHoldView;
import com.garnetix.util.MyListview;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

/**
 * @Description:专题详情
 */
public class SpecialDetail extends BaseActivity {

	String special_detail_id;
	TextView special_detail_title;
	ProgressBar special_detail_progress;
	MyListview listview;
	HttpUrlConnect connect;
	ALLutil util;
	ViewGroup.LayoutParams param;
	/**
	 * Written by the worker thread before it posts message 0; null means the fetch returned
	 * nothing, so the list stays empty.
	 */
	SpecialTopics specialdetail = null;

	Handler handler = new Handler() {

		// Posted from the worker thread but handled on the main thread, where the views may be
		// changed.
		public void handleMessage(Message msg) {
			// A fetch that ends after the user left reaches no view.
			if (isFinishing()) {
				return;
			}
			if (msg.what == 0) {
				if (specialdetail != null) {
					// 设置标题
					special_detail_title.setText(specialdetail.special_title);
					// 设置详情列表
					listview.setAdapter(new CustomAdapter<String[]>(
							SpecialDetail.this, specialdetail.detail_list,
							R.layout.special_detail_item, 0) {
						@Override
						public void convert(CustomHoldView helper,
								String[] item, int position) {
							ImageView img = (ImageView) helper
									.getView(R.id.special_detail_item_img);
							param = img.getLayoutParams();
							// Each row image is sized from screen height; for example, on a
							// 1920-pixel-tall screen the height becomes 1920 × 0.28125 = 540
							// pixels.
							param.height = (int) (util.getScreenHeight() * 0.28125);
							img.setLayoutParams(param);
							// item[0] is rendered as HTML text and item[1] is loaded as the image
							// URL.
							helper.setTextWithHtml(
									R.id.special_detail_item_content, item[0]);
							helper.setImageByUrl(
									R.id.special_detail_item_img, item[1]);
						}
					});
				}
				// Runs outside the null check, so the spinner disappears even when no data
				// arrived.
				special_detail_progress.clearAnimation();
				special_detail_progress.setVisibility(View.GONE);
			}
		};
	};

	Runnable run = new Runnable() {

		@Override
		public void run() {
			specialdetail = HttpUrlConnect.getSpecialTopicDetial(SpecialDetail.this,
					special_detail_id);
			handler.sendMessage(handler.obtainMessage(0));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_detail);
		special_detail_id = getIntent().getStringExtra("SPECIALDETAILID");
		initView();
		new Thread(run).start();
	}

	public void initView() {
		util=new ALLutil(this);
		connect = new HttpUrlConnect();
		special_detail_title = (TextView) findViewById(R.id.special_detail_title);
		listview = (MyListview) findViewById(R.id.special_detail_list);

		special_detail_progress = (ProgressBar) findViewById(R.id.special_detail_progress);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(run);
		super.onDestroy();
	}

	public void back(View v) {
		finish();
	}
}
