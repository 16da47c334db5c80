/*
 * Shows the image URLs from the launching intent as swipeable full pages, opening at a given
 * index. The inline pager adapter builds one ImageView per page when the pager asks for it. That
 * view shows a placeholder until its download finishes, and it is dropped when the pager discards
 * the page.
 */
package com.garnetix.act;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnetix.util.ALLutil;
import com.garnetix.wtcf.R;

import java.util.ArrayList;

/**
 * 广场图片浏览：PICURL为图片地址，从第IMAGEPOSITION张开始左右翻看
 */
public class ImageShowActivity extends Activity {
	ViewPager image_show_pager;
	ArrayList<String> picurl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show);
		picurl = getIntent().getStringArrayListExtra("PICURL");
		image_show_pager = (ViewPager) findViewById(R.id.image_show_pager);
		// Each page object is the ImageView itself, so isViewFromObject compares identity and
		// destroyItem removes that same view.
		image_show_pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return picurl.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(ImageShowActivity.this);
				ALLutil.getImageURL(picurl.get(position), image, R.drawable.pic_placeholder,
						ImageShowActivity.this);
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Called after setAdapter because the pager needs its page count to move to the index;
		// without the extra it opens at page 0.
		image_show_pager.setCurrentItem(getIntent().getIntExtra("IMAGEPOSITION", 0));
	}
}
