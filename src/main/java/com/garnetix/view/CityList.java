/*
 * Shows a list of cities fetched on a worker thread and hands the chosen one back to the activity
 * that started this one. The runnable fetches rows for the stored "LANGUAGE" setting and then
 * sends message 0 to the handler. The handler builds the letter index strip, binds the list
 * adapter and hides the progress bar. Message 1 hides the letter overlay 300 ms after a letter is
 * touched. Each row is a String array with the id at element 0 and the display name at element 1.
 * Picking a row returns both as "CITY" and "CITYID" extras, and back() returns empty strings, both
 * with result code 0.
 */
package com.garnetix.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.CustomHoldView;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

import java.util.List;

public class CityList extends Activity implements AdapterView.OnItemClickListener {
	ListView citylist;
	Indexes indexes;
	LinearLayout layout;
	TextView cl_tvshow,citylist_title;
	/**
	 * Written by the worker thread and read by the handler only after message 0 arrives, so the
	 * handler always sees the finished fetch result.
	 */
	List<String[]> city;
	ProgressBar citylist_progress;
	String[] cityEntry;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_list);
		citylist_title = (TextView)findViewById(R.id.citylist_title);
		citylist_title.setText(BaseApplication.TextValue.Citylist);
		citylist = (ListView)findViewById(R.id.citylist_city);
		citylist.setOnItemClickListener(this);
		layout = (LinearLayout)findViewById(R.id.citylist_indexes);
		cl_tvshow = (TextView)findViewById(R.id.citylist_tvShow);
		citylist_progress = (ProgressBar)findViewById(R.id.citylist_progress);
		// The list is fetched on a worker thread; the handler shows it on the main thread.
		new Thread(run).start();
		}
	Runnable run = new Runnable() {
		@Override
		public void run() {
			city = HttpUrlConnect.getCityList(CityList.this, SPFutil.getConfigure("LANGUAGE", CityList.this));
			// Message 0 is the only hand-off from the worker to the UI; city must be assigned
			// before it is sent.
			handler.sendMessage(handler.obtainMessage(0));
			}
		};
	
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper and its
	 * cases may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// With no answer there is no list to show.
			if (city == null) {
				citylist_progress.setVisibility(View.GONE);
				break;
			}
			// Passing true makes the index strip map each letter through StringHelper.getHeadChar
			// of the row name instead of the name's literal first character.
			indexes = new Indexes(CityList.this, null,city,true);
			layout.addView(indexes);
			citylist.setAdapter(new CustomAdapter<String[]>(CityList.this,city, R.layout.citylist_item,0) {

				@Override
				public void convert(CustomHoldView helper, String[]item, int position) {
					helper.setText(R.id.citylist_item_name, item[1]);
					}
				});
			indexes.setOnTouchingLetterChangedListener(new Indexes.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s,int position,MotionEvent event) {
			// A position of -1 means no row starts with that letter, so the list stays put and no
			// overlay appears.
			if(position != -1){
			   citylist.setSelection(position);
			   cl_tvshow.setText(s);
			   cl_tvshow.setVisibility(View.VISIBLE);
			   Message mes = new Message();
			   mes.what=1;
			   // Each letter change queues its own message 1, so the overlay is hidden 300 ms
			   // after the earliest pending change.
			   handler.sendMessageDelayed(mes, 300);
			   }
			}
			});
			citylist_progress.clearAnimation();
			citylist_progress.setVisibility(View.GONE);
			break;
		case 1:
			  cl_tvshow.setVisibility(View.GONE);
			break;
		}
		}
		};	
   @Override
   public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		Intent i = new Intent();
		// The adapter holds the String[] rows, so the item at any position is one of them.
		String[] cityname = (String[]) parent.getItemAtPosition(position);
		i.putExtra("CITY", cityname[1]);
		i.putExtra("CITYID", cityname[0]);
		// Both exits use result code 0, so the caller can tell a real pick from back() only by the
		// empty extras.
		CityList.this.setResult(0, i);
		CityList.this.finish();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			back();
			break;
		default:
			// Other keys, such as volume, get the default Activity handling.
			return super.onKeyDown(keyCode, event);
			}
		// Consuming BACK stops the default finish, so the result from back() is the one delivered.
		return true;
	}
	@Override
	protected void onDestroy() {
	handler.removeCallbacks(run);
	super.onDestroy();
	}
	public void back() {
		Intent i = new Intent();
		i.putExtra("CITY", "");
		i.putExtra("CITYID", "");
		CityList.this.setResult(0, i);
		CityList.this.finish();
		}
	/**
	 * Takes a View so it has the signature that an android:onClick attribute in the layout
	 * requires.
	 */
	public void back(View v) {
	this.back();
	}
	
}
