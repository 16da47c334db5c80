/*
 * Shows a list of images in an ImageSlideView, starting at a given index. The list comes from the
 * intent extra "url_tag" as a string list, and the index from "POS_tag", which defaults to 0.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.view.ImageSlideView;

import java.util.List;

/**
 * 图片浏览界面
 */
public class ImageViewPagerActivity extends FragmentActivity {

    @BindView(R.id.viewpager_contain)
    ViewPager vpContain;

    @BindView(R.id.viewpager_slide)
    ImageSlideView slideView;

    private List<String> imageUrls;
    private int startPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewpager);
        // Binding comes before the intent is read because slideView is used below.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("url_tag");
        startPosition = intent.getIntExtra("POS_tag", 0);
        // With no list, or an empty one, the slide view is left unconfigured and no tap listener
        // is set.
        if(imageUrls != null && imageUrls.size() > 0){
            slideView.setImageUris(imageUrls);
            slideView.setCurrentItem(startPosition);
            slideView.setImageTapListener(new ImageTapListener(this));
        }
    }

}
