/*
 * Starts the image pager on a comment's pictures, opening at the one that was tapped.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garnetix.wtcf.ui.activity.ImageViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评论里的图片，从这张开始查看全部图片
 */
class PicItemClickListener implements AdapterView.OnItemClickListener {
    private final SquareCommAdapter adapter;
    private final List<String> urls;

    PicItemClickListener(SquareCommAdapter adapter, List<String> urls) {
        this.adapter = adapter;
        this.urls = urls;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(adapter.context, ImageViewPagerActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra takes one; all URLs
        // go along, not just the tapped one.
        intent.putStringArrayListExtra("url_tag", new ArrayList<String>(urls));
        // The tapped grid position is the starting page, e.g. 2 for the third picture.
        intent.putExtra("POS_tag", position);
        adapter.context.startActivity(intent);
    }
}
