package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;

/**
 * Row holder stored as the row view's tag. Its fields are bound in the constructor, so they are
 * ready before getView uses them.
 */
class CategoryListAdapter$ViewHolder {

	@BindView(R.id.image)
	ImageView image;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_dec)
	TextView tvDec;

	final CategoryListAdapter adapter;

	CategoryListAdapter$ViewHolder(CategoryListAdapter adapter, View rootView) {
		this.adapter = adapter;
		ButterKnife.bind(this, rootView);
	}
}
