/*
 * Supplies the cells of a comment's image grid. Each getView reuses or inflates a cell, takes the
 * image URL from the list given at construction, switches it to the small variant and loads it
 * into the cell's image view.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.entity.ImageAddrModel;

import java.util.List;

/**
 * 评论条目的图片 gridview 适配器
 */
public class CommItemGvAdapter extends BaseAdapter {

	/**
	 * Kept as passed; a null list gives an empty grid.
	 */
	private List<ImageAddrModel> imageList;
	private Context context;

	public CommItemGvAdapter(Context context, List<ImageAddrModel> imageList) {
		super();
		this.context = context;
		this.imageList = imageList;
	}

	@Override
	public int getCount() {
		return imageList == null ? 0 : imageList.size();
	}

	@Override
	public Object getItem(int position) {
		return imageList == null ? null : imageList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_comm_image, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		//使用小图片地址
		String picurl = imageList.get(position).getPicUrl();

		// replace changes every occurrence, so a URL such as img/large/a.jpg becomes
		// img/small/a.jpg. A URL without the word is loaded as is.
		if (picurl.contains("large")) {
			picurl = picurl.replace("large", "small");
		}

		new ImageLoader().build().load(holder.image, picurl);

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.image)
		ImageView image;

		ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}
}
