/*
 * Shows a paged list of articles for one city category. onCreate reads category_id, city_id,
 * language and the title from the intent, then starts runnable, which fetches page pageIndex on a
 * worker thread. It sends the result with what equal to that page number. Page 1 builds a
 * CustomAdapter that shows a picture, a title and text; later pages are appended with addMore.
 * Pull-to-refresh is off, and pulling to load more raises pageIndex and fetches again. Tapping a
 * row opens InformationDetail, or NullPage with the same extras when offline.
 */
package com.garnetix.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.entiy.CityCategoryMes;
import com.garnetix.server.Help_Class;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomHoldView;
import com.garnetix.view.XListView;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

import java.util.List;

public class CityCategoryAct extends BaseActivity implements
		XListView.IXListViewListener {

	private ImageView leftCheckC;
	private XListView xlist;
	/**
	 * Starts at 1 and only ever increases, once for each load-more pull, whether or not the
	 * previous page returned items.
	 */
	int pageIndex = 1;
	public CustomAdapter<CityCategoryMes> adapter = null;
	private String category_id, city_id, language;
	private List<CityCategoryMes> categoryMes;
	TextView tvCityTitle;
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// A null or empty first page leaves the list without an adapter; later pages then
				// skip the append branch, because adapter stays null.
				if (categoryMes == null || categoryMes.isEmpty()) {

				} else {
					adapter = new CustomAdapter<CityCategoryMes>(
							CityCategoryAct.this, categoryMes,
							R.layout.mesactlist_item, 0) {

						@Override
						public void convert(CustomHoldView helper,
								CityCategoryMes item, int position) {

							// A row without a picture URL shows the jiazai drawable instead.
							if (item.pic != null) {

								helper.setImageByUrl(R.id.actlistImg, item.pic);

							} else {
								helper.setImageResource(R.id.actlistImg,
										R.drawable.jiazai);
							}
							helper.setText(R.id.itemtitle, item.title);

							// With language "1" the content is trimmed; any other language uses
							// string concatenation, so a null content shows as "null".
							if ("1".equals(language)) {
								helper.setCusText(R.id.actlistMes,
										item.content.toString().trim());
							} else {

								helper.setCusText(R.id.actlistMes,
										"" + item.content);

							}

						}
					};

					xlist.setAdapter(adapter);

				}

				break;

			default:
				// The handler reads the shared categoryMes field, not msg.obj. stopLoadMore is
				// called only inside this branch.
				if (adapter != null && adapter.GetData() != null) {
					adapter.addMore(categoryMes);
					xlist.stopLoadMore();
				}
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category);
		leftCheckC = (ImageView) findViewById(R.id.leftCheckC);
		xlist = (XListView) findViewById(R.id.lv_MyCity);
		xlist.setXListViewListener(this);
		xlist.setPullLoadEnable(true);
		xlist.setPullRefreshEnable(false);
		leftCheckC.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});

		Intent intent = getIntent();
		category_id = intent.getStringExtra("category_id");
		city_id = intent.getStringExtra("city_id");
		language = intent.getStringExtra("language");

		tvCityTitle = (TextView) findViewById(R.id.tvCityTitle);

		tvCityTitle.setText(intent.getStringExtra("category_name"));
		new Thread(runnable).start();
		xlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				CityCategoryMes mes = (CityCategoryMes) parent.getAdapter()
						.getItem(position);
				if (Help_Class.isNetworkConnected(CityCategoryAct.this)) {
					Intent intent = new Intent(CityCategoryAct.this,
							InformationDetail.class);
					intent.putExtra("zid", mes.information_id);
					intent.putExtra("title", mes.title);

					startActivity(intent);

				} else {

					// InformationDetail is recorded in BaseApplication.activityclass before
					// NullPage opens with the MILANLIST tag and the same zid and title extras.
					BaseApplication.activityclass = InformationDetail.class;
					Intent i = new Intent(CityCategoryAct.this, NullPage.class);
					i.putExtra("NULLSIGN", "MILANLIST");
					i.putExtra("zid", mes.information_id);
					i.putExtra("title", mes.title);
					startActivity(i);

				}
			}

		});
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// pageIndex is raised on the main thread before the thread starts, so the fetch and its
		// message both use the new page.
		pageIndex++;
		new Thread(runnable).start();
	}

	// 请求数据
	Runnable runnable = new Runnable() {
		public void run() {
			// The shared field is cleared first, so a fetch that returns nothing leaves null
			// behind rather than the previous page.
			categoryMes = null;

			categoryMes = HttpUrlConnect.categoryMes(CityCategoryAct.this,
					city_id, category_id, language, pageIndex);

			// Runs on a worker thread, so the result is sent to the handler on the main thread.
			// Because what equals pageIndex, it decides between a first load and an append.
			handler.sendMessage(handler.obtainMessage(pageIndex,
					categoryMes));

		}

	};

}
