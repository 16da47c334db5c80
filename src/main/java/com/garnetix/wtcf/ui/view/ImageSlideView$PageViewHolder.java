package com.garnetix.wtcf.ui.view;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

import com.garnetix.wtcf.R;

class ImageSlideView$PageViewHolder {
    @BindView(R.id.pv_image)
    PhotoView image;
    @BindView(R.id.progress)
    View progress;
    final ImageSlideView slideView;

    /**
     * Fields are bound from the page before the constructor returns, so they are usable right
     * away.
     */
    ImageSlideView$PageViewHolder(ImageSlideView view, View page) {
        this.slideView = view;
        ButterKnife.bind(this, page);
    }
}
