package com.garnetix.wtcf.ui.view;

import android.view.View;

/**
 * A tap on a picture page of ImageSlideView.
 */
public interface ImageTapListener {
    void onImageTap(View view, int position);
}
