/*
 * Shows an events screen: an auto-cycling MyGallery of five fixed images, with a row of dot
 * indicators and a title, above a paged SingleLayoutListView filled by
 * Help_Class.PageTaskActivityList tasks. The list loads a page on create and another each time it
 * asks for more, while refresh is switched off. Gallery selection keeps the highlighted dot and
 * the title in step through curIndex and oldIndex. The gallery timer pauses in onStop and resumes
 * in onRestart. Tapping an event opens its details, or NullPage when there is no network.
 */
package com.garnetix.act;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;
import com.garnetix.wtcf.R;

public class E_GreatEvent extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
AdapterView.OnItemSelectedListener{
	
	private ImageView leftAction;
	ProgressBar bar;
	private MyGallery gallery;
	private TextView title,enullcontent;
	private SingleLayoutListView listView;
	
	/**
	 * The length of Ge_image sets the dot count and the modulo in onItemSelected, and titles needs
	 * at least as many entries.
	 */
	private int[] Ge_image = {R.drawable.huodong1, R.drawable.huodong2,R.drawable.huodong3,
			R.drawable.huodong4,R.drawable.huodong5};
	private String[] titles= {"","","","",""};
	private int curIndex = 0;
	/**
	 * The dot currently highlighted, so that the next selection resets only that one.
	 */
	private int oldIndex = 0; 
	LinearLayout ovalLayout;// layout at the bottom of the picture is the oval elliptical small Dot layout
	/**
	 * Load-more page counter; it is incremented before each request, so the first load-more asks
	 * for page 2.
	 */
	private int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_event_activity);
		// On versions above 9 this permits every main-thread operation StrictMode would otherwise
		// flag.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		title = (TextView) this.findViewById(R.id.eventtitle);
		leftAction = (ImageView) this.findViewById(R.id.eventleftAction);
		bar = (ProgressBar) this.findViewById(R.id.processBar_eng);
		listView = (SingleLayoutListView) this.findViewById(R.id.e_lvEvent);
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		//If there is no data when the default is to show no content, no refresh shows when the event is no content
		enullcontent = (TextView) this.findViewById(R.id.e_event_nullContent);
		gallery=(MyGallery)this.findViewById(R.id.eventgallery);
		//pictures on the bottom of the small dot linear layout
		ovalLayout = (LinearLayout) this.findViewById(R.id.ovalLayout);
		initOvalLayout();
		//Up the Gallery control is automatically loop through the image
		gallery.start(this,null, Ge_image, 3000);
		listView.setAutoLoadMore(true);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(false);
		//set item click
		listView.setOnItemClickListener(this);
		leftAction.setOnClickListener(this);
		
		gallery.setOnItemSelectedListener(this);
		// Load the first page
		new Help_Class.PageTaskActivityList(0, false,E_GreatEvent.this,listView,
				"1",bar,enullcontent).execute();
		listView.setOnLoadListener(new SingleLayoutListView.OnLoadMoreListener() {
			
			@Override
			public void onLoadMore() {
				pageIndex++;
				new Help_Class.PageTaskActivityList(pageIndex, false,E_GreatEvent.this,listView,
						"1",bar,enullcontent).execute();
			}
		});
		
		listView.setOnRefreshListener(new SingleLayoutListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Refresh requests pass page -1 with the refresh flag set.
				new Help_Class.PageTaskActivityList(-1, true,E_GreatEvent.this,
						listView,"1",bar,enullcontent).execute();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		// Releases the gallery, then unregisters the receiver held in Help_Class.dynamicReveiver.
		gallery.recycle();
		super.onDestroy();
		unregisterReceiver(Help_Class.dynamicReveiver);	
	}

	private void initOvalLayout() {
		// With fewer than two images the dot row is hidden by a zero height; otherwise one dot is
		// added per image.
		if(ovalLayout!=null && Ge_image.length<2){
			//If the picture less than 2 open, hide the bottom of the small dot
			ovalLayout.getLayoutParams().height=0;
		}else if (ovalLayout != null) {
			// Dot size and side margins come from the row height: a 20 px row gives 14 px dots
			// with 4 px margins.
			int Ovalheight = (int)(ovalLayout.getLayoutParams().height*0.7);
			int Ovalmargin = (int)(ovalLayout.getLayoutParams().height*0.2);
			LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(Ovalheight,Ovalheight);
			layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < Ge_image.length;i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				//Add the elliptical layout
				ovalLayout.addView(v);
			}
			//Default to select the first oval
			ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}
	
	@Override
	protected void onStop() {
		gallery.stopTimer();
		super.onStop();
	}
	
	@Override
	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.eventleftAction:
			this.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Opens the details of the clicked event
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Both paths pass the clicked City as "product"; when offline, NullPage gets the target
		// class through BaseApplication.activityclass and the "GREATEVENTDETAIL" sign.
		if (Help_Class.isNetworkConnected(this)) {
			Intent intent = new Intent(E_GreatEvent.this, E_MinuteCountAct.class);
			intent.putExtra("product", (City)((Adapter)arg0.getAdapter()).getItem(arg2));
			startActivity(intent);
		}else {
			BaseApplication.activityclass = E_MinuteCountAct.class;
			Intent i=new Intent(E_GreatEvent.this,NullPage.class);
			i.putExtra("NULLSIGN", "GREATEVENTDETAIL");
			i.putExtra("product", (City)((Adapter)arg0.getAdapter()).getItem(arg2));
			startActivity(i);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

		// The gallery position can run past the image count as it loops, so the modulo maps it
		// back: position 7 with five images selects index 2.
		curIndex = arg2 % Ge_image.length;
		// Dots exist only when there are at least two images, the same condition initOvalLayout
		// uses.
		if (ovalLayout != null&&Ge_image.length>1) {
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			oldIndex = curIndex; 
		}
		title.setText(titles[curIndex]);
		title.setSelected(true);// startMuquee
	
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}
}
