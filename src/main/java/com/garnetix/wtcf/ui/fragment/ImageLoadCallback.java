/*
 * A Universal Image Loader listener for ImageViewFragment. It shows the bar when a load starts and
 * hides it on each of the three ways a load can end: complete, failed or cancelled.
 */
package com.garnetix.wtcf.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows the fragment's progress bar while its picture loads.
 */
class ImageLoadCallback extends SimpleImageLoadingListener {
    /**
     * Only the bar is kept; nothing else about the fragment is needed.
     */
    private final ProgressBar progressBar;

    ImageLoadCallback(ImageViewFragment fragment, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load would otherwise leave the bar showing.
        progressBar.setVisibility(View.GONE);
    }
}
