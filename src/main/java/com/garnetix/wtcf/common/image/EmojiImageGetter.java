/*
 * Html calls getDrawable for each image source; a bitmap already in Universal Image Loader's
 * memory cache is wrapped and sized at once, otherwise a load starts and null is returned. When
 * the load finishes, the text has to be rebuilt so the next getDrawable call finds the cached
 * bitmap, and the tag triggers that either through its adapter or as an EventBus event.
 */
package com.garnetix.wtcf.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;

import com.garnetix.wtcf.WTCFApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * HTML 中的表情图片：已缓存的直接显示；未缓存的异步下载，下载完后刷新——
 * tag 是列表 Adapter 时刷新该列表，否则在 EventBus 上发出 tag，由页面重新显示文本。
 */
public class EmojiImageGetter implements Html.ImageGetter {

    /**
     * Either a BaseAdapter to refresh or any object to post as the event; its runtime type chooses
     * the path.
     */
    private final Object tag;
    /**
     * When false, finished loads still land in the cache but no refresh is triggered.
     */
    private boolean postEvent = true;
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    public EmojiImageGetter(Object tag) {
        this.tag = tag;
    }

    /**
     * 下载完成后是否发出刷新通知
     */
    public void setPostEvent(boolean postEvent) {
        this.postEvent = postEvent;
    }

    @Override
    public Drawable getDrawable(String source) {
        ImageLoader loader = ImageLoader.getInstance();
        // If several cached sizes of the same URI exist, the first match is used.
        List<Bitmap> cached = MemoryCacheUtils.findCachedBitmapsForImageUri(source, loader.getMemoryCache());
        if (!cached.isEmpty()) {
            Bitmap bitmap = cached.get(0);
            Drawable drawable = new BitmapDrawable(WTCFApplication.getContext().getResources(), bitmap);
            // Sized to the bitmap's pixel dimensions, since a drawable with empty bounds draws
            // nothing.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            return drawable;
        }
        loader.loadImage(source, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!postEvent) {
                    return;
                }
                if (tag instanceof BaseAdapter) {
                    ((BaseAdapter) tag).notifyDataSetChanged();
                } else {
                    EventBus.getDefault().post(tag);
                }
            }
        });
        // Null until the image is cached; the refresh after loading supplies the real drawable.
        return null;
    }
}
