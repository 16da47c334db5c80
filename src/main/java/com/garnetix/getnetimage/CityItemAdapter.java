/*
 * Binds a list of City entries to rows showing HTML-formatted content, a title and a picture.
 * Pictures come from an AsyncImageTask2 with rounding parameter 0. A cached image is shown at
 * once, and otherwise a placeholder is shown; when the download finishes, the callback finds the
 * row's ImageView by its position tag and refreshes the list. The list given to the constructor or
 * to addBook is held directly, so clean and the insert, add and remove methods also change the
 * caller's list.
 */
package com.garnetix.getnetimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.List;

public class CityItemAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<City> mModels = new ArrayList<City>();
	private ListView mListView;
	SyncImageLoader syncImageLoader;
	AsyncImageTask2 imageTask;
	public CityItemAdapter(Context context, ListView listView,List<City> list) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		imageTask  = new AsyncImageTask2();
		mListView = listView;
		mModels = list;
	}

	/**
	 * Replaces the list reference without notifying the view, so rows refresh only on a later
	 * notifyDataSetChanged.
	 */
	public void addBook(List<City> books) {
		mModels = books;
	}

	public void clean() {
		mModels.clear();
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a position past the end instead of throwing.
		return position >= getCount() ? null : mModels.get(position);
	}

	@Override
	public long getItemId(int id) {
		// The row id is simply its position.
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		HoldView holdView = null;
		City entiy = mModels.get(position);

		if (convertView == null) {
			view = mInflater.inflate(R.layout.mesactlist_item, null);
			holdView = new HoldView();
			holdView.img = (ImageView) view.findViewById(R.id.actlistImg);
			holdView.mes = (TextView) view.findViewById(R.id.actlistMes);
			holdView.title = (TextView) view.findViewById(R.id.itemtitle);
			view.setTag(holdView);
		} else {
			view = convertView;
			holdView = (HoldView) view.getTag();
		}

		holdView.mes.setText(Html.fromHtml(entiy.content.trim()));
		holdView.title.setText(entiy.getTitle());
		// Tagging the ImageView with its position lets the callback find it later. If the row has
		// been reused for another position, findViewWithTag returns null and only the list refresh
		// happens.
		holdView.img.setTag(position);
		holdView.img.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 330, 3));
		Drawable drawable = imageTask.loadImage(position, entiy.getPicurl().toString(),new AsyncImageTask2.ImageCallback2() {
				@Override
				public void imageLoaded(Drawable iv, int tag) {
					if (iv != null) {
						ImageView mainBg = (ImageView) mListView.findViewWithTag(tag);
						if (mainBg != null) {
							mainBg.setImageDrawable(iv);
						}
						// Refreshing makes getView run again, and this time loadImage returns the
						// cached Drawable.
						notifyDataSetChanged();
					}
				}
			},0);
		if (drawable != null) {
			holdView.img.setImageDrawable(drawable);
		}else {
			holdView.img.setImageResource(R.drawable.jiazai);
		}
		return view;
	}



	public List<City> GetCity() {
		return mModels;
	}

	public void InsertData(List<City> enitiy) {
		// New entries go to the front, in the order given.
		mModels.addAll(0, enitiy);
		notifyDataSetChanged();
	}

	public void AddMoreData(List<City> enitiy) {
		mModels.addAll(enitiy);
		notifyDataSetChanged();
	}

	public void RemoveData(City entiy) {
		int len = mModels.size();
		for (int i = 0; i < len; i++) {
			City c = mModels.get(i);
			// Removes only the first matching entry and then stops, so the loop never reads past
			// the shortened list.
			if (c.getInformation_id() == entiy.getInformation_id()) {
				mModels.remove(i);
				notifyDataSetChanged();
				break;
			}
		}
	}

	static class HoldView {
		ImageView img;
		TextView mes;
		TextView title;
	}

}
