/*
 * Wraps Universal Image Loader behind a fluent builder: the setters change one shared
 * DisplayImageOptions.Builder, build() turns it into options, and load and display use those
 * options. build() must therefore run before display, which reads options directly, and setters
 * called after build() take effect only once build() runs again. Memory and disk caching are
 * always on.
 */
package com.garnetix.wtcf.common.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载（Universal Image Loader）：先设置占位图、失败图、显示方式，build 后加载
 */
public class ImageLoader {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true);
    private DisplayImageOptions options;

    public ImageLoader placeholder(int resId) {
        // The same drawable shows while loading and when the URL is empty.
        builder.showImageOnLoading(resId).showImageForEmptyUri(resId);
        return this;
    }

    public ImageLoader error(int resId) {
        builder.showImageOnFail(resId);
        return this;
    }

    public ImageLoader displayer(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    public ImageLoader build() {
        options = builder.build();
        return this;
    }

    public void load(ImageView imageView, String url) {
        load(imageView, url, null);
    }

    public void load(ImageView imageView, String url, ImageLoadingListener listener) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, options, listener);
    }

    /**
     * 把本地图片资源作为控件背景
     */
    public void display(final View view, int resId, final Resources resources) {
        // options is null until build() has run.
        if (options.shouldShowImageOnLoading()) {
            // Puts the loading image up as background before the asynchronous load completes.
            view.setBackgroundDrawable(options.getImageOnLoading(resources));
        }
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage("drawable://" + resId, options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View ignored, Bitmap loadedImage) {
                        // Only completion is handled, so on failure the view keeps whatever
                        // background it already had.
                        view.setBackgroundDrawable(new BitmapDrawable(resources, loadedImage));
                    }
                });
    }
}
