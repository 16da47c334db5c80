/*
 * Fills one city category card that shows up to two info items side by side. The constructor
 * stores the two items, a mode and the card's root view, then binds the view fields. bindViews
 * writes each present item's title, click count, text and picture, puts a click listener on its
 * picture, and returns the root view. Mode 1 renders titles as HTML with emoji images, and any
 * mode other than 0 hides both items' bottom bars. A missing second item hides its container.
 */
package com.garnetix.wtcf.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.EmojiImageGetter;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.CategoryInfoModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;

public class ItemCityCategoryView {

    @BindView(R.id.tv_title1_1)
    TextView tvTitle1_1;
    @BindView(R.id.tv_browse1_1)
    TextView tvBrowse1_1;
    @BindView(R.id.imageView1_1)
    ImageView imageView1_1;
    @BindView(R.id.tv_content1)
    TextView tvContent_1;
    @BindView(R.id.rlt_bottom1)
    RelativeLayout rltBottom1;
    @BindView(R.id.tv_title1_2)
    TextView tvTitle1_2;
    @BindView(R.id.tv_browse1_2)
    TextView tvBrowse1_2;
    @BindView(R.id.imageView1_2)
    ImageView imageView1_2;
    @BindView(R.id.tv_content1_2)
    TextView tvContent_2;
    @BindView(R.id.rlt_item2)
    RelativeLayout rltItem_2;
    @BindView(R.id.rlt_bottom1_2)
    RelativeLayout rltBottom2;

    private CategoryInfoModel firstInfo;
    private CategoryInfoModel secondInfo;
    Context context;
    /**
     * 0 keeps the bottom bars, 1 also turns on HTML titles, and any other value only hides the
     * bars.
     */
    int mode;
    private View rootView;


    public ItemCityCategoryView(Context context, View rootView, CategoryInfoModel firstInfo, CategoryInfoModel secondInfo, int mode) {
        this.context = context;
        this.rootView = rootView;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.mode = mode;
        // Runs last in the constructor, so bindViews can rely on every view field being set.
        ButterKnife.bind(this, rootView);
    }

    public View bindViews() {

        if (firstInfo != null) {

            CharSequence text = null;

            String title1 = firstInfo.getTitle();

            // A null or empty title skips HTML parsing and is shown as plain text, even in mode 1.
            if (mode == 1 && !TextUtils.isEmpty(title1)) {
                EmojiImageGetter emojiImageGetter = new EmojiImageGetter("updata_html_emoji");
                text = Html.fromHtml(AppUtils.formatHtml(title1), emojiImageGetter, null);
            } else {
                text = title1;
            }

            // The content view shows the title too, parsed or plain, while tvTitle1_1 below always
            // gets the raw string.
            tvContent_1.setText(text);

            DotIndicatorUtils.apply(tvContent_1);

            tvTitle1_1.setText(title1);
            tvBrowse1_1.setText(firstInfo.getClickCount());

            if (mode != 0) {
                rltBottom1.setVisibility(View.GONE);
            }

            String picUrl = firstInfo.getPicUrl();
            //拼接 地址
            if (!AppUtils.isAbsoluteUrl(picUrl)) {
                picUrl = ApiConfig.getBaseUrl() + picUrl;
            }

            //使用小图片地址
            if (picUrl.contains("large")) {
                picUrl = picUrl.replace("large", "small");
            }

            //图片
            new ImageLoader().placeholder(R.drawable.gallery_placeholder).error(R.drawable.gallery_placeholder).build().load(imageView1_1, picUrl);

            setItemClickListener(imageView1_1, firstInfo);
        }

        // Unlike the first item, a null second item hides its whole container instead of leaving
        // it blank.
        if (secondInfo != null) {

            CharSequence text = null;

            String title2 = secondInfo.getTitle();
            if (mode == 1 && !TextUtils.isEmpty(title2)) {
                EmojiImageGetter emojiImageGetter = new EmojiImageGetter("updata_html_emoji");
                text = Html.fromHtml(AppUtils.formatHtml(title2), emojiImageGetter, null);
            } else {
                text = title2;
            }

            tvContent_2.setText(text);

            DotIndicatorUtils.apply(tvContent_2);

            tvTitle1_2.setText(title2);
            tvBrowse1_2.setText(secondInfo.getClickCount());

            if (mode != 0) {
                rltBottom2.setVisibility(View.GONE);
            }

            String picUrl = secondInfo.getPicUrl();
            //拼接 地址
            if (!AppUtils.isAbsoluteUrl(picUrl)) {
                picUrl = ApiConfig.getBaseUrl() + picUrl;
            }

            //使用小图片地址
            if (picUrl.contains("large")) {
                picUrl = picUrl.replace("large", "small");
            }

            //图片
            new ImageLoader().placeholder(R.drawable.gallery_placeholder).error(R.drawable.gallery_placeholder).build().load(imageView1_2, picUrl);

            setItemClickListener(imageView1_2, secondInfo);
        } else {
            rltItem_2.setVisibility(View.GONE);
        }

        return rootView;
    }

    /**
     * Each listener gets this card and the item, so a tap on a picture is tied to the item that
     * picture shows.
     */
    private void setItemClickListener(View v, CategoryInfoModel infoModel) {
        v.setOnClickListener(new ItemCityCategoryClickListener(this, infoModel));
    }

}
