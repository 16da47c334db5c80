/*
 * Shows a contact screen from its layout; its only logic is a back image whose click finishes the
 * activity.
 */
package com.garnetix.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

/**
 * About contacting
 */
public class E_ContactAct extends SwipeBackActivity {
	
	private ImageView leftContact;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.e_contact_act);
		leftContact = (ImageView) this.findViewById(R.id.leftContact);
		leftContact.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				E_ContactAct.this.finish();
			}
		});
	}
}
