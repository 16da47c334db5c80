/*
 * Keeps a search history read from SharedPreferences and exposes a filtered slice of it to a list.
 * initSearchHistory reloads everything, then filters with empty text so every entry shows, up to
 * the limit. performFiltering rebuilds the shown list from the full one on each call. Subclasses
 * change only the preferences name.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnetix.util.SearchCityData;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史列表。历史由搜索页以逗号连接保存在SharedPreferences里（文件名和键同名），
 * 输入变化时按包含关系过滤。
 */
public class SearchCityAdapter extends BaseAdapter {
	private Context mContext;
	private int mMaxMatch;
	private String mHistoryKey;
	private List<SearchCityData> mAllHistory = new ArrayList<SearchCityData>();
	private List<SearchCityData> mShown = new ArrayList<SearchCityData>();

	/**
	 * @param maxMatch 最多显示几条，-1不限
	 */
	public SearchCityAdapter(Context context, int maxMatch,
			View.OnClickListener onClickListener) {
		this(context, maxMatch, onClickListener, "search_city_history");
	}

	/**
	 * The history key names both the preferences file and the key inside it. Loading runs here, so
	 * getCount reflects the stored history right after construction.
	 */
	protected SearchCityAdapter(Context context, int maxMatch,
			View.OnClickListener onClickListener, String historyKey) {
		mContext = context;
		mMaxMatch = maxMatch;
		mHistoryKey = historyKey;
		initSearchHistory();
	}

	/**
	 * 重新读取历史记录并全部显示
	 */
	public void initSearchHistory() {
		SharedPreferences sp = mContext.getSharedPreferences(mHistoryKey,
				Context.MODE_PRIVATE);
		mAllHistory.clear();
		// Blank pieces from doubled or trailing commas, or from an empty stored value, are
		// skipped. The id is the entry's index among kept entries, e.g. "a,,b" gives a with id 0
		// and b with id 1.
		for (String text : sp.getString(mHistoryKey, "").split(",")) {
			if (text.length() > 0) {
				mAllHistory.add(new SearchCityData().setId(
						String.valueOf(mAllHistory.size())).setContent(text));
			}
		}
		performFiltering("");
	}

	/**
	 * 只显示包含输入文字的历史记录
	 */
	public void performFiltering(CharSequence prefix) {
		// Matching is case-sensitive on trimmed text. With history Paris, Rome, Perth and input
		// "r", Paris and Perth show but Rome does not; empty input matches every entry.
		String text = prefix.toString().trim();
		mShown = new ArrayList<SearchCityData>();
		for (SearchCityData data : mAllHistory) {
			if (mMaxMatch > 0 && mShown.size() >= mMaxMatch) {
				break;
			}
			if (data.getContent().contains(text)) {
				mShown.add(data);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mShown.size();
	}

	@Override
	public Object getItem(int position) {
		return mShown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.cityvip_seach_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.auto_content))
				.setText(mShown.get(position).getContent());
		return convertView;
	}
}
