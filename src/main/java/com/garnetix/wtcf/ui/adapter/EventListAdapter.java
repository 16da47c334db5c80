/*
 * Supplies list rows for major events. Each row is inflated from item_event_list once and then
 * reused, and its title and picture are set again on every getView call.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.entity.MajorEventModel;

import java.util.List;

/**
 * 重大活动列表 适配器：每行显示活动的第一张图片和标题
 */
public class EventListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The constructor and setData keep the caller's list rather than a copy, so entries the caller
	 * appends appear on the next redraw.
	 */
	private List<MajorEventModel> events;

	public EventListAdapter(Context context, List<MajorEventModel> events) {
		this.context = context;
		this.events = events;
	}

	/**
	 * Keeps the given list itself, so the screen can go on appending pages to it.
	 */
	public void setData(List<MajorEventModel> events) {
		// Nothing is notified here; the caller must call notifyDataSetChanged afterwards for the
		// list to redraw.
		this.events = events;
	}

	@Override
	public int getCount() {
		// A null list throws here, so both the constructor and setData need a non-null list.
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return events.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_event_list, parent, false);
		}
		MajorEventModel event = events.get(position);
		((TextView) convertView.findViewById(R.id.textView)).setText(event.getActivity_title());
		// A new ImageLoader is built for every row, with pic_placeholder as both the loading and
		// the error image.
		new ImageLoader().placeholder(R.drawable.pic_placeholder).error(R.drawable.pic_placeholder).build()
				.load((ImageView) convertView.findViewById(R.id.imageView), event.getPicurl());
		return convertView;
	}
}
