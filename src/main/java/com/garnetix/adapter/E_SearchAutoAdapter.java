/*
 * Search history list that differs from its parent only by loading and filtering the history saved
 * under search_history.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.view.View;

/**
 * 搜索历史列表，读取"search_history"
 */
public class E_SearchAutoAdapter extends SearchCityAdapter {
	public E_SearchAutoAdapter(Context context, int maxMatch,
			View.OnClickListener onClickListener) {
		super(context, maxMatch, onClickListener, "search_history");
	}
}
