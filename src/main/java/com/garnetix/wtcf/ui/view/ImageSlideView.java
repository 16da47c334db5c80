/*
 * A pager that shows a list of images, one per page. A list of URIs is wrapped in a new
 * ImagePagerAdapter over this view, and the pager then jumps to a start position clamped to the
 * list. A list of file paths is first turned into file URIs with the Universal Image Loader scheme
 * helper. PageViewHolder fills each page's PhotoView and progress view through Butter Knife, and
 * the tap listener is kept in a package-visible field.
 */
package com.garnetix.wtcf.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片切换预览
 */
public class ImageSlideView extends SlideViewPager {
    Context context;
    ImageTapListener imageTapListener;


    public ImageSlideView(Context context) {
        super(context);
        setContext(context);
    }


    public ImageSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }


    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * 示图片网址
     */
    public void setImageUris(List<String> uris) {
        showImageUris(uris, 0);
    }

    /**
     * Each call installs a new adapter, so any earlier pages are replaced.
     */
    public void showImageUris(List<String> uris, int initPosition) {
        setAdapter(new ImagePagerAdapter(this, uris));

        // The start index is clamped to the list: -2 becomes 0, and 7 with five URIs becomes 4.
        if (initPosition < 0) {
            initPosition = 0;
        } else if (initPosition > uris.size() - 1) {
            initPosition = uris.size() - 1;
        }
        setCurrentItem(initPosition);
    }

    public void setImagePaths(List<String> paths) {
        showImagePaths(paths, 0);
    }

    /**
     * Each path is converted through Scheme.FILE.wrap, so the URI list keeps the same order and size as the
     * input paths.
     */
    public void showImagePaths(List<String> paths, int initPosition) {
        List<String> uris = new ArrayList<String>();
        for (String path : paths) {
            uris.add(ImageDownloader.Scheme.FILE.wrap(path));
        }

        showImageUris(uris, initPosition);
    }

    public void setImageTapListener(ImageTapListener listener) {
        imageTapListener = listener;
    }

    /**
     * Holds one page's views; its constructor fills the fields through the generated binder.
     */
    static class PageViewHolder {
        @BindView(R.id.pv_image)
        PhotoView image;
        @BindView(R.id.progress)
        View progress;

        PageViewHolder(View page) {
            // The unbinder that bind returns is not kept, so the fields stay set for the life of
            // the holder.
            ButterKnife.bind(this, page);
        }
    }
}
