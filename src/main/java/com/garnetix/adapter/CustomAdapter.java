package com.garnetix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garnetix.util.CustomHoldView;

import java.util.List;

/**
 * 封装的适配器，集合ViewHolder/convert()等方法以供所有适配器继承
 * <p/>
 * */
public abstract class CustomAdapter<T> extends BaseAdapter {
	/**
	 * Base list adapter. CustomHoldView.get builds or reuses the row from mItemLayoutId and
	 * imgCorners, and subclasses fill it in convert.
	 */
	protected LayoutInflater mInflater;
	protected Context mContext;

	/**
	 * The list passed in is stored as is, so addMore, Clear and resetData change the caller's
	 * list. It must be non-null for getCount.
	 */
	List<T> mDatas;
	protected final int mItemLayoutId;
	
	int imgCorners;

	/**
	 * @param context
	 * @param mDatas 数据集合
	 * @param itemLayoutId 列表项的布局索引
	 * @param mimgCorners
	 * 
	 * */
	public CustomAdapter(Context context, List<T> mDatas, int itemLayoutId, int mimgCorners) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
		this.imgCorners=mimgCorners;
	}
	

	

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 
	 * 加个抽象方法让每个继承该适配器的类加载每个控件所对应的数据
	 * 
	 * 
	 * */
	public abstract void convert(CustomHoldView helper, T item, int position);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CustomHoldView viewHolder = getViewHolder(position, convertView,
				parent,imgCorners);
		convert(viewHolder, getItem(position), position);
		return viewHolder.getConvertView();
	}
	/**
	 * 获取CustomHoldView
	 * <p/>
	 * @param imgCorners
	 * @return CustomHoldView
	 * 
	 * */

	private CustomHoldView getViewHolder(int position, View convertView,
			ViewGroup parent,int imgCorners) {
		return CustomHoldView.get(mContext, convertView, parent, mItemLayoutId,
				position,imgCorners);
	}

	/**
	 * 用于listview加载更多
	 * 
	 * */
	public void addMore(List<T> t){
    	// A null batch is ignored and triggers no refresh.
    	if (t != null) {
    		mDatas.addAll(t);
			notifyDataSetChanged();
		}
    	
    }
	/**
	 * 返回列表显示数据
	 * 以供点击获取对应数据
	 * 
	 * */
	public List<T> GetData(){
		return mDatas;
	}
	
	  /**
     * 清空数据集
     */
    public void Clear() {
    	
        // The list is told at once, so it never shows rows that are gone.
        if (mDatas != null && !mDatas.isEmpty()) {
        	mDatas.clear();
        	notifyDataSetChanged();
        }
    }
    /**
     * 重置数据
     * @param list
     */
     public void resetData(List<T>list) {
    	 Clear();
         if (null != list) {
        	 // The list was just cleared, so inserting at index 0 is a plain append. A null list
        	 // leaves the data empty.
        	 mDatas.addAll(0,list);	 
             notifyDataSetChanged();
         }
     }
}
