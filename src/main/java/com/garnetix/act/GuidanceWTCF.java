/*
 * Shows a swipeable guide of four pre-inflated pages, the last of which asks for a language.
 * Picking Chinese or English stores "0" or "1" under LANGUAGE, the value Footprint later sends to
 * the server. It then opens MainActivity and finishes this screen. While the guide is up, a plain
 * background thread asks MyApplica to load the server version. Myadapter hands the same View
 * objects to the ViewPager each time and uses each view as its own page key.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnetix.util.SPFutil;
import com.garnetix.vbupdate.MyApplica;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

public class GuidanceWTCF extends Activity {
	private ViewPager pager;
	private List<View> views;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidance_item);
		// 看引导页时取服务器版本，MainActivity.checkVersion用
		new Thread() {
			public void run() {
				// Nothing in this screen waits for this thread, so the version may still be
				// loading when a language is picked.
				MyApplica.loadVersion(getApplicationContext());
			}
		}.start();
		pager = (ViewPager) findViewById(R.id.vp);
		views = new ArrayList<View>();
		
		// 绑定一个布局文件  
		View view = LayoutInflater.from(this).inflate(R.layout.wtcf1, null);  
		// 将view添加到数据集中 
		views.add(view);
		
		// 向ViewPager中添加一个view，或者是一个布局 
		View view2 = LayoutInflater.from(this).inflate(R.layout.wtcf2, null);  
		// 将view添加到数据集中  
		views.add(view2);  
				  
		// 向ViewPager中添加一个view，或者是一个布局 
		View view3 = LayoutInflater.from(this).inflate(R.layout.wtcf3, null);  
		// 将view添加到数据集中  
		views.add(view3);  
		
		// 向ViewPager中添加一个view，或者是一个布局 
		View view4 = LayoutInflater.from(this).inflate(R.layout.choselanage, null);  
		// 将view添加到数据集中
		views.add(view4);  
		
		view4.findViewById(R.id.btuChinese).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SPFutil.setConfigure("LANGUAGE", "0", GuidanceWTCF.this);
				startActivity(new Intent(GuidanceWTCF.this, MainActivity.class));
                // Finishing takes the guide off the back stack, so Back from MainActivity does not
                // return here.
                finish();
			}
		});
		
		view4.findViewById(R.id.btuEnglish).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				SPFutil.setConfigure("LANGUAGE", "1", GuidanceWTCF.this);
				startActivity(new Intent(GuidanceWTCF.this, MainActivity.class));
                finish();
			}
		});
		
		// The adapter keeps this list itself, so the page count is the four views added above.
		Myadapter myadapter = new Myadapter(views);
		pager.setAdapter(myadapter);
		
		
	}
	class Myadapter extends PagerAdapter {
		 List<View> ppv;

		public Myadapter(List<View> ppv) {
			this.ppv = ppv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is only detached from the container. It stays in ppv and is added again
			// when its page comes back.
			container.removeView(ppv.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(ppv.get(position));
			// The view doubles as the page key, which is why isViewFromObject can compare by
			// identity.
			return ppv.get(position);
		}

		@Override
		public int getCount() {
			return ppv.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
