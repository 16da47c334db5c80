/*
 * Searches cities or institutions by keyword and keeps a separate history of picked results for
 * each type. The search_flag extra picks the type once in onCreate: 0, the default, means cities
 * and 1 means institutions. The flag chooses the title, the request service, the response key and
 * which history DAO is read or written. onResume fills the list with stored history, doSearch
 * replaces it with a searching message and starts the request, and showSearchResults or
 * showSearchError then present the outcome held in searchResults. The clear text wipes both the
 * in-memory and the stored history for the current type.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.db.CityHistoryDao;
import com.garnetix.wtcf.data.db.InstitutionHistoryDao;
import com.garnetix.wtcf.data.entity.SimpleModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.ui.adapter.SearchResultAdapter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_inputor) AutoCompleteTextView tvInputor;
	@BindView(R.id.llt_search_bt) LinearLayout lltSearchBt;
	@BindView(R.id.tv_no_result) TextView tvNoResult;
	@BindView(R.id.lv_result) ListView lvResult;
	@BindView(R.id.tv_clear) TextView tvClear;
	@BindView(R.id.tv_content_label) TextView tvContentLabel;
	@BindView(R.id.rlt_content) RelativeLayout rltContent;
	int searchFlag;
	SearchResultAdapter resultAdapter;
	List<SimpleModel> searchResults;
	private List<SimpleModel> localHistory;
	Handler handler = new SearchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_layout);
		// A missing extra gives 0, so a plain start searches cities; any value other than 0 or 1
		// leaves the title unchanged, finds no history and searches institutions.
		searchFlag = getIntent().getIntExtra("search_flag", 0);
		initView();
	}

	private void initView() {
		ButterKnife.bind(this);
		if (searchFlag == 0) {
			tvTitle.setText(getString(R.string.hp_item_text1));
		} else if (searchFlag == 1) {
			tvTitle.setText(getString(R.string.search_item_title));
		}

		resultAdapter = new SearchResultAdapter(this);
		lvResult.setAdapter(resultAdapter);
		lvResult.setOnItemClickListener(new SearchItemClickListener(this));
		tvInputor.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the label that showSearchResults changes, since history is shown again each time
		// the screen resumes.
		tvContentLabel.setText(getString(R.string.seach_history_label));
		refreshHistory();
	}

	private void refreshHistory() {
		localHistory = loadHistory();
		// With no history the adapter keeps whatever it held, and only the clear text is hidden.
		if (null != localHistory && localHistory.size() > 0) {
			resultAdapter.setData(localHistory);
			tvClear.setVisibility(View.VISIBLE);
		} else {
			tvClear.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.iv_back, R.id.llt_search_bt, R.id.tv_clear, R.id.rlt_content }) void onClick(View view) {
		if (view == ivBack) {
			finish();
		} else if (view == lltSearchBt) {
			doSearch();
		} else if (view == tvClear) {
			clearHistory();
		} else if (view == rltContent) {
			// Tapping the content area only hides the soft keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(lltSearchBt.getWindowToken(), 0);
			}
		}
	}

	void showSearchError() {
		Toast.makeText(this, getString(R.string.no_net_for_server_error), Toast.LENGTH_SHORT).show();
		// INVISIBLE rather than GONE keeps the message's layout space.
		tvNoResult.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reads searchResults, which has to be set before this runs; a null or empty list shows the
	 * no-result message.
	 */
	void showSearchResults() {
		tvClear.setVisibility(View.GONE);
		tvContentLabel.setText(getString(R.string.seach_result_label));
		if (null != searchResults && searchResults.size() > 0) {
			tvNoResult.setVisibility(View.GONE);
			resultAdapter.setData(searchResults);
		} else {
			tvNoResult.setVisibility(View.VISIBLE);
			tvNoResult.setText(getString(R.string.seach_no_result));
		}
	}

	void doSearch() {
		String keyword = tvInputor.getText().toString();
		// Only an empty field is rejected; a keyword made of spaces is still sent.
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(this, getString(R.string.seach_keyword_no_great_than), Toast.LENGTH_SHORT).show();
		} else {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(lltSearchBt.getWindowToken(), 0);
			}
			// Empties the list and shows the searching text until a result or an error arrives.
			resultAdapter.setData(null);
			tvNoResult.setText(getString(R.string.searching));
			tvNoResult.setVisibility(View.VISIBLE);
			String serviceName = "institutionSearch";
			String respKey = "institutionList";
			// Flag 0 switches both the service and the response key to the city variants; every
			// other flag keeps the institution ones.
			if (searchFlag == 0) {
				serviceName = "citySearch";
				respKey = "cityList";
			}

			JSONObject req;
			try {
				req = new JSONObject();
				req.put("service", serviceName);
				req.put("keyWord", keyword);
				req.put("language", AppUtils.getPreference("language", this));
				// setType here takes a reflected Type, built by SearchHistoryTypeToken, rather
				// than a Class.
				Type type = new SearchHistoryTypeToken(this).getType();
				new RequestBuilder().setParams(req).setApiName(respKey).setType(type).setCallback(new SearchDataCallback(this)).execute();
			} catch (Exception ex) {
				Log.e("SearchActivity", ex.getMessage(), ex);
			}
		}
	}

	/**
	 * Skips the insert when localHistory already holds an item with the same id: with stored ids 3
	 * and 7, saving id 7 returns early. localHistory is the list read by the last refreshHistory,
	 * so items saved since then are not seen here.
	 */
	void saveHistory(SimpleModel data) {
		boolean saved = false;
		if (null != localHistory) {
			for (SimpleModel sm : localHistory) {
				if (sm.getId().equals(data.getId())) {
					saved = true;
					break;
				}
			}
		}

		if (saved) {
			return;
		}
		if (searchFlag == 0) {
			// Each DAO is opened for one operation and closed right after.
			CityHistoryDao cityHistory = new CityHistoryDao(this);
			cityHistory.insert(data);
			cityHistory.close();
		} else if (searchFlag == 1) {
			InstitutionHistoryDao institutionHistory = new InstitutionHistoryDao(this);
			institutionHistory.insert(data);
			institutionHistory.close();
		}
	}

	/**
	 * Returns null for any flag other than 0 and 1.
	 */
	private List<SimpleModel> loadHistory() {
		List<SimpleModel> loadResult = null;
		if (searchFlag == 0) {
			CityHistoryDao cityHistory = new CityHistoryDao(this);
			loadResult = cityHistory.queryAll();
			cityHistory.close();
		} else if (searchFlag == 1) {
			InstitutionHistoryDao institutionHistory = new InstitutionHistoryDao(this);
			loadResult = institutionHistory.queryAll();
			institutionHistory.close();
		}
		return loadResult;
	}

	private void clearHistory() {
		if (null != localHistory) {
			// The in-memory list is emptied too, so saveHistory no longer finds the old ids.
			localHistory.clear();
		}
		// INVISIBLE here, unlike the GONE used in refreshHistory, keeps the clear text's space.
		tvClear.setVisibility(View.INVISIBLE);
		resultAdapter.setData(null);
		if (searchFlag == 0) {
			CityHistoryDao cityHistory = new CityHistoryDao(this);
			cityHistory.clear();
			cityHistory.close();
		} else if (searchFlag == 1) {
			InstitutionHistoryDao institutionHistory = new InstitutionHistoryDao(this);
			institutionHistory.clear();
			institutionHistory.close();
		}
	}
}
