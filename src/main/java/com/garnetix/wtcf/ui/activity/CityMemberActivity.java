/*
 * Shows the member cities. onCreate binds the views, shows the progress bar and sends a
 * city-homepage request parsed as CityMemberModel. showContent and showNoNet are the two outcomes
 * and are called from outside; showContent needs cityMemberModel set first. showContent fills an
 * auto-rotating picture gallery with a dot indicator and a grid of cities. Side-bar letter touches
 * are posted to a handler, gallery page changes move the lit dot, and the gallery timer is stopped
 * in onStop and onDestroy and started again in onRestart.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.CityMemberModel;
import com.garnetix.wtcf.data.entity.ImageAddrModel;
import com.garnetix.wtcf.data.entity.SimpleCityModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.adapter.CityGridAdapter;
import com.garnetix.wtcf.ui.view.LetterChangeListener;
import com.garnetix.wtcf.ui.view.MySideBar;
import com.garnetix.wtcf.ui.widget.MyGallery;

import java.util.List;

import org.json.JSONObject;

public class CityMemberActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, LetterChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_reload)
    ImageView ivReload;

    @BindView(R.id.my_gallery)
    MyGallery myGallery;

    @BindView(R.id.city_gridView)
    GridView gridView;

    @BindView(R.id.show_char)
    TextView tvShowChar;

    @BindView(R.id.side_bar)
    MySideBar sideBar;

    @BindView(R.id.llt_dot_view)
    LinearLayout lltDotView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rlt_main_content)
    RelativeLayout rltMain;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.rlt_page_no_net)
    RelativeLayout rltNoNet;



    /**
     * Dot lit now and dot lit before. onItemSelected dims lastDot before it lights currentDot, so
     * both must stay valid child indexes of lltDotView.
     */
    private int currentDot = 0;
    private int lastDot = 0;

    /**
     * Letter touches are posted here rather than handled inside the touch callback.
     */
    Handler handler = new CityMemberHandler(this);
    private CityGridAdapter adapter;
    /**
     * Set by showContent from the model's picture list; onItemSelected uses its length as the
     * modulus for the dot index.
     */
    private String[] picUrls;
    /**
     * Filled in initViews and read again by showContent for grid sizing, so showContent must not
     * run before initViews.
     */
    private DisplayMetrics dm;

    /**
     * Stays null until showContent reads it from the model; onTouchingLetterChanged uses that null
     * to ignore letters before the data has loaded.
     */
    List<SimpleCityModel> cityList;
    CityMemberModel cityMemberModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_member_v2);
        initViews();
    }

    private void initViews() {
        // Must run first: every following line uses bound fields.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.title_city_list));
        sideBar.setOnTouchingLetterChangedListener(this);
        dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Puts the letter popup a sixth of the way down and at 0.425 of the width. On a 1080 by
        // 1920 screen: y = 1920 / 6 = 320 (integer division) and x = 1080 × 0.85 / 2 = 459.
        tvShowChar.setY(dm.heightPixels / 6);
        tvShowChar.setX((float)(dm.widthPixels * 0.85) / 2);

        gridView.setOnItemClickListener(new CityMemberGridItemListener(this));
        pbLoading.setVisibility(View.VISIBLE);
        loadCityHomepage();
    }

    private void loadCityHomepage() {
        // Any exception while building or sending is only logged, and then neither showContent nor
        // showNoNet runs from here.
        try{
            JSONObject params = new JSONObject();
            params.put("service", "cityHomepage");
            params.put("language", AppUtils.getPreference("language", this));

            new RequestBuilder()
                    .url(ApiConfig.getServiceUrl())
                    .setParams(params)
                    .setType(CityMemberModel.class)
                    .setCallback(new CityMemberDataCallback(this))
                    .execute();
        }catch (Exception e){
            Log.e("CityMemberActivity", e.getMessage(), e);
        }
    }

    final void showContent(){
        // Hides the progress bar and the no-network panel whatever the model holds, so the main
        // panel is shown even when it falls back to the placeholder.
        pbLoading.setVisibility(View.GONE);
        rltMain.setVisibility(View.VISIBLE);
        rltNoNet.setVisibility(View.GONE);
        if(cityMemberModel != null){
            List<ImageAddrModel> picList = cityMemberModel.getPicList();
            // A null or empty picture list shows a single placeholder image in the gallery, with
            // no dots and no gallery listener.
            if(picList != null && picList.size() > 0){
                picUrls = new String[picList.size()];
                for(int i = 0;i < picList.size();i++){
                    // Urls are copied in list order, so gallery position i and dot i both stand
                    // for picList element i.
                    picUrls[i] = picList.get(i).getPicUrl();
                }

                myGallery.start(this, picUrls, new int[]{R.drawable.gallery_placeholder}, 3000);
                // Set after start, so onItemSelected, which reads picUrls, only runs once picUrls
                // is filled.
                myGallery.setOnItemSelectedListener(this);
                DotIndicatorUtils.initDots(lltDotView, picUrls.length, this);
            }else{
                showPlaceholder();
            }

            cityList = cityMemberModel.getCityList();
            // A transparent selector removes the highlight drawn behind a tapped grid cell.
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // The grid is 93% of the screen width and the adapter gets a 3.55th of that. On a
            // 1080-pixel screen the grid is (int) 1004.4 = 1004 px and the adapter value is (int)
            // 282.9 = 282.
            gridView.setLayoutParams(new RelativeLayout.LayoutParams((int)(dm.widthPixels * 0.93), RelativeLayout.LayoutParams.WRAP_CONTENT));
            adapter = new CityGridAdapter(this, cityList, (int) ((dm.widthPixels * 0.93) / 3.55));

            gridView.setAdapter(adapter);

        }else{
            showPlaceholder();
        }

    }

    /**
     * The failure outcome: only the no-network panel stays, and its reload image leads back
     * through onClick into loadCityHomepage.
     */
    final void showNoNet(){
        pbLoading.setVisibility(View.GONE);
        rltMain.setVisibility(View.GONE);
        rltNoNet.setVisibility(View.VISIBLE);
    }

    private void showPlaceholder() {
        ImageLoader loader = new ImageLoader().placeholder(R.drawable.gallery_placeholder).build();
        loader.display(myGallery, R.drawable.gallery_placeholder, getResources());
    }

    @Override
    protected void onStop() {
        // Stopping here and restarting in onRestart keeps the gallery from rotating while the
        // screen is hidden; onRestart only follows an onStop.
        myGallery.stopTimer();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        myGallery.startTimer();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        myGallery.stopTimer();
        super.onDestroy();
    }

    @Override
    public void onTouchingLetterChanged(String letter, MotionEvent event) {
        if(cityList != null){
            // The task carries the activity and the touched letter; the null check above means it
            // is never posted before cityList is set.
            handler.post(new LetterScrollTask(this, letter));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // the indicator cycles over at most eight positions
        currentDot = pos % (picUrls.length <= 8 ? picUrls.length : 8);
        if(lltDotView != null){
            // With a single picture there is only one dot, so nothing is switched.
            if(picUrls.length > 1){
                lltDotView.getChildAt(lastDot).setBackgroundResource(R.drawable.dot_night);
                lltDotView.getChildAt(currentDot).setBackgroundResource(R.drawable.dot_light);
                lastDot = currentDot;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @OnClick
    void onClick(View v){
        // One handler for all three clickable views, chosen by identity against the bound fields;
        // any other view does nothing.
        if(v == ivBack){
            finish();
        }else if(v == ivSearch){
            Intent search = new Intent(this, SearchActivity.class);
            // The flag value 0 is passed to SearchActivity under the key search_flag.
            search.putExtra("search_flag", 0);
            startActivity(search);
        }else if(v == ivReload){
            // Reload shows the progress bar again so that the next outcome method has it to hide,
            // and hides the no-network panel before requesting again.
            pbLoading.setVisibility(View.VISIBLE);
            rltMain.setVisibility(View.VISIBLE);
            rltNoNet.setVisibility(View.GONE);
            loadCityHomepage();
        }
    }
}
