/*
 * Shows one city: an image carousel with dot indicators, an HTML summary and a list of categories,
 * for the city_name and city_id extras. onCreate runs initView, which binds the views and
 * registers for EventBus events, then shows the progress bar and sends the cityDetailList request.
 * updateView fills the screen from cityDetail, and showNoNet swaps in the no-network panel. The
 * carousel timer stops in onStop and onDestroy and restarts in onRestart, and onDestroy
 * unregisters what initView registered.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.helper.EventBusHelper;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.CityDetailModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.adapter.CityCategoryAdapter;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CityDetailActivity extends BaseActivity implements
		AdapterView.OnItemSelectedListener {
	private String cityName;
	private String cityId;
	private String[] picUrls;
	/**
	 * Read by updateView and by the detail button. When it is null, updateView shows only the
	 * placeholder gallery and the detail button does nothing.
	 */
	CityDetailModel cityDetail;
	private CityCategoryAdapter categoryAdapter;
	private int currentPosition = 0;
	@BindView(R.id.gallery)
	MyGallery gallery;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_titel)
	TextView tvTitel;
	@BindView(R.id.tv_dec_label)
	TextView tvDecLabel;
	@BindView(R.id.tv_dec)
	TextView tvDec;
	@BindView(R.id.lv_category)
	ListView lvCategory;
	@BindView(R.id.iv_detail)
	ImageView ivDetail;
	@BindView(R.id.pb_loading)
	ProgressBar pbLoading;
	@BindView(R.id.scroll_main)
	ScrollView scrollMain;
	@BindView(R.id.rlt_no_net)
	RelativeLayout rltNoNet;
	@BindView(R.id.iv_reload)
	ImageView ivReload;
	@BindView(R.id.lltDotView)
	LinearLayout lltDotView;
	/**
	 * The index of the dot lit last. It starts at 0, so the first selection darkens dot 0.
	 */
	private int lastPosition = 0;
	Handler handler = new CityDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_detail);
		cityName = getIntent().getExtras().getString("city_name");
		cityId = getIntent().getExtras().getString("city_id");

		initView();
		pbLoading.setVisibility(View.VISIBLE);
		loadCityDetail();
	}

	private void initView() {
		ButterKnife.bind(this);
		EventBusHelper.register(this);
		tvTitel.setText(cityName);
		// The image loader pauses loading while the category list scrolls or flings.
		lvCategory.setOnScrollListener(new PauseOnScrollListener(com.nostra13.universalimageloader.core.ImageLoader
				.getInstance(), true, true));
	}

	private void loadCityDetail() {
		final JSONObject params = new JSONObject();
		try {
			params.put("service", "cityDetailList");
			params.put("cityID", cityId);
			params.put("language", AppUtils.getPreference("language", this));
			new RequestBuilder().setType(CityDetailModel.class)
					.setParams(params).setCallback(new CityDetailCallback(this))
					.execute();
		} catch (Exception e) {
			Log.e("CityDetailActivity", e.getMessage(), e);
		}

	}

	final void updateView() {
		// The progress bar is hidden on every call, including when cityDetail is null.
		pbLoading.setVisibility(View.GONE);
		if (cityDetail != null) {
			picUrls = cityDetail.getPicUrlArray();
			// With no pictures, the gallery gets only the placeholder image, and this call builds
			// no dots and sets no selection listener.
			if (picUrls != null && picUrls.length > 0) {
				gallery.start(this, picUrls, new int[] { R.drawable.gallery_placeholder },
						3000);
				gallery.setOnItemSelectedListener(this);
				DotIndicatorUtils.initDots(lltDotView, picUrls.length, this);
			} else {
				showDefaultGallery();
			}
			ivDetail.setVisibility(View.VISIBLE);
			// The summary goes through AppUtils.formatHtml before Html.fromHtml, while the detail
			// screen receives the unformatted text.
			String summary = AppUtils.formatHtml(cityDetail.getSummary());
			tvDec.setText(Html.fromHtml(summary));
			categoryAdapter = new CityCategoryAdapter(
					cityDetail.getCategoryList(), this, cityId);
			lvCategory.setAdapter(categoryAdapter);
		} else {
			showDefaultGallery();
		}
	}

	private void showDefaultGallery() {
		new ImageLoader().placeholder(R.drawable.gallery_placeholder).build()
				.display(gallery, R.drawable.gallery_placeholder, getResources());
	}

	final void showNoNet() {
		pbLoading.setVisibility(View.GONE);
		rltNoNet.setVisibility(View.VISIBLE);
		scrollMain.setVisibility(View.GONE);
	}

	@OnClick
	void onClick(View view) {
		if (view == ivBack) {
			finish();
		} else if (view == ivDetail) {
			if (cityDetail != null) {
				Intent intent = new Intent(this, ShowTextActivity.class);
				intent.putExtra("_title", cityName);
				intent.putExtra("_content", cityDetail.getSummary());
				startActivity(intent);
			}
		} else if (view == ivReload) {
			// Undoes showNoNet before sending the request again.
			pbLoading.setVisibility(View.VISIBLE);
			rltNoNet.setVisibility(View.GONE);
			scrollMain.setVisibility(View.VISIBLE);
			loadCityDetail();
		}

	}

	/**
	 * Wraps the gallery position into a dot index. With 10 pictures, position 13 gives 13 % 8 = 5;
	 * with 3 pictures, position 4 gives 4 % 3 = 1. It then darkens the previously lit dot and
	 * lights the new one.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// at most 8 indicator dots are shown
		currentPosition = position
				% (picUrls.length <= 8 ? picUrls.length : 8);
		// With a single picture there is only one dot, so nothing is repainted, though
		// currentPosition has already been updated.
		if (lltDotView == null || picUrls.length <= 1) {
			return;
		}
		lltDotView.getChildAt(lastPosition).setBackgroundResource(
				R.drawable.dot_night);
		lltDotView.getChildAt(currentPosition).setBackgroundResource(
				R.drawable.dot_light);
		lastPosition = currentPosition;

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	protected void onStop() {
		// The gallery timer stays stopped while the activity is stopped; onRestart starts it
		// again.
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
		gallery.stopTimer();
		// Matches the EventBusHelper.register call in initView.
		EventBusHelper.unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String msg) {
		// Only the updata_html_emoji message is handled. It redraws the category rows and is
		// ignored until updateView has built the adapter.
		if ("updata_html_emoji".equals(msg)) {
			if(categoryAdapter != null)
				categoryAdapter.notifyDataSetChanged();
		}
	}
}
