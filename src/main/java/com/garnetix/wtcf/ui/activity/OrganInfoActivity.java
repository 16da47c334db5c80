/*
 * Shows an institution's rich-text details, looked up by the id passed in the intent, and lets the
 * user share it. onCreate reads the id and name, and initView binds views, registers on the event
 * bus, builds the share helper and menu, sets the title and calls loadData. showContent renders
 * the HTML through an image getter built with "updata_html_emoji", and onEvent runs showContent
 * again when that string is posted. showNoNetwork reveals the reload panel, and reload calls
 * loadData again. The sharing flag blocks back and share while the menu is open.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.EmojiImageGetter;
import com.garnetix.wtcf.common.helper.EventBusHelper;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.common.share.WeiboShareHelper;
import com.garnetix.wtcf.data.entity.RichContentModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.ui.widget.ShareMenu;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrganInfoActivity extends BaseActivity implements IWeiboHandler.Response {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head_title)
    TextView tvTitle;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rlt_no_net)
    RelativeLayout rltNoNet;
    @BindView(R.id.iv_reload)
    ImageView ivReload;

    /**
     * Both come from intent extras and are null when an extra is missing.
     */
    String organId, organName;
    /** The institution's article, whose share page the share menu sends (see ShareMenuListener). */
    String informationId;
    /**
     * Null until the request succeeds; showContent renders only when it is set.
     */
    RichContentModel organInfo;

    private ShareMenu shareMenu;
    /**
     * True from showShareMenu until hideShareMenu.
     */
    private boolean sharing = false;

    WeiboShareHelper weiboHelper;

    Handler handler = new OrganInfoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organ_info);

        organId = getIntent().getStringExtra("organ_id");
        organName = getIntent().getStringExtra("organ_name");

        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy, so onEvent receives posts only while the
        // activity is alive.
        EventBusHelper.register(this);

        weiboHelper = new WeiboShareHelper(this);

        shareMenu = new ShareMenu(this);
        shareMenu.setListener(new ShareMenuListener(this));

        tvTitle.setText(organName);

        loadData();
    }

    final void showContent(){
        pbLoading.setVisibility(View.GONE);
        rltNoNet.setVisibility(View.GONE);

        // With no data, this only hides the spinner and the no-network panel, and the share button
        // keeps its visibility.
        if (organInfo != null){
            ivShare.setVisibility(View.VISIBLE);

            // This key must match the string onEvent checks, so the text is rendered again when
            // the getter posts it.
            EmojiImageGetter imageGetter = new EmojiImageGetter("updata_html_emoji");
            imageGetter.setPostEvent(true);

            Spanned span = Html.fromHtml(AppUtils.formatHtml(organInfo.data), imageGetter, null);
            tvContent.setText(span);
        }
    }

    final void showNoNetwork(){
        pbLoading.setVisibility(View.GONE);
        rltNoNet.setVisibility(View.VISIBLE);
    }

    private void loadData(){
        try {
            JSONObject params = new JSONObject();
            params.put("service", "institutionDetail");
            params.put("institutionId", organId);
            params.put("language", AppUtils.getPreference("language", this));

            new RequestBuilder().setParams(params).setType(RichContentModel.class)
                    .setCallback(new OrganInfoCallback(this)).execute();
        }catch (Exception e){
            // A failure while building params is logged, and the spinner stays visible.
            Log.e("OrganizationActivity", e.getMessage(), e);
        }
    }


    @OnClick
    void onClick(View view){
        // Back and share are ignored while the menu is open, and share also waits for data. Reload
        // always works.
        if (view == ivBack && !sharing)
            finish();
        else if (view == ivShare && !sharing){
            if (organInfo != null)
                showShareMenu();
        } else if (view == ivReload){
            // Spinner on and panel off before the new request, matching the state initView starts
            // in.
            pbLoading.setVisibility(View.VISIBLE);
            rltNoNet.setVisibility(View.GONE);
            loadData();
        }
    }

    private void showShareMenu() {
        sharing = true;
        shareMenu.show();
    }

    final void hideShareMenu(){
        // The null check lets this be called even if the menu was never created.
        if (shareMenu != null)
            shareMenu.dismiss();
        sharing = false;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // This activity is passed as the handler, so the share result comes back through
        // onResponse.
        weiboHelper.getShareApi().handleWeiboResponse(intent, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if ("updata_html_emoji".equals(message)){
            showContent();
        }
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Code 0 shows success, 1 shows cancelled, and 2 shows failure with the SDK's message and
        // code. Any other code shows nothing.
        switch (response.errCode) {
            case 0:
                Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(this, getString(R.string.share_canceled), Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.share_failed) + "Error Message: " + response.errMsg +
                                ",code:" + response.errCode,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press counts, not auto-repeats. While sharing, back closes the menu.
        // Otherwise it finishes the activity, and both cases consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (sharing) {
                hideShareMenu();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
