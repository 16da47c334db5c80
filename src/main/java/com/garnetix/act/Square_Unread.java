/*
 * Lists the user's square messages. On open it fetches the unread ones in one request sized to the
 * unread count, and each tap on the all-messages button fetches the next page of the full list.
 * Each request runs on a plain thread that posts its list to the handler. The handler appends to
 * the shared reviews list that the adapter reads. The first full-list page clears what the unread
 * request showed, and a short page hides the button.
 */
package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.entiy.SquareReview;
import com.garnetix.server.Config;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomHoldView;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 新消息：先显示最新的unreadcount条评论和点赞，点"全部消息"按页加载所有消息
 */
public class Square_Unread extends Activity implements View.OnClickListener {
	ListView unread_list;
	TextView unread_title, unread_all;
	ProgressBar unread_progress;
	List<SquareReview> reviews = new ArrayList<SquareReview>();
	CustomAdapter<SquareReview> adapter;
	/** 全部消息已加载的页数 */
	int pageIndex = 0;
	int unreadcount;
	/**
	 * Runs on the UI thread; msg.what tells which request answered and msg.obj holds its list,
	 * which may be null.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			unread_progress.setVisibility(View.GONE);
			List<SquareReview> result = (List<SquareReview>) msg.obj;
			// pageIndex is 1 only for the first full-list page, so the unread items are replaced
			// once and later pages append.
			if (msg.what == 1 && pageIndex == 1) {
				reviews.clear();
			}
			if (result != null) {
				reviews.addAll(result);
			}
			adapter.notifyDataSetChanged();
			// 全部消息最后一页不足一页时不再加载
			if (msg.what == 1 && (result == null || result.size() < Config.page_size)) {
				unread_all.setVisibility(View.GONE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square_unread);
		unreadcount = getIntent().getIntExtra("unreadcount", 0);
		unread_title = (TextView) findViewById(R.id.unread_title);
		unread_title.setText(BaseApplication.TextValue.New);
		unread_all = (TextView) findViewById(R.id.unread_all);
		unread_all.setText(BaseApplication.TextValue.AllNews);
		unread_all.setOnClickListener(this);
		unread_progress = (ProgressBar) findViewById(R.id.unread_progress);
		unread_list = (ListView) findViewById(R.id.unread_list);
		adapter = new CustomAdapter<SquareReview>(this, reviews, R.layout.item_square_unread, 100) {
			@Override
			public void convert(CustomHoldView helper, SquareReview item, int position) {
				helper.setRoundImageByUrl(R.id.unread_item_head, item.head_portrait);
				helper.setText(R.id.unread_item_name, item.review_name);
				helper.setText(R.id.unread_item_time, item.review_time);
				// status 1 为点赞，0 为评论或回复
				helper.getView(R.id.unread_item_praise).setVisibility(item.status == 1 ? View.VISIBLE : View.GONE);
				helper.setText(R.id.unread_item_content, item.status == 1 ? "" : item.review_content);
			}
		};
		unread_list.setAdapter(adapter);
		// Runs after setAdapter, since the handler calls adapter.notifyDataSetChanged when a
		// result arrives. With no unread count the screen goes straight to page 1 of the full
		// list.
		if (unreadcount > 0) {
			// The page size equals the count, so for example 7 unread gives a single page of 7.
			load(unreadcount, 1, 0);
		} else {
			onClick(unread_all);
		}
	}

	/** 后台取一页消息，what 0 为新消息，1 为全部消息 */
	void load(final int page_size, final int page, final int what) {
		unread_progress.setVisibility(View.VISIBLE);
		new Thread() {
			public void run() {
				List<SquareReview> result = HttpUrlConnect.GetUnread(page_size, page, Square_Unread.this);
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.unread_all) {
			unread_title.setText(BaseApplication.TextValue.AllNews);
			// Incremented before the request, so the first tap asks for page 1 and the next for
			// page 2.
			pageIndex += 1;
			load(Config.page_size, pageIndex, 1);
		}
	}

	public void back(View v) {
		finish();
	}
}
