/*
 * Lists the entries of one category in one city, taken from the City in the launching intent, and
 * loads more pages as the user scrolls. Each load goes through Help_Class.PageTask, which gets the
 * list view, the city and category ids, the language setting, a progress bar and the empty-content
 * label. Tapping an item opens CityVipscalistmes with that City for a result and shows a second
 * progress bar until a successful result returns.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.getnetimage.CityItemAdapter;
import com.garnetix.server.Help_Class;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;
import com.garnetix.wtcf.R;

public class CityVipmesactList extends SwipeBackActivity {

	/**
	 * Request code for the detail screen; onActivityResult hides pb1 only when this code comes
	 * back with RESULT_OK.
	 */
	public final static int REQUSET = 1;// 启动requestcode

	private SingleLayoutListView myListView;
	/**
	 * The first load passes 0 directly, and load-more pre-increments this field, so its first
	 * request is page 2, then 3 and so on.
	 */
	private int pageIndex = 1;
	private TextView CategoryName;
	private String city_id;
	private String category_id;
	private ImageView leftAction;
	private ProgressBar pb, pb1;
	private String language;
	private TextView nullcontent;
	CityItemAdapter adapter;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cityvip_mes_actlist);
		language = SPFutil.getConfigure("LANGUAGE", this);
		// With every thread-policy check lifted on API levels above 9, network or disk work on the
		// main thread is not flagged.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		CategoryName = (TextView) findViewById(R.id.textMinute);
		pb = (ProgressBar) findViewById(R.id.processBar);
		pb1 = (ProgressBar) findViewById(R.id.processBar1);
		nullcontent = (TextView) findViewById(R.id.meslist_nullContent);
		// The caller must pass a serializable City under "city" with non-null title, city id and
		// information id, or this throws.
		City city = (City) getIntent().getSerializableExtra("city");
		String minu = city.getTitle().toString();
		city_id = city.getCity_id().toString();
		category_id = city.getInformation_id().toString();
		CategoryName.setText(minu);
		myListView = (SingleLayoutListView) findViewById(R.id.Cityvipmesactlist);
		myListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		myListView.setAutoLoadMore(true);
		myListView.setCanLoadMore(true);
		myListView.setCanRefresh(false);// 下拉刷新
		leftAction = (ImageView) findViewById(R.id.leftAction);
		leftAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				CityVipmesactList.this.finish();
			}
		});

		new Help_Class.PageTask(0, false, this,
				myListView, city_id, category_id, language, pb, nullcontent)
				.execute();

		myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// pb1 stays visible until the detail screen returns RESULT_OK.
				pb1.setVisibility(View.VISIBLE);
				Intent intent = new Intent(CityVipmesactList.this,
						CityVipscalistmes.class);
				intent.putExtra("product", (City) ((Adapter) arg0
						.getAdapter()).getItem(arg2));
				startActivityForResult(intent, REQUSET);
			}
		});

		myListView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				int pageIndex = ++CityVipmesactList.this.pageIndex;
				new Help_Class.PageTask(pageIndex, false,
						CityVipmesactList.this, myListView, city_id,
						category_id, language, pb, nullcontent).execute();
			}
		});

		myListView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Refresh is turned off above with setCanRefresh(false); if it is turned on, this
				// asks PageTask for index -1 with the refresh flag set.
				new Help_Class.PageTask(-1, true,
						CityVipmesactList.this, myListView, city_id,
						category_id, language, pb, nullcontent).execute();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering throws IllegalArgumentException if Help_Class.dynamicReveiver was not
		// registered with this context.
		this.unregisterReceiver(Help_Class.dynamicReveiver);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 判断哪个activity返回的结果
		if (requestCode == REQUSET && resultCode == RESULT_OK) {
			pb1.setVisibility(View.GONE);
		}
	}

}
