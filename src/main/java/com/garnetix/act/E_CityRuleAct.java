/*
 * Shows the HTML text of a string resource in a WebView created in code and added inside the
 * layout's wv view; tapping leftRule closes the screen.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

public class E_CityRuleAct extends SwipeBackActivity {
	private ImageView leftRule;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.e_temple_activity);
		leftRule = (ImageView) findViewById(R.id.leftRule);
		WebView view = new WebView(this);
		view.setVerticalScrollBarEnabled(false);
		((WebView) findViewById(R.id.wv)).addView(view);
		// 加载显示一些HTML格式文本
		view.loadDataWithBaseURL(null, getString(R.string.hello), "text/html",
				"utf-8", null);
		leftRule.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
