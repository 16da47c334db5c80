/*
 * Feeds a ListView with rows built from a list of City models, each row showing the model's title
 * and a picture fetched through AsyncImageTask2. getView reuses row views through a holder kept in
 * the view tag and tags each ImageView with its row position. The load callback later looks that
 * tag up in the ListView to place the picture. The adapter holds the caller's list object itself,
 * and the mutators change that list in place.
 */
package com.garnetix.getnetimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.entiy.City;
import com.garnetix.wtcf.R;

import java.util.List;

/**
 * 大赛事适配器
 */
public class GreatEventAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	

	private List<City> mModels;
	/**
	 * One loader shared by every row, created once in the constructor.
	 */
	AsyncImageTask2 imageTask = null;
	/**
	 * Needed by the image callback to find a row's ImageView by its position tag.
	 */
	ListView mlv;
	public GreatEventAdapter(Context context,ListView lv,List<City> city) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		imageTask = new AsyncImageTask2();
		this.mlv = lv;
		this.mModels = city;
	}

	/**
	 * Swaps in another list without calling notifyDataSetChanged, so the view shows it only after
	 * the next refresh.
	 */
	public void addBook(List<City> popliy) {
		
		this.mModels = popliy;
		
	}

	/**
	 * Empties the list object in place, which is the same list the caller passed in; no refresh is
	 * triggered here.
	 */
	public void clean() {
		mModels.clear();
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public Object getItem(int position) {

		// Positions at or past the end yield null instead of an exception from List.get.
		return position >= getCount() ? null : mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final City model = mModels.get(position);
		
		MyHodler hodler =null;
		if (convertView == null) {
			hodler = new MyHodler();
			convertView = mInflater.inflate(R.layout.event_item, null);
			hodler.tvTitle = (TextView) convertView.findViewById(R.id.tvMessage); 
			hodler.ivImage = (ImageView) convertView.findViewById(R.id.ivNewCotent);
			convertView.setTag(hodler);
		} else {
			hodler = (MyHodler) convertView.getTag();
		}
		hodler.tvTitle.setText(model.title);
		// The row position becomes the key that the callback passes to findViewWithTag; a recycled
		// view gets its new position here, so a late result for the old position no longer finds
		// it.
		hodler.ivImage.setTag(position);
		Drawable cachedImage = imageTask.loadImage(position,model.getPicurl().toString(),
				new AsyncImageTask2.ImageCallback2() {
					@Override
					public void imageLoaded(Drawable imageDrawable, int position2) {
						if(imageDrawable!=null){
							ImageView mainBg = (ImageView) mlv.findViewWithTag(position2);
							if(mainBg!=null)
							{
								mainBg.setImageDrawable(imageDrawable);
							}
							notifyDataSetChanged();
						}
					}

				},0);

		// A null return means no picture is available yet, so the placeholder shows until the
		// callback sets the image.
		if (cachedImage == null) {
			hodler.ivImage.setImageResource(R.drawable.jiazai);
		} else {
			hodler.ivImage.setImageDrawable(cachedImage);
		}
		return convertView;
	}

	/**
	 * 返回适配器中保存的数据集合
	 * 
	 * @return 返回消息列表集合对象
	 */
	public List<City> GetCity() {
		return mModels;
	}

	/**
	 * 将新消息列表中的新闻，添加到适配器中的数据集合中,更新界面
	 * 
	 * @param messageInfos
	 *            要添加的新消息列表
	 */
	public void InsertData(List<City> messageInfos) {
		mModels.addAll(0, messageInfos);
		this.notifyDataSetChanged();
	}

	/**
	 * 将加载更多的数据添加在消息列表数据集合中
	 * 
	 * @param messageInfos
	 *            要添加的消息列表
	 */
	public void AddMoreData(List<City> messageInfos) {
		mModels.addAll(messageInfos);
		this.notifyDataSetChanged();
	}

	/**
	 * 从数据集中移除指定的消息对应的项
	 * 
	 * @param messageInfo
	 *            要移除的消息对象
	 */
	public void RemoveData(City messageInfo) {
		int i = 0, len = mModels.size();
		for (i = 0; i < len; i++) {
			City message = mModels.get(i);
			// Matches on information id, removes only the first match and stops; with no match the
			// list is left unchanged and no refresh happens.
			if (message.getInformation_id() == messageInfo.getInformation_id()) {
				mModels.remove(i);
				this.notifyDataSetChanged();
				break;
			}
		}
	}

	class MyHodler {
		TextView tvTitle;
		ImageView ivImage;
	}

}
