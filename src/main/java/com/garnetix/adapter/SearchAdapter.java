/*
 * Suggestion adapter for an AutoCompleteTextView. The widget passes the typed text to the filter,
 * which builds a list of matching items on a worker thread. publishResults then swaps that list in
 * on the UI thread for getCount, getItem and getView to read. The source array is not modified;
 * only the shown list is replaced.
 */
package com.garnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * AutoCompleteTextView的提示：列出包含输入文字的项
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {
	private Context mContext;
	private int mResource;
	private T[] mObjects;
	private int mMaxMatch;
	private List<T> mShown = new ArrayList<T>();
	private Filter mFilter;

	/**
	 * @param textViewResourceId 根为TextView的布局
	 * @param maxMatch 最多提示几项，-1不限
	 */
	public SearchAdapter(Context context, int textViewResourceId, T[] objects,
			int maxMatch) {
		mContext = context;
		mResource = textViewResourceId;
		mObjects = objects;
		mMaxMatch = maxMatch;
	}

	@Override
	public int getCount() {
		return mShown.size();
	}

	@Override
	public T getItem(int position) {
		return mShown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(mResource,
					parent, false);
		}
		((TextView) convertView).setText(String.valueOf(mShown.get(position)));
		return convertView;
	}

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new Filter() {
				@Override
				protected FilterResults performFiltering(CharSequence prefix) {
					List<T> matches = new ArrayList<T>();
					// Null or empty input yields an empty list, so nothing is suggested until the
					// user types.
					if (prefix != null && prefix.length() > 0) {
						String text = prefix.toString().toLowerCase();
						for (T item : mObjects) {
							// Checked before each item. With maxMatch 2 and input "jing" over
							// Beijing, Nanjing, Jingzhou, only the first two are kept; zero or a
							// negative value means no limit. Matching ignores case on both sides.
							if (mMaxMatch > 0 && matches.size() >= mMaxMatch) {
								break;
							}
							if (String.valueOf(item).toLowerCase().contains(text)) {
								matches.add(item);
							}
						}
					}
					FilterResults results = new FilterResults();
					results.values = matches;
					results.count = matches.size();
					return results;
				}

				@SuppressWarnings("unchecked")
				@Override
				protected void publishResults(CharSequence constraint,
						FilterResults results) {
					mShown = (List<T>) results.values;
					if (results.count > 0) {
						notifyDataSetChanged();
					} else {
						notifyDataSetInvalidated();
					}
				}
			};
		}
		return mFilter;
	}
}
