/*
 * Drives an endless, self-advancing Gallery. start() picks remote URLs or local resources,
 * installs GalleryAdapter and centres the selection. A main-thread Handler then reposts nextTask
 * every interval milliseconds to move the selection on by one. The running flag is set by
 * startTimer and cleared by stopTimer; it gates both the task and the touch pause. recycle() stops
 * the timer and drops the adapter.
 */
package com.garnetix.wtcf.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.garnetix.wtcf.common.image.ImageLoader;

/**
 * 自动轮播的广告图：有网络图片时显示网络图片（加载中/失败显示第一张本地图），否则显示本地图片。
 * 多于一张时可无限滑动，位置对图片数取余即为第几张。
 */
public class MyGallery extends Gallery {

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between steps; it is also the delay restarted when a touch ends.
     */
    private int interval;
    /**
     * Number of distinct pictures; above 1, the adapter reports Integer.MAX_VALUE rows and maps
     * each row to position % count.
     */
    private int count;
    /**
     * True between startTimer and stopTimer; it also makes onTouchEvent pause and resume the loop.
     */
    private boolean running;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one picture there is nothing to rotate, so the task ends without
            // posting itself again.
            if (running && count > 1) {
                // A key only scrolls to a neighbour already laid out, and full-width pictures have none.
                setSelection(getSelectedItemPosition() + 1, false);
                // The task posts itself again to keep the loop alive until stopTimer removes it.
                handler.postDelayed(this, interval);
            }
        }
    };

    public MyGallery(Context context) {
        super(context);
    }

    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param urls     网络图片地址，null 或空时显示 fallback
     * @param fallback 本地图片；有网络图片时第一张作占位图
     * @param interval 自动切换间隔（毫秒）
     */
    public void start(Context context, String[] urls, int[] fallback, int interval) {
        this.interval = interval;
        boolean remote = urls != null && urls.length > 0;
        // fallback must be non-null even when URLs are given, because the adapter reads its first
        // entry as the placeholder.
        count = remote ? urls.length : fallback.length;
        // In fallback mode urls is passed as null, which is how the adapter chooses
        // setImageResource over the loader.
        setAdapter(new GalleryAdapter(context, remote ? urls : null, fallback, count));
        // Example start: with count 4, Integer.MAX_VALUE / 2 is 1073741823 and leaves remainder 3,
        // so the selection starts at 1073741820, which maps to picture 0.
        if (count > 1) {
            // 从中间开始，左右都能滑动
            setSelection(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % count, false);
        }
        // The timer starts even for a single picture; nextTask then just stops on its first run.
        startTimer();
    }

    public void startTimer() {
        // Removing any pending task first keeps repeated startTimer calls from running two loops
        // that each step once per interval.
        stopTimer();
        running = true;
        handler.postDelayed(nextTask, interval);
    }

    public void stopTimer() {
        running = false;
        handler.removeCallbacks(nextTask);
    }

    public void recycle() {
        // Stopping first means no step runs after the adapter is gone.
        stopTimer();
        setAdapter(null);
    }

    @Override
    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
        // A listener set after start() has missed the first selection: it hears it once the caller is done.
        if (listener != null && getAdapter() != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onItemSelected(MyGallery.this, getSelectedView(), getSelectedItemPosition(), getSelectedItemId());
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指按下时暂停，抬起后继续轮播
        if (running) {
            handler.removeCallbacks(nextTask);
            // Release starts a fresh full interval rather than resuming the old countdown, and a
            // cancel counts as a release.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(nextTask, interval);
            }
        }
        // The event still reaches Gallery, so dragging and flinging work as usual.
        return super.onTouchEvent(event);
    }

    /**
     * Maps the endless row range onto count pictures; a non-null urls means remote mode.
     */
    private static class GalleryAdapter extends BaseAdapter {
        private final Context context;
        private final String[] urls;
        private final int[] fallback;
        private final int count;
        private final ImageLoader loader;

        GalleryAdapter(Context context, String[] urls, int[] fallback, int count) {
            this.context = context;
            this.urls = urls;
            this.fallback = fallback;
            this.count = count;
            // An empty fallback array leaves 0 as the loader's placeholder and error resource.
            int placeholder = fallback.length > 0 ? fallback[0] : 0;
            this.loader = new ImageLoader().placeholder(placeholder).error(placeholder).build();
        }

        @Override
        public int getCount() {
            // Integer.MAX_VALUE rows make the strip endless; a single picture stays one row that
            // cannot scroll, and 0 gives an empty gallery.
            return count > 1 ? Integer.MAX_VALUE : count;
        }

        @Override
        public Object getItem(int position) {
            // Each row maps to a picture by position % count; for example, row 1073741825 with
            // count 4 is picture 1.
            return urls != null ? urls[position % count] : fallback[position % count];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Remote rows go through the shared loader, while local rows set the resource
            // directly.
            if (urls != null) {
                loader.load(imageView, urls[position % count]);
            } else {
                imageView.setImageResource(fallback[position % count]);
            }
            return imageView;
        }
    }
}
