/*
 * Shows a regulation text fetched from the server as HTML with inline images. onCreate binds the
 * views, registers on the event bus and starts the unionRegulation request with a callback that
 * gets this activity. renderContent turns the content field into styled text. Its image getter
 * carries the same event string that onEvent waits for, and each such event renders the content
 * again.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.RichContentModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.common.image.EmojiImageGetter;
import com.garnetix.wtcf.common.helper.EventBusHelper;
import com.garnetix.wtcf.core.net.RequestBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RegulationActivity extends BaseActivity {
	@BindView(R.id.iv_back) ImageView mBack;
	@BindView(R.id.tv_content) TextView tvContent;
	RichContentModel content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regulation_layout);
		ButterKnife.bind(this);
		// Registered before loading so that events arriving while the content is shown reach
		// onEvent; onDestroy unregisters.
		EventBusHelper.register(this);
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBusHelper.unregister(this);
	}

	@OnClick(R.id.iv_back) void onClick(View view) {
		if (view == mBack) {
			finish();
		}
	}

	private void loadData() {
		JSONObject req = new JSONObject();
		try {
			req.put("service", "unionRegulation");
			req.put("language", AppUtils.getPreference("language", this));
			new RequestBuilder().setParams(req).setType(RichContentModel.class).setCallback(new RegulationDataCallback(this)).execute();
		} catch (Exception ex) {
			Log.e("RegulationActivity", ex.getMessage(), ex);
		}
	}

	void noop() {

	}

	/**
	 * Runs on the main thread, which renderContent needs because it sets the text view.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(String event) {
		// Other string events on the bus are ignored.
		if ("updata_html_emoji".equals(event)) {
			renderContent();
		}
	}

	void renderContent() {
		EmojiImageGetter imageGetter = new EmojiImageGetter("updata_html_emoji");
		imageGetter.setPostEvent(true);
		// content must already be set, since its data is read without a null check.
		Spanned span = Html.fromHtml(AppUtils.formatHtml(content.data), imageGetter, null);
		tvContent.setText(span);
	}
}
