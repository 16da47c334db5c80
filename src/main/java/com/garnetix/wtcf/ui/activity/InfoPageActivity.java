/*
 * Shows one news item. onCreate reads its id and title from the intent, binds the views and sends
 * a queryInfoDetail request with the saved language, registering an InfoDataCallback. showInfo
 * starts the picture gallery with indicator dots, renders the HTML content and hides the progress
 * bar. showNoNetwork swaps the content for a retry panel whose reload image sends the request
 * again. The gallery timer stops in onStop and onDestroy and resumes in onRestart.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.InfoPageModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.json.JSONObject;

/**
 * 资讯详情界面
 */
public class InfoPageActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.imageview_back)
    ImageView ivBack;

    @BindView(R.id.textview_title)
    TextView tvTitle;

    @BindView(R.id.gallery_picture)
    MyGallery gallery;

    @BindView(R.id.textview_gal_title)
    TextView tvGalTitle;

    @BindView(R.id.layout_dot)
    LinearLayout lltDotLayout;

    /**
     * These hold the index of the highlighted dot and the one highlighted before it. Both start at
     * 0, so the first selection resets dot 0.
     */
    private int currentPosition = 0;
    private int previousPosition = 0;

    @BindView(R.id.progress_loading)
    ProgressBar pbLoading;

    @BindView(R.id.relative_no_net)
    RelativeLayout rltNoNet;

    @BindView(R.id.imageview_reloading)
    ImageView ivReload;

    @BindView(R.id.scroll_main)
    ScrollView scrollMain;

    @BindView(R.id.textview_content)
    TextView tvContent;

    private String infoId;
    private String infoTitle;

    Handler handler = new InfoPageHandler(this);

    InfoPageModel infoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);

        // getExtras() has no fallback here, so the starting intent must carry extras holding
        // info_id and info_title.
        infoId = getIntent().getExtras().getString("info_id");
        infoTitle = getIntent().getExtras().getString("info_title");

        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tvTitle.setText(infoTitle);
        loadInfo();
    }

    void showInfo(){
        // Does nothing while infoModel is null. A model without pictures still gets its content
        // shown and the progress bar hidden.
        if(infoModel != null){
            if(infoModel.getPicUrlArray() != null){
                String[] urlStrings = infoModel.getPicUrlArray();
                if (urlStrings != null) {
                    // ic_no_picture is the fallback image handed to the gallery alongside the
                    // URLs.
                    gallery.start(this, urlStrings, new int[]{R.drawable.ic_no_picture},
                            3000);
                    gallery.setOnItemSelectedListener(this);
                    DotIndicatorUtils.initDots(lltDotLayout, infoModel.getPicUrlArray().length, this);
                }
            }

            // The HTML body goes through AppUtils.formatHtml before being rendered into the
            // TextView.
            tvContent.setText(Html.fromHtml(AppUtils.formatHtml(infoModel.getContent())));

            pbLoading.clearAnimation();
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both progress and content and shows the retry panel; a click on ivReload undoes
     * exactly these three changes.
     */
    void showNoNetwork(){
        pbLoading.setVisibility(View.GONE);
        scrollMain.setVisibility(View.GONE);
        rltNoNet.setVisibility(View.VISIBLE);
    }

    private void loadInfo() {

        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("service", "queryInfoDetail");
            jsonParam.put("information_id", infoId);
            // The language preference is read on every request, so a reload uses whatever language
            // is saved at that moment.
            String language = AppUtils.getPreference("language", this);
            jsonParam.put("language", language);

            new RequestBuilder().setParams(jsonParam).setType(InfoPageModel.class)
                    .setCallback(new InfoDataCallback(this)).execute();
        } catch (Exception e) {
            // Any failure while building or sending the request is only logged, and the screen
            // stays as it was.
            Log.e("CategoryDetail", e.getMessage(), e);
        }
    }

    @OnClick
    void onClick(View v){
        if(v == ivBack){
            finish();
        }else if(v == ivReload){
            pbLoading.setVisibility(View.VISIBLE);
            scrollMain.setVisibility(View.VISIBLE);
            rltNoNet.setVisibility(View.GONE);
            loadInfo();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // at most 8 indicator dots
        int size = infoModel.getPicUrlArray().length;
        if (size > 8)
            size = 8;
        // The gallery position is folded onto the dot row: with 10 pictures the dot count is
        // capped at 8, so position 9 lights dot 1.
        currentPosition = position % size;
        // With one picture there is no dot to move; currentPosition is still updated but
        // previousPosition is not.
        if (lltDotLayout == null || size <= 1)
            return;
        lltDotLayout.getChildAt(previousPosition).setBackgroundResource(
                R.drawable.ic_dot_normal);
        lltDotLayout.getChildAt(currentPosition).setBackgroundResource(
                R.drawable.ic_dot_select);
        previousPosition = currentPosition;

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onStop() {
        gallery.stopTimer();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        // onRestart only follows an onStop, so this resumes the timer that onStop halted.
        gallery.startTimer();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        gallery.stopTimer();
        super.onDestroy();
    }
}
