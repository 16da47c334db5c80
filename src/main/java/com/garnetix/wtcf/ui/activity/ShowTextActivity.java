/*
 * Shows a title and an HTML body passed in the starting intent, with a back button that finishes
 * the screen.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;

public class ShowTextActivity extends BaseActivity {
	@BindView(R.id.iv_back) ImageView ivBack;
	@BindView(R.id.tvTitle) TextView tvTitle;
	@BindView(R.id.tv_detail) TextView tvDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_text_layout);
		ButterKnife.bind(this);
		// getExtras() is read without a null check, so the activity must be started with extras; a
		// missing key gives a null string.
		String title = getIntent().getExtras().getString("_title");
		String html = getIntent().getExtras().getString("_content");
		tvTitle.setText(title);
		String newHtml = AppUtils.formatHtml(html);
		// The body goes through AppUtils.formatHtml before Html.fromHtml renders it.
		tvDetail.setText(Html.fromHtml(newHtml));
	}

	@OnClick(R.id.iv_back) void onClick(View view) {
		if (view == ivBack) {
			finish();
		}
	}
}
