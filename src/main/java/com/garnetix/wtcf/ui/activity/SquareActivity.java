/*
 * Shows a paged comment list that loads one page per request and fetches the next page as the list
 * is scrolled. The tag id read in onCreate selects which list is requested. loadComments builds
 * the JSON request, and onDataLoaded and onLoadFailed then switch between the list, the progress
 * bar and the no-network layout. currentPage is shared between loadComments and onDataLoaded.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.CommentModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.ui.adapter.SquareCommAdapter;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class SquareActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.lv_comm)
    SingleLayoutListView lvComm;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.rlt_no_net)
    RelativeLayout rltNoNet;

    @BindView(R.id.iv_reload)
    ImageView ivReload;

    private SquareCommAdapter commAdapter;

    /**
     * This is the page to request next; only onDataLoaded advances it, so after page 1 succeeds it
     * becomes 2.
     */
    int currentPage = 1;
    List<CommentModel> comments;

    private String tagId = null;


    Handler handler = new SquareHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_square);
        tagId = getIntent().getStringExtra("id_tag");
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // The title is replaced only when a tag id was passed; otherwise the layout's own title
        // stays.
        if (!TextUtils.isEmpty(tagId))tvTitle.setText(getString(R.string.params_dialog_title));
        // Image loading pauses during scroll and fling, and lvComm is passed on as the listener
        // that still receives the scroll events.
        lvComm.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, lvComm));
        lvComm.setCanRefresh(false);
        lvComm.setCanLoadMore(true);
        lvComm.setAutoLoadMore(true);
        lvComm.setOnLoadListener( new SquareLoadListener(this));
        commAdapter = new SquareCommAdapter(this);
        lvComm.setAdapter(commAdapter);
        // The progress bar is shown before the first request so it is visible while the first page
        // loads.
        pbLoading.setVisibility(View.VISIBLE);
        loadComments();
    }


    final void onDataLoaded() {
        currentPage ++;
        pbLoading.setVisibility(View.GONE);
        lvComm.setVisibility(View.VISIBLE);
        rltNoNet.setVisibility(View.GONE);
        // The adapter gets whatever list the comments field holds at this moment.
        commAdapter.setComments(comments);
    }

    final void onLoadFailed() {
        // Before any page has loaded, currentPage is still 1 and the whole screen switches to the
        // no-network layout. After that, a failed page leaves the list on screen.
        if (currentPage <= 1) {
            pbLoading.setVisibility(View.GONE);
            lvComm.setVisibility(View.GONE);
            rltNoNet.setVisibility(View.VISIBLE);
        }
    }

    final void loadComments() {
        if (currentPage < 1) currentPage = 1;
        JSONObject jo = new JSONObject();
        try {
            // without a tag id the square list is loaded, otherwise the travel list of that city
            String service = "squareDetailList";
            if (TextUtils.isEmpty(this.tagId)) {
                jo.put("service", "squareDetailList");
                jo.put("pageSize",ApiConfig.PAGE_SIZE);
                // language is sent only for the square list, and cityID only for the city list.
                jo.put("language", AppUtils.getPreference("language",this));
                jo.put("currentPage", currentPage);
            }else {
                service = "cityTravelDetailList";
                jo.put("service","cityTravelDetailList");
                jo.put("pageSize",ApiConfig.PAGE_SIZE);
                jo.put("cityID", this.tagId);
                jo.put("currentPage", currentPage);

            }

            Type type = new SquareTypeToken(this).getType();

            new RequestBuilder()
                    .setType(type)
                    .setApiName(service)
                    .setParams(jo)
                    .setCallback(new SquareResponseCallback(this))
                    .execute();
        } catch (Exception e) {
            // A failure while building the request is only logged, so the progress bar is left as
            // it was.
            Log.e("SquareActivity", e.getMessage(), e);
        }
    }

    @OnClick
    void onClick(View v){
        if(v == ivBack){
            finish();
        }else if(v == ivReload){
            // Reload resends the same currentPage, since only a success moves it forward.
            pbLoading.setVisibility(View.VISIBLE);
            rltNoNet.setVisibility(View.GONE);
            loadComments();
        }
    }
}
