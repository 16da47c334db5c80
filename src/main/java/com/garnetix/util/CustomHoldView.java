/*
 * Per-row holder for CustomAdapter. get either inflates the row and stores the holder as its tag,
 * or takes the holder back from a recycled row and updates its position. Child views are looked up
 * once and cached by id, and the setters return this so calls can chain. Image setters go through
 * one AsyncImageTask2 per holder.
 */
package com.garnetix.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnetix.getnetimage.AsyncImageTask2;

/**
 * CustomAdapter的ViewHolder：缓存一行里找过的控件，并提供填充文字和网络图片的方法。
 * imgCorners是setRoundImageByUrl的圆角半径（0为直角）。
 */
public class CustomHoldView {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;
	private final AsyncImageTask2 imageTask = new AsyncImageTask2();
	private int mPosition;
	private int imgCorners;

	private CustomHoldView(Context context, ViewGroup parent, int layoutId,
			int position, int imgCorners) {
		this.mPosition = position;
		this.imgCorners = imgCorners;
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		mConvertView.setTag(this);
	}

	/**
	 * A non-null convertView must come from this class, since its tag is cast to CustomHoldView.
	 * On reuse, imgCorners keeps the value from when the row was built.
	 */
	public static CustomHoldView get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position, int imgCorners) {
		if (convertView == null) {
			return new CustomHoldView(context, parent, layoutId, position,
					imgCorners);
		}
		CustomHoldView holder = (CustomHoldView) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		// An id with no matching view stays null in the cache and is searched again on each call.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	public CustomHoldView setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public CustomHoldView setCusText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public CustomHoldView setTextWithHtml(int viewId, String html) {
		TextView view = getView(viewId);
		view.setText(Html.fromHtml(html));
		return this;
	}

	public CustomHoldView setImageResource(int viewId, int drawableId) {
		ImageView view = getView(viewId);
		view.setImageResource(drawableId);
		return this;
	}

	public CustomHoldView setImageByUrl(int viewId, String url) {
		loadImage(viewId, url, 0);
		return this;
	}

	public CustomHoldView setRoundImageByUrl(int viewId, String url) {
		loadImage(viewId, url, imgCorners);
		return this;
	}

	/**
	 * 行被复用时控件的tag换成新地址，旧地址晚到的图片不再显示
	 */
	private void loadImage(int viewId, final String url, int corners) {
		final ImageView view = getView(viewId);
		view.setTag(url);
		// mPosition is passed through as the task's int tag; the callback ignores it and matches
		// on url instead.
		Drawable cached = imageTask.loadImage(mPosition, url,
				new AsyncImageTask2.ImageCallback2() {
					public void imageLoaded(Drawable imageDrawable, int tag) {
						if (imageDrawable != null && url.equals(view.getTag())) {
							view.setImageDrawable(imageDrawable);
						}
					}
				}, corners);
		// A non-null return is shown at once; otherwise the callback sets the image when loading
		// finishes.
		if (cached != null) {
			view.setImageDrawable(cached);
		}
	}
}
