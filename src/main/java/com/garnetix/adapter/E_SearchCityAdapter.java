/*
 * Variant of SearchCityAdapter whose only difference is the preferences file and key it loads
 * history from, e_search_city_history.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.view.View;

/**
 * 搜索历史列表，读取"e_search_city_history"
 */
public class E_SearchCityAdapter extends SearchCityAdapter {
	public E_SearchCityAdapter(Context context, int maxMatch,
			View.OnClickListener onClickListener) {
		super(context, maxMatch, onClickListener, "e_search_city_history");
	}
}
