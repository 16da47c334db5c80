/*
 * Shows a paged list for one category, driven by the cat_type, city_id, cat_id and cat_title
 * extras of the launching Intent. onCreate stores these, and initView binds the views and sends
 * one of two requests. For type 2 it sends a hotTravelDetailList request with load-more on; for
 * any other type it sends a queryCategoryInfoList request. Each request is built with
 * RequestBuilder and a callback object. onLoadSuccess and onLoadFailure switch between the
 * progress bar, the no-network panel and the list, and onLoadSuccess also moves currentPage
 * forward. The reload button sends the same request again.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.InfoPageModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.ui.adapter.CategoryListAdapter;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class CategoryMoreActivity extends BaseActivity {
	private String categoryId;
	private String categoryTitle;
	private CategoryListAdapter adapter;
	private String cityId;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.list_view)
	SingleLayoutListView listView;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;
	@BindView(R.id.rlt_no_net)
	RelativeLayout rltNoNet;
	@BindView(R.id.iv_reload)
	ImageView btReload;
	/**
	 * Read from the cat_type extra and set to -1 when the extra is absent; every value other than
	 * 2 takes the category-info path.
	 */
	int categoryType = -1;
	/**
	 * The page number sent with each request, starting at 1; only onLoadSuccess advances it.
	 */
	int currentPage = 1;
	Handler handler = new CategoryMoreHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_more);
		categoryType = getIntent().getIntExtra("cat_type", -1);
		// Requires the launching Intent to carry extras, since getExtras() returns null when there
		// are none.
		cityId = getIntent().getExtras().getString("city_id");
		categoryId = getIntent().getExtras().getString("cat_id");
		categoryTitle = getIntent().getStringExtra("cat_title");
		initView();
	}

	private void initView() {
		ButterKnife.bind(this);
		tvTitle.setText(categoryTitle);
		adapter = new CategoryListAdapter(this);
		// Load-more is turned on here and turned off again below for every type except 2.
		listView.setCanLoadMore(true);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryMoreItemClickListener(this));
		listView.setOnLoadListener(new CategoryMoreLoadListener(this));
		pbLoading.setVisibility(View.VISIBLE);
		// only category type 2 (hot travel list) supports loading more pages
		if (categoryType != 2) {
			loadCategoryInfoList();
			listView.setCanLoadMore(false);
		} else {
			loadHotTravelList();
		}

	}

	List<InfoPageModel> infoPageList;

	final void onLoadSuccess() {
		// Only the first page swaps the progress bar for the list. For example, after page 1
		// succeeds currentPage is 2, so page 2's success skips this block and only calls
		// onLoadMoreComplete.
		if (currentPage <= 1) {
			pbLoading.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		listView.onLoadMoreComplete();

		// Advances even when the page came back empty, so after the first success the next request
		// asks for page 2.
		currentPage++;
		if (infoPageList != null && infoPageList.size() > 0) {
			adapter.setItems(infoPageList);
		}
	}

	final void onLoadFailure() {
		// A failure after the first page changes nothing here, so the list already loaded stays on
		// screen.
		if (currentPage <= 1) {
			pbLoading.setVisibility(View.GONE);
			rltNoNet.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	final void loadHotTravelList() {
		try {
			JSONObject params = new JSONObject();
			params.put("service", "hotTravelDetailList");
			params.put("currentPage", currentPage);
			params.put("pageSize", ApiConfig.PAGE_SIZE);
			params.put("cityID", cityId);

			Type type = new HotTravelTypeToken(this).getType();
			new RequestBuilder().url(ApiConfig.getServiceUrl())
					.setParams(params)
					.setType(type).setApiName("hotTravelDetailList")
					.setCallback(new HotTravelCallback(this))
					.execute();
		} catch (Exception e) {
			Log.e("CategoryMoreActivity", e.getMessage(), e);
		}
	}

	private void loadCategoryInfoList() {
		try {
			JSONObject params = new JSONObject();
			params.put("service", "queryCategoryInfoList");
			params.put("categoryId", categoryId);
			params.put("language", AppUtils.getPreference("language", this));
			params.put("currentPage", currentPage);
			params.put("pageSize", ApiConfig.PAGE_SIZE);
			params.put("cityID", cityId);
			Type type = new CategoryInfoTypeToken(this).getType();
			new RequestBuilder().url(ApiConfig.getServiceUrl())
					.setApiName("information_list")
					.setParams(params)
					.setType(type)
					.setCallback(new CategoryInfoCallback(this))
					.execute();
		} catch (Exception e) {
			Log.e("CategoryMoreActivity", e.getMessage(), e);
		}
	}

	@OnClick
	void onClick(View view) {
		if (view == ivBack) {
			finish();
		} else if (view == btReload) {
			// Retries using the same type choice as initView. currentPage is unchanged, so the
			// page that failed is requested again.
			pbLoading.setVisibility(View.VISIBLE);
			rltNoNet.setVisibility(View.GONE);
			if (categoryType != 2) {
				loadCategoryInfoList();
			} else {
				loadHotTravelList();
			}
		}
	}
}
