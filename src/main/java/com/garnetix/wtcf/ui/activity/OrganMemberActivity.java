/*
 * Shows a grid of institutions with a letter side bar and a rotating picture gallery with dot
 * indicators. onCreate inflates the layout, and initView binds the views, sizes the grid and the
 * letter overlay from the screen metrics, shows the progress bar and calls loadData, which starts
 * a request whose callback gets this activity. showContent builds the gallery and the grid from
 * the model field, falling back to a placeholder picture when there is no model or no picture,
 * while showNoNet swaps in the no-network panel; the reload button runs loadData again. Gallery
 * selection drives the dots through currentPage and lastPage, and the gallery timer follows
 * onStop, onRestart and onDestroy.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.ImageAddrModel;
import com.garnetix.wtcf.data.entity.OrganMemberModel;
import com.garnetix.wtcf.data.entity.SimpleModel;
import com.garnetix.wtcf.data.entity.SimpleOrganModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.ui.adapter.CityGridAdapter;
import com.garnetix.wtcf.ui.view.LetterChangeListener;
import com.garnetix.wtcf.ui.view.MySideBar;
import com.garnetix.wtcf.ui.widget.MyGallery;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrganMemberActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, LetterChangeListener {
	@BindView(R.id.tv_member_title) TextView tvTitle;
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.grid) GridView gridView;
	@BindView(R.id.roll_gallery) MyGallery myGallery;
	@BindView(R.id.sidrbar_rlt_bd) MySideBar sideBar;
	@BindView(R.id.tv_show_char) TextView tvShowChar;
	@BindView(R.id.llt_dot_view) LinearLayout lltDotView;
	@BindView(R.id.rlt_main) RelativeLayout rltMain;
	@BindView(R.id.rlt_no_net) RelativeLayout rltNoNet;
	@BindView(R.id.iv_search) ImageView ivSearch;
	@BindView(R.id.pb_loading) ProgressBar pbLoading;
	@BindView(R.id.iv_reload) ImageView ivReload;
	/**
	 * Filled only in showContent, before the gallery's selection listener is set there, so it is
	 * present by the time onItemSelected runs from that registration.
	 */
	private String[] picUrls;
	private int currentPage = 0;// 当前的位置
	/**
	 * Index of the highlighted dot, kept so the next selection can reset it.
	 */
	private int lastPage = 0;// 上一页的位置标识
	private DisplayMetrics displayMetrics;
	List<String> nameList = new ArrayList<String>();
	private CityGridAdapter institutionAdapter;
	OrganMemberModel model;
	List<SimpleOrganModel> institutionList = new ArrayList<SimpleOrganModel>();
	Handler handler = new OrganMemberHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_member_layout);
		initView();
	}

	private void initView() {
		// Must run before any bound field is touched below.
		ButterKnife.bind(this);

		tvTitle.setText(getString(R.string.mna_item_text1));

		sideBar.setOnTouchingLetterChangedListener(this);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Places the letter overlay a sixth of the way down and near mid-width: on a 1080 by 1920
		// screen y is 1920 / 6 = 320 and x is 1080 * 0.85 / 2 = 459.
		tvShowChar.setY(displayMetrics.heightPixels / 6);
		tvShowChar.setX((float) (displayMetrics.widthPixels * 0.85) / 2);

		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The grid is 93% of the screen width; a 1080-pixel screen gives (int) 1004.4 = 1004
		// pixels.
		gridView.setLayoutParams(new RelativeLayout.LayoutParams((int) (displayMetrics.widthPixels * 0.93), RelativeLayout.LayoutParams.WRAP_CONTENT));
		gridView.setOnItemClickListener(new OrganMemberItemClickListener(this));
		// The progress bar stays until showContent or showNoNet hides it.
		pbLoading.setVisibility(View.VISIBLE);
		loadData();

	}

	/**
	 * Exceptions while building or starting the request, such as from JSONObject.put, are caught
	 * and only logged here.
	 */
	private void loadData() {
		try {
			JSONObject req = new JSONObject();
			req.put("service", "institutionHomepage");
			req.put("language", AppUtils.getPreference("language", this));

			new RequestBuilder().setParams(req).setType(OrganMemberModel.class).setCallback(new OrganMemberDataCallback(this)).execute();
		} catch (Exception ex) {
			Log.e("CityMemberActivity", ex.getMessage(), ex);
		}
	}

	void showContent() {
		pbLoading.setVisibility(View.GONE);
		rltMain.setVisibility(View.VISIBLE);
		rltNoNet.setVisibility(View.GONE);
		// Without a model only the placeholder picture is shown, and the grid gets no adapter.
		if (null != model) {
			institutionList = model.getInstitutionList();
			List<ImageAddrModel> picList = model.getPicList();
			if (null != picList && picList.size() > 0) {
				picUrls = new String[picList.size()];
				for (int i = 0; i < picList.size(); i++) {
					picUrls[i] = picList.get(i).getPicUrl();
				}
				myGallery.start(this, picUrls, new int[] { R.drawable.rollpic }, 3000);
				// Registered only after picUrls is filled, since onItemSelected divides by its
				// length, which is at least 1 here.
				myGallery.setOnItemSelectedListener(this);
				// One dot per picture URL.
				DotIndicatorUtils.initDots(lltDotView, picUrls.length, this);
			} else {
				showDefaultGallery();
			}
			for (SimpleModel sm : institutionList) {
				nameList.add(sm.getName());
			}
			// Item width is the grid width divided by 3.55; a 1080-pixel screen gives 1080 * 0.93
			// / 3.55 ≈ 282.9, cast to 282.
			institutionAdapter = new CityGridAdapter(this, institutionList, (int) (displayMetrics.widthPixels * 0.93 / 3.55));
			gridView.setAdapter(institutionAdapter);
		} else {
			showDefaultGallery();
		}
	}

	void showNoNet() {
		pbLoading.setVisibility(View.GONE);
		rltMain.setVisibility(View.GONE);
		rltNoNet.setVisibility(View.VISIBLE);
	}

	private void showDefaultGallery() {
		new ImageLoader().placeholder(R.drawable.rollpic).build().display(myGallery, R.drawable.rollpic, getResources());
	}

	/**
	 * One handler serves all three buttons and tells them apart by identity with the bound fields.
	 */
	@OnClick({ R.id.iv_back, R.id.iv_search, R.id.iv_reload }) void onClick(View view) {
		if (view == ivBack) {
			finish();
		} else if (view == ivSearch) {
			Intent intent = new Intent(this, SearchActivity.class);
			// Flag 1 makes SearchActivity search institutions rather than cities.
			intent.putExtra("search_flag", 1);
			startActivity(intent);
		} else if (view == ivReload) {
			// Resets the panels to the loading state before requesting again.
			pbLoading.setVisibility(View.VISIBLE);
			rltMain.setVisibility(View.VISIBLE);
			rltNoNet.setVisibility(View.GONE);
			loadData();
		}
	}

	@Override
	public void onTouchingLetterChanged(String letter, MotionEvent event) {
		// The letter is handled later by a runnable posted to handler, not inside this touch
		// callback.
		handler.post(new OrganMemberLetterRunnable(this, letter));
	}

	@Override
	protected void onStop() {
		// The gallery timer runs only while the screen is visible; onRestart starts it again.
		myGallery.stopTimer();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		myGallery.startTimer();
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		myGallery.stopTimer();
		super.onDestroy();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Wraps the position into at most 8 dot indices: with 5 pictures, position 12 gives 12 % 5
		// = 2; with 10 pictures it gives 12 % 8 = 4.
		currentPage = position % (picUrls.length <= 8 ? picUrls.length : 8);
		// A single picture has nothing to switch between, so the dots are left alone.
		if (null != lltDotView && picUrls.length > 1) {
			// The old dot is reset first, so when current equals last the focused look is the one
			// that stays.
			lltDotView.getChildAt(lastPage).setBackgroundResource(R.drawable.page_indicator);
			lltDotView.getChildAt(currentPage).setBackgroundResource(R.drawable.page_indicator_focused);
			lastPage = currentPage;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
