package com.garnetix.act;

import android.os.Bundle;
import android.view.View;

import com.garnetix.wtcf.R;

/**
 * The Xiangshan page of the federation menu: a title bar with back and the page's text, the same
 * page as the newer app's XiangshanActivity. Xiangshang_e shows it in English.
 */
public class Xiangshang extends SwipeBackActivity {
	protected int layout = R.layout.activity_xiangshan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
