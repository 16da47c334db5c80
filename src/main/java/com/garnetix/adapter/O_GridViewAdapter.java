package com.garnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnetix.wtcf.R;

/**
 * 会员网格：第position格显示titles[position]和images[position]（与Config数组同序），
 * 图片边长为cellSize像素
 */
public class O_GridViewAdapter extends BaseAdapter {
	private Context context;
	private String[] titles;
	private int[] images;
	private int cellSize;

	public O_GridViewAdapter(Context context, String[] titles, int[] images, int cellSize) {
		this.context = context;
		this.titles = titles;
		this.images = images;
		this.cellSize = cellSize;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pic_city, parent, false);
			convertView.findViewById(R.id.ivcity).setLayoutParams(
					new LinearLayout.LayoutParams(cellSize, cellSize));
		}
		((ImageView) convertView.findViewById(R.id.ivcity))
				.setImageResource(images[position]);
		((TextView) convertView.findViewById(R.id.textCityTitle))
				.setText(titles[position]);
		return convertView;
	}
}
