/*
 * Shows a static content layout with a swipe-back parent; tapping its menu image closes it.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

public class E_MinuteAct extends SwipeBackActivity {
	private ImageView leftmenubu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_minute_activity);

		leftmenubu = (ImageView) findViewById(R.id.leftmenubu);

		// The image acts only as a back button; finish returns to whichever screen started this
		// one.
		leftmenubu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
