/*
 * Closes the image viewer when a picture is tapped, whatever its position.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

/**
 * A tap on the picture closes the viewer.
 */
class ImageTapListener implements com.garnetix.wtcf.ui.view.ImageTapListener {
    private final ImageViewPagerActivity activity;

    ImageTapListener(ImageViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageTap(View view, int position) {
        activity.finish();
    }
}
