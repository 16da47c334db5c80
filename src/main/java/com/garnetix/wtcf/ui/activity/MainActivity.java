/*
 * Runs the home screen. onCreate binds the views, tilts the four section tiles by 45 degrees,
 * prepares two alpha animations and then requests the front page with service enterHomepageSpecial
 * and the saved language. updateFrontPage turns frontPage into gallery pictures and the
 * special-topic text, and onClick handles every bound click, first closing an open sliding menu.
 * Choosing a language saves it and restarts this activity, so onCreate runs again and reads the
 * language preference anew.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.core.stats.AnalyticsTracker;
import com.garnetix.wtcf.data.entity.FrontPageModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.ui.view.SlidingMenu;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.json.JSONObject;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {

    @BindView(R.id.view_gallery_main)
    MyGallery gallery;

    @BindView(R.id.view_img_menu)
    ImageView ivMenu;

    @BindView(R.id.view_sliding_menu)
    SlidingMenu slidingMenu;
    @BindView(R.id.view_sliding_main)
    View slidingBody;

    /**
     * Alpha animations from fully opaque to transparent and back, built in initViews.
     */
    Animation fadeOutAnimation = null;
    Animation fadeInAnimation = null;

    @BindView(R.id.view_img_cities)
    ImageView ivCities;
    @BindView(R.id.view_img_federation)
    ImageView ivFederation;
    @BindView(R.id.view_img_organ)
    ImageView ivOrgan;
    @BindView(R.id.view_img_square)
    ImageView ivSquare;
    @BindView(R.id.view_pop_checkbox)
    CheckBox checkBox;
    @BindView(R.id.view_pop_text)
    TextView tvPopText;


    @BindView(R.id.view_img_chinese)
    ImageView ivChinese;
    @BindView(R.id.view_img_english)
    ImageView ivEnglish;

    /**
     * Null until the front page arrives; onClick and updateFrontPage both check for that.
     */
    FrontPageModel frontPage ;

    Handler handler = new MainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
        loadFrontPage();
    }

    private void initViews() {
        ButterKnife.bind(this);

        rotateView(ivCities);
        rotateView(ivSquare);
        rotateView(ivOrgan);
        rotateView(ivFederation);

        fadeOutAnimation = new AlphaAnimation(1f, 0f);
        fadeInAnimation = new AlphaAnimation(0f, 1f);

        // The checkbox's checked state goes to MainCheckedChangeListener, while its clicks also
        // reach onClick through the bound listener.
        checkBox.setOnCheckedChangeListener(new MainCheckedChangeListener(this));
    }

    @OnClick
    void onClick( View v){
        // Any click except the menu and language buttons closes an open menu first. The menu
        // button is left out because its own branch toggles it, and toggling twice would leave it
        // open.
        if(slidingMenu.isOpen() && v != ivChinese && v != ivEnglish && v != ivMenu)
            slidingMenu.toggleMenu();
        if(v == ivMenu){
            slidingMenu.toggleMenu();
        }else if(v == ivFederation){
            AnalyticsTracker.trackEvent("主页", "联合会页");
            Intent intent = new Intent(this, FederationActivity.class);
            startActivity(intent);
        } else if (v == ivChinese) {
            // finish followed by startActivity replaces this screen with a fresh MainActivity,
            // whose onCreate runs loadFrontPage again with the language preference read anew.
            AppUtils.saveLanguage(this, "0");
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (v == ivEnglish) {
            AppUtils.saveLanguage(this, "1");
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if(v == ivCities){
            AnalyticsTracker.trackEvent("主页", "城市会员页");
            Intent intent = new Intent(this, CityMemberActivity.class);
            startActivity(intent);
        } else if(v == ivOrgan){
            AnalyticsTracker.trackEvent("主页", "机构会员页");
            Intent intent = new Intent(this, OrganMemberActivity.class);
            startActivity(intent);
        } else if(v == tvPopText){
            if(frontPage != null){
                AnalyticsTracker.trackEvent("主页", "专题页");
                Intent intent = new Intent(this, SubjectMainActivity.class);
                intent.putExtra("recomm_id", frontPage.getSpecialId());
                intent.putExtra("city_name", frontPage.getSpecialTitle());
                startActivity(intent);
            }
        } else if (v == ivSquare){
            AnalyticsTracker.trackEvent("主页", "广场页");
            Intent intent = new Intent(this, SquareActivity.class);
            startActivity(intent);
        }
    }

    private void rotateView(View view){
        view.setRotation(45);
    }

    void updateFrontPage(){
        if(frontPage != null){
            // The array is sized from the picture list and passed to getPicUrlArray. An empty list
            // gives length 0, so the else branch starts the gallery with null URLs and only the
            // ic_no_banner fallback.
            String[] urlsArray = new String[frontPage.getPicList().size()];
            frontPage.getPicUrlArray(urlsArray);
            if (urlsArray != null && urlsArray.length > 0) {
                gallery.start(this, urlsArray, new int[]{R.drawable.ic_no_banner},
                        3000);
            } else {
                gallery.start(this, null, new int[]{R.drawable.ic_no_banner},
                        3000);
            }
            // The topic text and its checkbox are shown or hidden together, depending on whether
            // the special title is empty.
            if(!TextUtils.isEmpty(frontPage.getSpecialTitle())){
                tvPopText.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.VISIBLE);
                tvPopText.setText(frontPage.getSpecialTitle());
            } else {
                tvPopText.setVisibility(View.GONE);
                checkBox.setVisibility(View.GONE);
            }
        }
    }

    private void loadFrontPage() {

        JSONObject jsonParam = new JSONObject();
        String language = AppUtils.getPreference("language", this);
        try {
            jsonParam.put("service", "enterHomepageSpecial");
            jsonParam.put("language", language);

            new RequestBuilder().setParams(jsonParam).setType(FrontPageModel.class)
                    .setCallback(new MainDataCallback(this)).execute();

        } catch (Exception e) {
            // A failure building or sending the request is printed and otherwise ignored.
            e.printStackTrace();
        }

    }

    @Override
    protected void onStop() {
        gallery.stopTimer();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // onRestart only comes after onStop, so this resumes the timer stopped there; onDestroy
        // stops it again when the activity ends.
        gallery.startTimer();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        gallery.stopTimer();
        super.onDestroy();
    }
}
