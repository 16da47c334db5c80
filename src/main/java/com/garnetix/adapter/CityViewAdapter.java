package com.garnetix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.getnetimage.AsyncImageTask2;
import com.garnetix.server.Config;
import com.garnetix.wtcf.R;

import java.util.List;

/**
 * Grid of city entries. Each cell takes its picture from the server or from the local img array,
 * and its name from the city title or from titlelist.
 */
public class CityViewAdapter extends BaseAdapter {
	Context context;
	int[] img;
	List<City> cities;
	String[] titlelist;
	AsyncImageTask2 imageTask;
	public CityViewAdapter(Context context,List<City> city,int[] img,String[] titlelist) {
		this.context = context;
		this.cities=city;
		this.img=img;
		this.titlelist=titlelist;
		this.imageTask=new AsyncImageTask2();
	}

	@Override
	public int getCount() {
		// A null city list makes the count come from titlelist.
		return cities==null?titlelist.length:cities.size();
		
		
	}

	@Override
	public Object getItem(int position) {
		return cities==null?position:cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Without the server's list a cell is a built-in name with no category to open.
		return cities != null;
	}

	@SuppressLint("ResourceAsColor") @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final HoldView holder;
		if(convertView == null){
			holder = new HoldView();
			convertView = View.inflate(context, R.layout.pic_cityview, null);
			holder.img = (ImageView) convertView.findViewById(R.id.imgcityview);
			holder.title =(TextView) convertView.findViewById(R.id.titlecityview);
			holder.myRelaBg = (RelativeLayout) convertView.findViewById(R.id.myRelaBg);
			convertView.setTag(holder);
		}else {
			holder = (HoldView) convertView.getTag();
		}
		holder.position = position;
		
		// With no city list, or the literal string "null" as picurl for a city without a server
		// picture, the cell uses img[position], so img must have an entry for that position.
		if (cities == null || cities.get(position).getPicurl().toString().equals("null")) {
			holder.myRelaBg.setBackgroundResource(R.drawable.shadebg2);
			holder.img.setImageResource(img[position]);
			
		}else {
			// Server picture URL is Config.image_url followed by picurl. The callback casts the
			// result to BitmapDrawable, so the loader must deliver one. A null image, or one that
			// arrives after the cell was reused for another position, changes nothing in the cell.
			imageTask.loadImage(position,Config.image_url+cities.get(position).getPicurl().toString(), new AsyncImageTask2.ImageCallback2() {
				

				@Override
				public void imageLoaded(Drawable image, int id) {
					if(image != null && id == holder.position) {
						BitmapDrawable bd = (BitmapDrawable) image;
						holder.myRelaBg.setBackgroundResource(R.drawable.shadebg);
						holder.img.setImageBitmap(bd.getBitmap());
					}
				}
			},10);
}
		/**
		 * 城市标题为空或为"null"时，
		 * 显示titlelist中对应的名称
		 * 
		 * */
		if (cities == null || cities.get(position).getTitle().equals("null")||cities.get(position).getTitle().equals("")) {
			// An empty or "null" title needs titlelist to cover this position.
			holder.title.setText(titlelist[position]);
		}else {
			holder.title.setText(cities.get(position).getTitle());
		}
		
		
		
		
		
		return convertView;
	}


	/**
	 * Row views cached in the tag so recycled cells skip findViewById.
	 */
	static class HoldView{
		//城市选择按钮的显示控件
		private ImageView img;
		private TextView title;
		private RelativeLayout myRelaBg;
		// the position the cell shows now
		private int position;
	}

}
