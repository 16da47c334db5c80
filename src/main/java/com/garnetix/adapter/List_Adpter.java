/*
 * Shows one row per category that has information, each with a title icon, a name, a "More" link
 * and a ViewPager of category content. The constructor keeps only categories whose count is not
 * "0", copying them into a new list so the caller's list is left as it is. getView inflates a row
 * view once, starts its background page task, wires the page indicator and "More" listeners, and
 * stores the Handler_City holder as the view's tag. Every call then records the current position
 * in the holder and sets the icon and name, and the click listener reads that stored position.
 */
package com.garnetix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetix.act.CityCategoryAct;
import com.garnetix.act.NullPage;
import com.garnetix.entiy.Category;
import com.garnetix.getnetimage.AsyncDateAndImage;
import com.garnetix.server.Help_Class;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.PageControlView;
import com.garnetix.util.ScrollLayout;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表的数据适配器，只显示信息数不为0的分类
 * */
public class List_Adpter extends BaseAdapter {
	/**
	 * Filtered copy built in the constructor; getCount and getItem index into this list, not into
	 * the list passed in.
	 */
	private List<Category>city_lists=null;
	
	private Activity activity=null;
	String language;
	String cityid;
	ALLutil util;
	public List_Adpter(Activity activity,List<Category>mcity_lists,String cityid,String language,ALLutil util){
		this.activity=activity;
		this.language=language;
		this.cityid=cityid;
		this.util=util;
		city_lists=new ArrayList<Category>();
		for(int i=0;i<mcity_lists.size();i++){
			// The count is compared as text, so only the exact string "0" is dropped: with counts
			// "3", "0" and "12" the adapter shows two rows.
			if (!"0".equals(mcity_lists.get(i).information_count.toString())) {
				city_lists.add(mcity_lists.get(i));
			}
		}
	}
	
	class Handler_City{
		TextView text,tv_More;
		ImageView im_Titleimg;
		ImageView page_bar;
		ViewPager viewpage;
		ScrollLayout layout;
		PageControlView pageControlView ;
		// the position the row shows now
		int position;
	}
	@Override
	public int getCount() {
		return city_lists.size();
	}

	@Override
	public Object getItem(int position) {
		return city_lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Handler_City city;
		if(convertView == null){
			city = new Handler_City();
			convertView=LayoutInflater.from(activity).inflate(R.layout.viewpage_item, null);
			city.text=(TextView) convertView.findViewById(R.id.tv_TitleName);
			city.tv_More=(TextView) convertView.findViewById(R.id.tv_More);
			city.im_Titleimg=(ImageView) convertView.findViewById(R.id.im_Titleimg);
			city.page_bar=(ImageView) convertView.findViewById(R.id.page_bar);
			city.viewpage=(ViewPager) convertView.findViewById(R.id.page_viewPager);
			// Language "0" picks the Chinese label; any other value gives the English one.
			if ("0".equals(language)) {
				city.tv_More.setText("更多");
			}else {
				city.tv_More.setText("More");
			}
			
			
			
			// Runs only when a row view is inflated, loading pages for the category at that
			// position into this row's ViewPager; binding a reused row to another position does
			// not start it again.
			new AsyncDateAndImage.Category_PageTask(city_lists.get(position).category_id,language,city.viewpage,cityid,activity,util).execute();;
			
			
			//滑动的时候，更换引导图片
			city.viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				
				@Override
				public void onPageSelected(int index) {
					// Pages 0 to 3 each have their own indicator image; any later page leaves the
					// indicator as it was.
					switch (index) {
					case 0:
						city.page_bar.setImageResource(R.drawable.j12x);
						break;
					case 1:
						city.page_bar.setImageResource(R.drawable.j22x);
						break;
					case 2:
						city.page_bar.setImageResource(R.drawable.j32x);
						break;
					case 3:
						city.page_bar.setImageResource(R.drawable.j42x);
						break;
					default:
						break;
					}
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {
					
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
					
				}
			});
				
			city.tv_More.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the category the row shows now, which changes when the row is reused.
					// Offline, the user goes to NullPage with NULLSIGN "MILANMORE" and the same
					// extras. CityCategoryAct is recorded in BaseApplication.activityclass.
					if(Help_Class.isNetworkConnected(activity)){
						Intent intent=new Intent(activity,CityCategoryAct.class);
						intent.putExtra("category_id", city_lists.get(city.position).category_id);
						intent.putExtra("category_name", city_lists.get(city.position).category_name);
						intent.putExtra("city_id", cityid);
						intent.putExtra("language", language);
						activity.startActivity(intent);
					}else {
						BaseApplication.activityclass=CityCategoryAct.class;
						Intent i=new Intent(activity,NullPage.class);
						i.putExtra("NULLSIGN", "MILANMORE");
						i.putExtra("category_id", city_lists.get(city.position).category_id);
						i.putExtra("category_name", city_lists.get(city.position).category_name);
						i.putExtra("city_id", cityid);
						i.putExtra("language", language);
						activity.startActivity(i);
					}

				}
			});
			convertView.setTag(city);
		}else {
			city=(Handler_City) convertView.getTag();
		}
		// Set on every bind, not only at inflation, because the "More" listener is created once
		// per row view and reads this value when clicked.
		city.position = position;
		int dra = 0;
			// The id is parsed from its text, so a non-numeric id throws NumberFormatException.
			// Several ids share an icon, for example 20004, 20006 and 20009 all map to y2x, and an
			// id outside 20001 to 20009 leaves dra at 0.
			switch (Integer.valueOf(city_lists.get(position).category_id.toString())) {
			case 20001:
				dra=R.drawable.s2x;
				break;
			case 20002:
				dra=R.drawable.z2x;
				break;
			case 20003:
				dra=R.drawable.x2x;
				break;
			case 20004:
				dra=R.drawable.y2x;
				break;
			case 20005:
				dra=R.drawable.g2x;
				break;
				
			case 20006:
				dra=R.drawable.y2x;
				break;
			case 20007:
				dra=R.drawable.z2x;
				break;	
			case 20008:
				dra=R.drawable.yan2x;
				break;
			case 20009:
				dra=R.drawable.y2x;
				break;
				
			default:
				break;
			}
			
		city.im_Titleimg.setImageResource(dra);
		city.text.setText(city_lists.get(position).category_name);
		return convertView;
	}

}
