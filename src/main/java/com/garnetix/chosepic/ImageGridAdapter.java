/*
 * Multi-select grid for the picture picker; each cell decodes a small thumbnail and toggles its
 * image on tap. Selection is kept twice: in each ImageItem's flag for drawing, and in a
 * position-to-path map the caller reads through getImageUri. Each tap reports the new count to the
 * text callback. A tap past the limit only posts message 0 to the handler.
 */
package com.garnetix.chosepic;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 图片多选网格：点一下选中/取消，最多5张；第6张不选，并向handler发what=0
 */
public class ImageGridAdapter extends BaseAdapter {
	public interface TextCallback {
		void onListen(int count);
	}

	private static final int MAX = 5;
	private Activity activity;
	private ArrayList<ImageItem> dataList;
	private Handler mHandler;
	private TextCallback textcallback;
	/** 已选图片：键为位置，值为图片路径 */
	private HashMap<String, String> map = new HashMap<String, String>();

	public ImageGridAdapter(Activity activity, ArrayList<ImageItem> list,
			Handler handler) {
		this.activity = activity;
		this.dataList = list;
		this.mHandler = handler;
	}

	/**
	 * Must be set before the first tap that changes the selection, since the click path calls it
	 * without a null check.
	 */
	public void setTextCallback(TextCallback listener) {
		textcallback = listener;
	}

	/**
	 * Returns the live map, so later taps change what a caller already holds.
	 */
	public Map<String, String> getImageUri() {
		return map;
	}

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_image_grid, parent, false);
		}
		final ImageItem item = dataList.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		final View selected = convertView.findViewById(R.id.isselected);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at one eighth of each side, one sixty-fourth of the pixels, to keep the
		// thumbnail grid light.
		options.inSampleSize = 8;
		image.setImageBitmap(BitmapFactory.decodeFile(item.imagePath, options));
		selected.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
		// Rebound on every getView, so a recycled cell acts on its current position and item.
		convertView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (item.isSelected) {
					item.isSelected = false;
					map.remove(String.valueOf(position));
				} else if (map.size() < MAX) {
					item.isSelected = true;
					map.put(String.valueOf(position), item.imagePath);
				} else {
					mHandler.sendEmptyMessage(0);
					return;
				}
				selected.setVisibility(item.isSelected ? View.VISIBLE : View.GONE);
				textcallback.onListen(map.size());
			}
		});
		return convertView;
	}
}
