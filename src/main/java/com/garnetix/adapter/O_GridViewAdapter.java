/*
 * Adds no behaviour; the constructor only forwards its four arguments to GridViewAdapter.
 */
package com.garnetix.adapter;

import android.content.Context;

/**
 * 机构会员网格，与GridViewAdapter相同
 */
public class O_GridViewAdapter extends GridViewAdapter {

	public O_GridViewAdapter(Context context, String[] titles, int[] images, int cellSize) {
		super(context, titles, images, cellSize);
	}
}
