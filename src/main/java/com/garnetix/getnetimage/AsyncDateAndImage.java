/*
 * Two AsyncTasks fetch city data off the main thread and fill views in onPostExecute.
 * City_PageTask finds its widgets in the given view when it is built. It loads a City_list in
 * doInBackground only while the network is connected, then fills the category list, the picture
 * gallery with its dot indicators, the summary and the topic cover. Its description button reads
 * the loaded city_list field, so the button does nothing until a load succeeds. Category_PageTask
 * loads a list of City_Information and lays it out two items per ViewPager page, and offline taps
 * in both tasks set BaseApplication.activityclass and open NullPage instead of the target screen.
 */
package com.garnetix.getnetimage;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.act.CitydesDetail;
import com.garnetix.act.InformationDetail;
import com.garnetix.act.NullPage;
import com.garnetix.act.SpecialMessage;
import com.garnetix.adapter.List_Adpter;
import com.garnetix.adapter.ViewPageAdapter;
import com.garnetix.entiy.City_Information;
import com.garnetix.entiy.City_list;
import com.garnetix.server.Config;
import com.garnetix.server.Help_Class;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.MyListview;
import com.garnetix.view.CusTextView;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从网上读取数据和图片的异步函数加载类
 */
public class AsyncDateAndImage {
	
	public static class City_PageTask extends AsyncTask<String, Integer, City_list> {
		private String city_id = null;
		private String language = null;
		Activity activity;
		MyGallery city_Gallery;
		View view;
		private MyListview myListview = null;
		TextView milam_destitle;
		TextView milan_title;
		LinearLayout city_ovalLayout;
		CusTextView milan_citydes;
		TextView milan_specialtitle;
		ImageView milan_coverpic;
		TextView milan_specialmore;
		ALLutil util;
		RelativeLayout milan_realative;
		ImageView milan_citydes_detail;
		TextView title ;
		
		/**
		 * milan_citydes_detail is stored before initView runs because initView attaches a click
		 * listener to it. initView also looks the gallery up in mview, so city_Gallery ends up
		 * holding the view found there rather than the constructor argument.
		 */
		public City_PageTask(String city_id, String language, MyGallery mcity_Gallery, View mview,Activity activity,ALLutil mutil,ImageView milan_citydes_detail) {
			this.milan_citydes_detail = milan_citydes_detail;
			this.city_id = city_id;
			this.language = language;
			this.activity = activity;
			this.city_Gallery = mcity_Gallery;
			this.view = mview;
			initView();
			this.util  = mutil;
			this.title = (TextView) activity.findViewById(R.id.city_title);
		}

		private void initView() {
			city_Gallery = (MyGallery) view.findViewById(R.id.city_Gallery);
			milan_title = (TextView) view.findViewById(R.id.milan_title);
			city_ovalLayout = (LinearLayout) view.findViewById(R.id.city_ovalLayout);
			myListview = (MyListview) view.findViewById(R.id.myListview);
			milan_citydes = (CusTextView) view.findViewById(R.id.milan_citydes);
			milan_specialtitle = (TextView) view.findViewById(R.id.milan_specialtitle);
			milan_coverpic = (ImageView) view.findViewById(R.id.milan_coverpic);
			milam_destitle = (TextView) view.findViewById(R.id.milam_destitle);
			milan_specialmore = (TextView) view.findViewById(R.id.milan_specialmore);
			milan_realative = (RelativeLayout) view.findViewById(R.id.milan_topic_realative);
			// The listener reads city_list at tap time, not when it is attached, so taps before a
			// successful load, or after an offline load, do nothing.
			milan_citydes_detail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (city_list != null) {
						Intent i  = new Intent(activity,CitydesDetail.class);
						i.putStringArrayListExtra("CITYDESDETAILLISTIMG",city_list.cityDetail_pic_list);
						i.putExtra("CITYDESDETAILDES", city_list.summary);
						i.putExtra("CITYDESDETAILTITLE", title.getText().toString());
						activity.startActivity(i);
					}
				}
			});
		}
		/**
		 * The current dot and the previously highlighted dot, kept so that only those two dots are
		 * redrawn on each selection.
		 */
		int curIndex = 0;
		int oldIndex = 0;
		/**
		 * Set by doInBackground and read by the description-button listener; it stays null when
		 * the device is offline or the request returns null.
		 */
		City_list city_list = null;
		@Override
		protected City_list doInBackground(String... params) {
			// Offline, the request is skipped and null is returned, which onPostExecute treats as
			// a failed load.
			boolean internet = Help_Class.isNetworkConnected(activity);
			if (internet) {
				city_list = HttpUrlConnect.city_lists(city_id,language,activity);
			}
			return city_list;
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}
		@Override
		protected void onPostExecute(final City_list result) {
			if (result != null) {
				myListview.setAdapter(new List_Adpter(activity, result.category_list,city_id,language,util));
				// Counts at least one picture so the modulo in onItemSelected never divides by
				// zero; with 0 URLs imaCount is 1 and no dots are drawn.
				final int imaCount  = result.pic_url.length == 0 ? 1 : result.pic_url.length;
				
				// A single picture needs no indicator, so the dot row is collapsed to zero height.
				if (city_ovalLayout != null && imaCount < 2) {
					city_ovalLayout.getLayoutParams().height = 0;
				}else if (city_ovalLayout != null){
					// Dot size and side margin come from the row's height: a 50 px row gives 35 px
					// dots with 10 px on each side. Every dot shares this one LayoutParams object.
					final int Ovalheight = (int)(city_ovalLayout.getLayoutParams().height*0.7);
					int Ovalmargin = (int)(city_ovalLayout.getLayoutParams().height*0.2);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight,Ovalheight);
					layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
					for (int i = 0; i < imaCount; i++) {
						View v = new View(activity);
						v.setLayoutParams(layoutParams);
						v.setBackgroundResource(R.drawable.bai);
						city_ovalLayout.addView(v);
					}
					// Marks the first dot as current so it matches oldIndex, which starts at 0.
					city_ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
				}
				
				
				city_Gallery.start(activity,result.pic_url, new int[]{R.drawable.milantopics}, 3000);
				city_Gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,View view, int position, long id) {
						// The gallery position can exceed the picture count, so it is reduced
						// modulo imaCount: with 4 pictures, position 6 selects picture 2 and dot
						// 2.
						curIndex   = position % imaCount;
						if (city_ovalLayout != null && imaCount > 1) {
							// Resets the previous dot before highlighting the new one, then
							// remembers the new one for the next selection.
							city_ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
							city_ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
							oldIndex = curIndex;
						}
						// The caption is updated for every picture that has one; with no pictures
						// there is none.
						if (curIndex < result.pic_description.length) {
							milan_title.setText(result.pic_description[curIndex]);
							milan_title.setSelected(true);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {}
				});
				// The literal string "null" marks an absent value here, so the summary views are
				// shown only when real text arrived.
				if (!"null".equals(result.summary_short)) {
					milam_destitle.setVisibility(View.VISIBLE);
					milan_citydes.setVisibility(View.VISIBLE);
					String content = result.summary_short;
					Log.i("result.summary_short", content);
					milan_citydes.setText(content);
				}
				milan_specialtitle.setText(result.special_title);
				// The special title is set even when empty, but the topic area is made visible
				// only for a non-empty title.
				if (!result.special_title.equals("")) {
					milan_realative.setVisibility(View.VISIBLE);
					if (!"null".equals(result.cover_pic)) {
						milan_coverpic.setVisibility(View.VISIBLE);
						DisplayMetrics dm = activity.getResources().getDisplayMetrics();
						ViewGroup.LayoutParams ps = milan_coverpic.getLayoutParams();
						// The cover is full width and 0.28125 of the screen height: a 1920 px tall
						// screen gives a 540 px cover.
						ps.height = (int)(dm.heightPixels*0.28125);
						ps.width = ViewGroup.LayoutParams.MATCH_PARENT;
						milan_coverpic.setLayoutParams(ps);
						ALLutil.getImageURL(result.cover_pic,milan_coverpic, R.drawable.milantopics,activity);
					}else {
						milan_coverpic.setVisibility(View.GONE);
					}
				}
				// The listener is attached whether or not a cover is shown. Online taps open
				// SpecialMessage with the topic id and the city title taken from the activity.
				milan_coverpic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Help_Class.isNetworkConnected(activity)) {
							Intent i  = new Intent(activity,SpecialMessage.class);
							i.putExtra("SPECIALID",result.special_id);
							i.putExtra("CITYNAME",title.getText().toString());
							activity.startActivity(i);
						}else {
							// Offline taps open NullPage tagged "MAINACTIVITY", whose reload
							// opens the topic.
							BaseApplication.activityclass = SpecialMessage.class;
							Intent intent  = new Intent(activity,NullPage.class);
							intent.putExtra("NULLSIGN", "MAINACTIVITY");
							intent.putExtra("SPECIALID",result.special_id);
							intent.putExtra("CITYNAME",title.getText().toString());
							activity.startActivity(intent);
						}
					}
				});
			}else {
				// A failed load hides the description button. The toast appears only when the
				// device is offline, so a server failure while online shows nothing.
				milan_citydes_detail.setVisibility(View.GONE);
				if (!Help_Class.isNetworkConnected(activity)) {
					Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}
	
	/**
	 * Loads the news items of one category in one city and pages them in the given ViewPager.
	 */
	public static class Category_PageTask extends AsyncTask<String, Integer, List<City_Information>> {
		private String category_id = null;
		private String language = null;
		private String cityid;
		Activity activity;
		private ViewPager  viewpage;
		ALLutil util;
		
		public Category_PageTask(String category_id, String language, ViewPager mviewpage, String cityid,Activity activity,ALLutil mutil) {
			this.category_id = category_id;
			this.language = language;
			this.activity = activity;
			this.viewpage = mviewpage;
			this.cityid = cityid;
			this.util = mutil;
		}

		@Override
		protected List<City_Information> doInBackground(String... params) {
			// As in City_PageTask, an offline device skips the request and returns null.
			boolean internet = Help_Class.isNetworkConnected(activity);
			List<City_Information> city_list = null;
			if (internet) {
				city_list = HttpUrlConnect.information(category_id,language,cityid,activity);
			}
			return city_list;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(final List<City_Information> result) {
			// Null and empty results both skip building pages, so the ViewPager keeps whatever
			// adapter it already had.
			if (result!= null && result.size() != 0 ) {
				List<View> listview  = new ArrayList<View>();
				// 每页显示两条资讯
				for (int i = 0; i < result.size(); i+=2) {
					View view   = LayoutInflater.from(activity).inflate(R.layout.viewpageitem, null);
					// Id and title are copied into final locals so each click listener keeps its
					// own item's values.
					final String information_id = result.get(i).information_id;
					final String title = result.get(i).title;
					TextView page_title1 = (TextView) view.findViewById(R.id.page_title1);
					TextView page_browse1 = (TextView) view.findViewById(R.id.page_browse1);
					TextView page_content1 = (TextView) view.findViewById(R.id.page_content1);
					page_title1.setText(result.get(i).title);
					page_browse1.setText(result.get(i).click_count);
					page_content1.setText(result.get(i).information_desc);
					ImageView iv1 = (ImageView) view.findViewById(R.id.page_img1);
					// An item whose picture is the text "null" shows the milancate drawable; any
					// other item loads Config.image_url followed by its picture path.
					if (!("null".equals(result.get(i).information_pic))) {
						util.getImage(Config.image_url + result.get(i).information_pic, iv1);
					}else {
						iv1.setImageResource(R.drawable.milancate);
					}
					iv1.setOnClickListener( new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (Help_Class.isNetworkConnected(activity)) {
								Intent intent  = new Intent(activity,InformationDetail.class);
								intent.putExtra("zid", information_id);
								intent.putExtra("title", title);
								activity.startActivity(intent);
							}else {
								// Offline taps record InformationDetail as the target and open
								// NullPage tagged "MILANLIST" with the same extras.
								BaseApplication.activityclass = InformationDetail.class;
								Intent intent  = new Intent(activity,NullPage.class);
								intent.putExtra("NULLSIGN", "MILANLIST");
								intent.putExtra("zid", information_id);
								intent.putExtra("title", title);
								activity.startActivity(intent);
							}
						}
					});
					// Fills the second slot only when a next item exists; otherwise page_fram2 is
					// hidden.
					if (i+1 < result.size()) {
						final String information_id2 = result.get(i+1).information_id;
						final String title2 = result.get(i+1).title;
						TextView page_title2 = (TextView) view.findViewById(R.id.page_title2);
						TextView page_browse2 = (TextView) view.findViewById(R.id.page_browse2);
						TextView page_content2 = (TextView) view.findViewById(R.id.page_content2);
						page_title2.setText(result.get(i+1).title);
						page_browse2.setText(result.get(i+1).click_count);
						page_content2.setText(result.get(i+1).information_desc);
						ImageView iv2 = (ImageView) view.findViewById(R.id.page_img2);
						if (!("null".equals(result.get(i+1).information_pic))) {
							util.getImage(Config.image_url + result.get(i+1).information_pic, iv2);
						}else {
							iv2.setImageResource(R.drawable.milancate);
						}
						iv2.setOnClickListener( new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (Help_Class.isNetworkConnected(activity)) {
									Intent intent  = new Intent(activity,InformationDetail.class);
									intent.putExtra("zid", information_id2);
									intent.putExtra("title", title2);
									activity.startActivity(intent);
								}else {
									BaseApplication.activityclass = InformationDetail.class;
									Intent intent  = new Intent(activity,NullPage.class);
									intent.putExtra("NULLSIGN", "MILANLIST");
									intent.putExtra("zid", information_id2);
									intent.putExtra("title", title2);
									activity.startActivity(intent);
								}
							}
						});
					}else {
						view.findViewById(R.id.page_fram2).setVisibility(View.GONE);
					}
					listview.add(view);
				}
				// The adapter is built once, after every page exists, and replaces any earlier
				// adapter on the ViewPager.
				ViewPageAdapter adapter =new ViewPageAdapter(listview);
				viewpage.setAdapter(adapter );
			}else {
				if (!Help_Class.isNetworkConnected(activity)) {
					Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}
}
