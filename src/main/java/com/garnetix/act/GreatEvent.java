/*
 * Shows advertised events as a timed image carousel above a paged list that Help_Class tasks fill.
 * The carousel gets one dot per image in ovalLayout. onItemSelected moves the grey highlight and
 * the title as slides change, with curIndex and oldIndex keeping the highlight in step. The list
 * loads a first page at start and asks for another each time it auto-loads more. Tapping an item
 * opens its City in MinuteCountAct, or in NullPage when there is no network.
 */
package com.garnetix.act;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;
import com.garnetix.wtcf.R;

/**
 * 广告活动页面
 * 
 */
public class GreatEvent extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
	private SingleLayoutListView listView;
	ProgressBar baraa;
	private TextView title;
	private MyGallery gallery;

	private ImageView leftAction;

	LinearLayout ovalLayout;// 放园点的布局
	private TextView nullcontent;
	private int[] imageId = new int[] { // 图片Id数组

	R.drawable.huodong1,

	R.drawable.huodong2,

	R.drawable.huodong3,

	R.drawable.huodong4,

	R.drawable.huodong5

	};
	private String[] titles = new String[] { // 标题数组

	"",

	"",

	"",

	"",

	""

	};
	private int curIndex = 0; // 图片标题正在展示的Id

	private int oldIndex = 0; // 图片标题前一个Id

	/**
	 * Page number for load-more requests. It is raised before each request and is never reset in
	 * this class.
	 */
	private int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.event_activity);
		// Above API level 9 the main-thread policy is replaced with one that permits everything,
		// so work started on this thread is not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		title = (TextView) findViewById(R.id.eventtitle);
		leftAction = (ImageView) findViewById(R.id.eventleftAction);
		listView = (SingleLayoutListView) findViewById(R.id.lvEvent);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gallery = (MyGallery) findViewById(R.id.eventgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);
		nullcontent = (TextView) findViewById(R.id.event_nullContent);
		listView.setAutoLoadMore(true);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(false);
		listView.setOnItemClickListener(this);
		initOvalLayout();
		// The carousel timer started here is stopped in onStop and started again in onRestart, so
		// it only runs while the screen is visible.
		gallery.start(this, null, imageId, 3000);
		gallery.setOnItemSelectedListener(this);
		baraa = (ProgressBar) findViewById(R.id.processBar_df);
		// The first list load asks for page 0 with the refresh flag off. The progress bar and the
		// empty-content view are passed along for the task to use.
		new Help_Class.PageTaskActivityList(0, false, this, listView, "0", baraa, nullcontent).execute();
		leftAction.setOnClickListener(this);
		listView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				pageIndex++;

				new Help_Class.PageTaskActivityList(pageIndex, false, GreatEvent.this, listView, "0", baraa, nullcontent).execute();
			}
		});
		listView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {

			@Override
			public void onRefresh() {

				// Refresh passes -1 with the flag set, unlike the numbered page loads, and leaves
				// pageIndex untouched.
				new Help_Class.PageTaskActivityList(-1, true, GreatEvent.this, listView, "0", baraa, nullcontent).execute();
			}
		});
	}

	private void initOvalLayout() {

		// With fewer than two images no dots are made and the row collapses to zero height.
		// onItemSelected also skips the dots in that case, so getChildAt is never called on an
		// empty row.
		if (ovalLayout != null && imageId.length < 2) {
			ovalLayout.getLayoutParams().height = 0;
		} else if (ovalLayout != null) {
			// 根据图片张数，生成小圆点
			int Ovalheight = (int) (ovalLayout.getLayoutParams().height * 0.7);
			int Ovalmargin = (int) (ovalLayout.getLayoutParams().height * 0.2);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight, Ovalheight);
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < imageId.length; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				ovalLayout.addView(v);
			}
			// The first dot starts grey to match oldIndex, which starts at 0.
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}

	protected void onStop() {
		gallery.stopTimer();
		super.onStop();
	}

	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eventleftAction:

			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		super.onDestroy();
		unregisterReceiver(Help_Class.dynamicReveiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (Help_Class.isNetworkConnected(GreatEvent.this)) {
			Intent intent = new Intent(GreatEvent.this, MinuteCountAct.class);
			// The adapter item must be a City, or the cast throws ClassCastException.
			intent.putExtra("product", (City) (((Adapter) parent.getAdapter()).getItem(position)));
			startActivity(intent);
		} else {
			// Offline, the intended target class is stored in BaseApplication. NullPage is then
			// opened with the same City and a sign naming this case.
			BaseApplication.activityclass = MinuteCountAct.class;
			Intent i = new Intent(this, NullPage.class);
			i.putExtra("NULLSIGN", "GREATEVENTDETAIL");
			i.putExtra("product", (City) (((Adapter) parent.getAdapter()).getItem(position)));
			startActivity(i);
		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position is wrapped into the image range. With five images, position 7 maps to slide
		// 2.
		curIndex = position % imageId.length;
		if (ovalLayout != null && imageId.length > 1) {
			// The previous dot is turned white and the new one grey, and the new index is
			// remembered for the next change.
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			oldIndex = curIndex;
		}
		title.setText(titles[curIndex]);
		title.setSelected(true);

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
