/*
 * Topic page with an auto-playing image gallery, indicator dots, a brief text, and a grid of
 * sub-items. A worker thread fetches the topic by the "SPECIALID" extra and posts message 0. The
 * main-thread handler then fills the texts and grid, starts the gallery, and builds one dot per
 * picture. galllength, set by the handler, is shared by initOvalLayout and onItemSelected to map
 * gallery positions to dots and captions. The intro button swaps the main content for a
 * description panel, which back and the back key close first. Grid taps open SpecialDetail, or
 * NullPage when offline.
 */
package com.garnetix.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.entiy.SpecialTopics;
import com.garnetix.server.Help_Class;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomHoldView;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

/**
 * @Description:主题详情
 */
public class SpecialMessage extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {

	ProgressBar special_progress;
	CusGridView special_gridView;
	TextView special_Intro_content;
	TextView special_special_desc;
	TextView special_Intro_title, special_tvTitle, special_galltitle,
			special_title;
	ImageView special_Intro_detail;
	RelativeLayout special_realcontent;
	LinearLayout special_ovalLayout;

	HttpUrlConnect connect;

	private MyGallery gallery;
	/**
	 * Hold the index of the highlighted dot and the one highlighted before it, so a selection
	 * change only repaints those two dots.
	 */
	private int curIndex = 0;
	private int oldIndex = 0;

	/**
	 * Number of gallery pictures, kept at least 1; it starts at 1 until the fetch returns.
	 */
	int galllength = 1;
	String special_id;
	SpecialTopics specialtopic = null;

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// A fetch that ends after the user left reaches no view.
			if (isFinishing()) {
				return;
			}
			if (msg.what == 0) {
				if (specialtopic != null) {
					// 设置头部文字
					special_tvTitle.setText(specialtopic.special_title);
					// 设置主题简介
					special_Intro_content.setText(specialtopic.special_brief);
					// 获得长度
					galllength = specialtopic.pic_url.length == 0 ? 1
							: specialtopic.pic_url.length;
					// 设置详情
					special_gridView.setAdapter(new CustomAdapter<String[]>(
							SpecialMessage.this, specialtopic.detail_list,
							R.layout.special_item, 30) {
						@Override
						public void convert(CustomHoldView helper,
								String[] item, int position) {
							helper.setRoundImageByUrl(R.id.special_item_img,
									item[0]);
							helper.setText(R.id.special_item_title, item[1]);
						}
					});
					gallery.start(SpecialMessage.this,
							specialtopic.pic_url,
							new int[] { R.drawable.milantopics }, 3000);
				} else {
					// When the fetch fails, the gallery is started with null in place of URLs and
					// only the bundled drawable array.
					gallery.start(SpecialMessage.this, null,
							new int[] { R.drawable.milantopics }, 3000);
				}
				// 初始化焦点
				initOvalLayout();
				special_progress.clearAnimation();
				special_progress.setVisibility(View.GONE);
			}
		};
	};
	Runnable run = new Runnable() {

		@Override
		public void run() {
			specialtopic = HttpUrlConnect.getSpecialTopic(SpecialMessage.this,
					special_id);
			handler.sendMessage(handler.obtainMessage(0));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special);
		special_id = getIntent().getStringExtra("SPECIALID");
		initView();
		// 主标题
		special_title.setText(getIntent().getStringExtra("CITYNAME"));
		// 启动子线程
		new Thread(run).start();
	}

	/**
	 * @Description: 初始化控件
	 */
	public void initView() {
		connect = new HttpUrlConnect();
		gallery = (MyGallery) findViewById(R.id.special_Gallery);
		gallery.setOnItemSelectedListener(this);
		special_ovalLayout = (LinearLayout) findViewById(R.id.special_ovalLayout);
		special_galltitle = (TextView) findViewById(R.id.special_galltitle);
		special_progress = (ProgressBar) findViewById(R.id.special_progress);
		special_Intro_content = (TextView) findViewById(R.id.special_Intro_content);
		special_title = (TextView) findViewById(R.id.special_title);
		special_Intro_detail = (ImageView) findViewById(R.id.special_Intro_detail);
		special_Intro_detail.setOnClickListener(this);
		special_Intro_detail.setImageResource(BaseApplication.TextValue.specialDetail);
		special_realcontent = (RelativeLayout) findViewById(R.id.special_realtive2);
		special_special_desc = (TextView) findViewById(R.id.special_special_desc);
		special_gridView = (CusGridView) findViewById(R.id.special_gridView);
		special_gridView.setOnItemClickListener(this);
		special_Intro_title = (TextView) findViewById(R.id.special_Intro_title);
		special_tvTitle = (TextView) findViewById(R.id.special_tvTitle);
	}

	public void back(View v) {
		// The first back press closes the description panel and restores the main content; only a
		// second press leaves the screen.
		if (special_special_desc.getVisibility() == View.VISIBLE) {
			special_special_desc.setVisibility(View.GONE);
			special_realcontent.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits the action to the first key event, so holding back does not
		// close the panel and then finish at once.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (special_special_desc.getVisibility() == View.VISIBLE) {
				special_special_desc.setVisibility(View.GONE);
				special_realcontent.setVisibility(View.VISIBLE);
			} else {
				finish();
			}
		}
		return false;
	}

	/**
	 * 当销毁Activity时，销毁此类
	 */
	@Override
	protected void onDestroy() {
		// gallery is cleared after recycling; onStop has already run by this point, so the timer
		// calls do not see null.
		gallery.recycle();
		gallery = null;
		handler.removeCallbacks(run);
		super.onDestroy();
	}

	/**
	 * 当停止Activity时，关闭自动播放重绘的Timer
	 */
	@Override
	protected void onStop() {
		// Pairs with onRestart: the gallery timer is stopped while the screen is hidden and
		// started again when it returns.
		gallery.stopTimer();
		super.onStop();
	}

	/**
	 * 当重新进入Activity时，启动启动自动播放重绘的Timer
	 */
	@Override
	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The gallery position can exceed the picture count, so it is wrapped: position 10 with 4
		// pictures gives index 2. Dot oldIndex is reset and dot 2 is highlighted. With a single
		// picture the dots are left alone.
		curIndex = position % galllength;
		if (special_ovalLayout != null && galllength > 1) {
			special_ovalLayout.getChildAt(oldIndex).setBackgroundResource(
					R.drawable.bai);
			special_ovalLayout.getChildAt(curIndex).setBackgroundResource(
					R.drawable.hui);
			oldIndex = curIndex;
		}
		// The caption is taken from the detail title array at the same wrapped index.
		if (specialtopic != null && specialtopic.special_detail_title.length > 0) {
			special_galltitle
					.setText(specialtopic.special_detail_title[curIndex]);
			special_galltitle.setSelected(true);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.special_Intro_detail:
			special_realcontent.setVisibility(View.GONE);
			special_special_desc.setVisibility(View.VISIBLE);
			if (specialtopic != null) {
				// Text is filled only if the fetch succeeded; otherwise the panel opens with
				// whatever it already shows.
				special_special_desc.setText(specialtopic.special_desc);
			}
			break;
		}
	}

	/**
	 * 产生焦点
	 */
	private void initOvalLayout() {
		// Sets the dot row's layout height to 0 when galllength is below 1 and returns before
		// adding any dots.
		if (special_ovalLayout != null && galllength < 1) {
			ViewGroup.LayoutParams param = special_ovalLayout.getLayoutParams();
			param.height = 0;
			return;
		}
		if (special_ovalLayout != null) {
			// Dot size and spacing come from the row's layout height: a height of 40 gives
			// 28-pixel square dots with 8-pixel left and right margins.
			int Ovalheight = (int) (special_ovalLayout.getLayoutParams().height * 0.7);
			int Ovalmargin = (int) (special_ovalLayout.getLayoutParams().height * 0.2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					Ovalheight, Ovalheight);
			layoutParams.setMargins(Ovalmargin,0, Ovalmargin, 0);
			for (int i = 0; i < galllength; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				special_ovalLayout.addView(v);
			}

			// The first dot starts highlighted, matching the initial curIndex and oldIndex of 0.
			special_ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 跳转内页
		String[] value = (String[]) ((Adapter) parent.getAdapter())
				.getItem(position);
		if (Help_Class.isNetworkConnected(this)) {
			Intent i = new Intent(this, SpecialDetail.class);
			i.putExtra("SPECIALDETAILID", value[2]);
			startActivity(i);
		} else {
			// Offline, the target class is stored in BaseApplication.activityclass and NullPage is
			// opened with the same detail id extra, plus the "SPECIALMESSAGE" marker.
			BaseApplication.activityclass = SpecialDetail.class;
			Intent intent = new Intent(this, NullPage.class);
			intent.putExtra("NULLSIGN", "SPECIALMESSAGE");
			intent.putExtra("SPECIALDETAILID", value[2]);
			startActivity(intent);
		}
	}
}
