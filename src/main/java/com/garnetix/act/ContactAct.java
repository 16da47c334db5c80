/*
 * Shows the contact layout on a swipe-back screen; tapping the leftContact image closes it.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

public class ContactAct extends SwipeBackActivity {
	private ImageView leftContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.contact_act);

		leftContact = (ImageView) findViewById(R.id.leftContact);
		leftContact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
