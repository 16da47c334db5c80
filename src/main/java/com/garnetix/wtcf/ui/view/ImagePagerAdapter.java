/*
 * Creates pages on demand as the ViewPager asks for them. Each page is inflated from
 * item_image_slide, wrapped in a PageViewHolder and given a tap handler and an image load. It is
 * then added to the container and returned as its own key.
 */
package com.garnetix.wtcf.ui.view;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

/**
 * One zoomable page per picture URI; the progress view shows until the picture has loaded and a
 * tap goes to the slide view's ImageTapListener.
 */
class ImagePagerAdapter extends PagerAdapter {
    private final ImageSlideView slideView;
    private final List<String> uris;

    ImagePagerAdapter(ImageSlideView slideView, List<String> uris) {
        this.slideView = slideView;
        this.uris = uris;
    }

    @Override
    public int getCount() {
        return uris.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View page = LayoutInflater.from(slideView.context).inflate(R.layout.item_image_slide, container, false);
        final ImageSlideView.PageViewHolder holder = new ImageSlideView.PageViewHolder(page);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each tap, so one set on the slide view after the pages
                // exist is still used; with none set, taps do nothing.
                if (slideView.imageTapListener != null) {
                    slideView.imageTapListener.onImageTap(v, position);
                }
            }
        });
        // Each page builds its own loader, and the listener hides this page's progress view
        // through the holder captured above.
        new ImageLoader().build().load(holder.image, uris.get(position), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                holder.progress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                holder.progress.setVisibility(View.GONE);
            }
        });
        // The page must be added to the container here, since the ViewPager does not add it
        // itself.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returned the page view as the key, so it can be removed directly.
        container.removeView((View) object);
    }
}
