package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;

/**
 * Holder kept as the cell's tag so recycled cells skip the view lookup.
 */
class CommItemGvAdapter$ViewHolder {
	@BindView(R.id.image)
	ImageView image;

	final CommItemGvAdapter adapter;

	CommItemGvAdapter$ViewHolder(CommItemGvAdapter adapter, View rootView) {
		this.adapter = adapter;
		ButterKnife.bind(this, rootView);
	}
}
