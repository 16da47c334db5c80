/*
 * Loads one subject detail by the id passed as "id_tag" and shows its title, text and picture.
 * onCreate binds the views, shows the progress bar and calls loadDetail, which sends a
 * querySpecialDetail request whose callback is given this activity. showDetail and showError then
 * replace the progress bar with the content scroll view or the no-network layout. The reload
 * button hides the error layout and sends the request again.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.ImageLoader;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.SubjectDetailModel;

import org.json.JSONObject;

public class SubjectDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_pic)
    ImageView ivPic;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.scroll_main)
    ScrollView scrollMain;

    @BindView(R.id.rlt_no_net)
    RelativeLayout rltNoNet;

    @BindView(R.id.iv_reload)
    ImageView ivReload;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * When this is still null, showDetail hides the progress bar and shows the scroll view without
     * filling any content.
     */
    SubjectDetailModel detail;

    private String tagId;

    Handler handler = new SubjectDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_subject_detail);
        ButterKnife.bind(this);
        tagId = getIntent().getStringExtra("id_tag");
        pbLoading.setVisibility(View.VISIBLE);
        loadDetail();
    }

    /**
     * The content text comes from the first element of getPic_list(); with none it stays empty.
     */
    final void showDetail() {
        pbLoading.setVisibility(View.GONE);
        scrollMain.setVisibility(View.VISIBLE);
        if (detail != null) {
            tvTitle.setText(detail.getSpecial_detail_title());
            if (detail.getPic_list() != null && !detail.getPic_list().isEmpty())
                tvContent.setText(detail.getPic_list().get(0).getSpecial_content());

            // With no picture URL the image view is set to GONE, so it takes no space in the
            // layout.
            if (!TextUtils.isEmpty(detail.getDetail_pic()))
                new ImageLoader().build().load(ivPic, detail.getDetail_pic());
            else {
                ivPic.setVisibility(View.GONE);
            }
        }
    }

    final void showError() {
        pbLoading.setVisibility(View.GONE);
        scrollMain.setVisibility(View.GONE);
        rltNoNet.setVisibility(View.VISIBLE);
    }

    private void loadDetail() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("service", "querySpecialDetail");
            // A null tagId leaves special_detail_id out of the request, because JSONObject.put
            // with a null value removes the key.
            jo.put("special_detail_id", tagId);
            new RequestBuilder()
                    .setParams(jo)
                    .setType(SubjectDetailModel.class)
                    .setCallback(new SubjectDetailCallback(this))
                    .execute();
        } catch (Exception e) {
            // A failure while building the request only prints the stack trace, and the progress
            // bar stays visible.
            e.printStackTrace();
        }
    }

    @OnClick
    void onClick(View view) {
        // Views are told apart by identity against the bound fields.
        if (view == ivBack) {
            finish();
        }else if(view == ivReload){
            rltNoNet.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
            loadDetail();
        }
    }
}
