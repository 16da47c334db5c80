/*
 * Keeps a row position; tapping the avatar looks up that row's comment when clicked and hands it
 * to SquareCommAdapter.showWebView.
 */
package com.garnetix.wtcf.ui.adapter;

import android.view.View;

/**
 * 点头像打开这条评论的网页
 */
class HeadClickListener implements View.OnClickListener {
    private final SquareCommAdapter adapter;
    private final int position;

    HeadClickListener(SquareCommAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SquareCommAdapter.showWebView(adapter, adapter.comments.get(position));
    }
}
