package com.garnetix.wtcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;

/**
 * Holder kept as the reply row's tag. Both views are bound in the constructor.
 */
class CommItemReplyAdapter$ViewHolder {
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_content)
	TextView tvContent;

	final CommItemReplyAdapter adapter;

	CommItemReplyAdapter$ViewHolder(CommItemReplyAdapter adapter, View rootView) {
		this.adapter = adapter;
		ButterKnife.bind(this, rootView);
	}
}
