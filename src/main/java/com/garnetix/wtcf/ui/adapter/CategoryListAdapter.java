/*
 * Adapts a list of info pages to category list rows. setItems copies the given pages into the
 * adapter's own list and refreshes it. getView fills a reused or newly inflated row with the
 * page's title, its content rendered from HTML, and its first picture or a no-picture image.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.entity.InfoPageModel;
import com.garnetix.wtcf.data.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表 适配器
 */
public class CategoryListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Owned by the adapter and never replaced, so later changes to the list passed to setItems
	 * only show once setItems is called again.
	 */
	private List<InfoPageModel> items = new ArrayList<>();

	public CategoryListAdapter(Context context) {
		super();
		this.context = context;
	}

	public void setItems(List<InfoPageModel> items) {

		// A null argument is treated as an empty list, which clears all rows.
		if (items == null) {
			items = new ArrayList<>();
		}

		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(R.layout.item_category_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.tvTitle.setText(items.get(position).getTitle());

		String content = items.get(position).getContent();
		content = AppUtils.formatHtml(content);
		holder.tvDec.setText(Html.fromHtml(content));
		// Resets a recycled image to the background color first, so a reused row drops the
		// previous page's picture.
		holder.image.setImageResource(R.color.list_image_bg);

		// Only the first picture URL is shown; a null or empty array gives the no-picture image.
		if (items.get(position).getPicUrlArray() != null && items.get(position).getPicUrlArray().length > 0) {
			new ImageLoader().build().load(holder.image, items.get(position).getPicUrlArray()[0]);
		} else {
			holder.image.setImageResource(R.drawable.img_no_pic);
		}

		return convertView;
	}

	static class ViewHolder {

		@BindView(R.id.image)
		ImageView image;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_dec)
		TextView tvDec;

		ViewHolder(View rootView) {
			ButterKnife.bind(this, rootView);
		}
	}
}
