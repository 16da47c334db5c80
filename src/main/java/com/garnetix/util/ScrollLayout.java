/*
 * Custom ViewGroup holding a current screen index, starting at 0, and a slot for a screen-change
 * listener; PageControlView reads the index and registers the listener.
 */
package com.garnetix.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * 横向分屏容器：PageControlView 读它的当前屏并监听屏幕变化
 */
public class ScrollLayout extends ViewGroup {

	/**
	 * Callback that receives the index of the screen now shown.
	 */
	public interface OnScreenChangeListener {
		void onScreenChange(int currentIndex);
	}

	private int mCurScreen;
	private OnScreenChangeListener onScreenChangeListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	}

	public int getCurrentScreenIndex() {
		return mCurScreen;
	}

	public void setOnScreenChangeListener(OnScreenChangeListener listener) {
		this.onScreenChangeListener = listener;
	}
}
