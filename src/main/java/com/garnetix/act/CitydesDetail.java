/*
 * Shows a detail page whose title, description and picture list all come from intent extras. When
 * the picture list is present and non-empty, a CustomAdapter fills the ListView. In each row, the
 * image is sized to a quarter of the screen height and then loaded from the item's URL.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.adapter.CustomAdapter;
import com.garnetix.util.ALLutil;
import com.garnetix.util.CustomHoldView;
import com.garnetix.wtcf.R;

import java.util.ArrayList;

public class CitydesDetail extends Activity{
	ALLutil util;
	ListView city_des_detail_image;
	TextView city_des_detail_des;
	TextView city_des_detail_title;
	ArrayList<String> piclist;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_citydes_detail);
		util = new ALLutil(this);
		Intent i = getIntent();
		city_des_detail_image = (ListView) findViewById(R.id.city_des_detail_imglist);
		city_des_detail_des = (TextView) findViewById(R.id.city_des_detail_des);
		city_des_detail_des.setText(i.getStringExtra("CITYDESDETAILDES"));
		city_des_detail_title = (TextView) findViewById(R.id.city_des_detail_title);
		city_des_detail_title.setText(i.getStringExtra("CITYDESDETAILTITLE"));
		piclist = i.getStringArrayListExtra("CITYDESDETAILLISTIMG");
		// When the extra is missing or empty, no adapter is set and the list stays blank.
		if(piclist!=null&&!piclist.isEmpty()){
			city_des_detail_image.setAdapter(new CustomAdapter<String>(CitydesDetail.this, piclist, R.layout.item_published_grida, 0) {
				@Override
				public void convert(CustomHoldView helper, String item, int position) {
					ImageView img = (ImageView) helper.getView(R.id.item_grida_image);
					ViewGroup.LayoutParams parm = img.getLayoutParams();
					// Row height is screen height / 4; on a 1920 px tall screen each image row is
					// 480 px.
					parm.height = util.getScreenHeight()/4;                
					img.setLayoutParams(parm);
					helper.setImageByUrl(R.id.item_grida_image, item);
				}
			});
		}
		
	}
	/**
	 * Takes a View so it can be bound as a click handler; it closes this screen.
	 */
	public  void back(View v){
		finish();
	}
}
