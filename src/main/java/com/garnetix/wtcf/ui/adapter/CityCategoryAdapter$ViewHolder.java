package com.garnetix.wtcf.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;

/**
 * 分类 列表的视图
 */
class CityCategoryAdapter$ViewHolder {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_more)
	TextView tvMore;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindView(R.id.iv_indicator)
	ImageView ivIndicator;

	final CityCategoryAdapter adapter;

	/**
	 * Binding happens here, once per inflated row. getView then reuses the holder through the
	 * view's tag.
	 */
	public CityCategoryAdapter$ViewHolder(CityCategoryAdapter adapter, View rootView) {
		this.adapter = adapter;
		ButterKnife.bind(this, rootView);
	}
}
