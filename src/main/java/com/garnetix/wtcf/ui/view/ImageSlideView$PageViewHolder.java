package com.garnetix.wtcf.ui.view;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

class ImageSlideView$PageViewHolder {
    @BindView(2131493145)
    PhotoView image;
    @BindView(2131493144)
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
