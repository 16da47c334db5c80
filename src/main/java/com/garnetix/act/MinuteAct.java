/*
 * Shows the minute_activity layout in a swipe-back activity and closes it when the leftmenubu
 * image is tapped.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

public class MinuteAct extends SwipeBackActivity{
	private ImageView leftmenubu;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.minute_activity);
		leftmenubu = (ImageView) findViewById(R.id.leftmenubu);
		leftmenubu.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});		
	}

}
