/*
 * Search history list that differs from its parent only by loading and filtering the history saved
 * under z_search_history.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.view.View;

/**
 * 搜索历史列表，读取"z_search_history"
 */
public class SearchAutoAdapter extends SearchCityAdapter {
	public SearchAutoAdapter(Context context, int maxMatch,
			View.OnClickListener onClickListener) {
		super(context, maxMatch, onClickListener, "z_search_history");
	}
}
