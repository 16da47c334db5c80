/*
 * Shows one subject: a picture gallery with dot indicators and captions, a short description that
 * expands to a full one, and a grid of detail entries. onCreate reads the subject id and city
 * name, initViews binds the views and starts loadData, and showData then fills the gallery, text
 * and grid from model. The descExpanded flag is shared by the detail button, the back button and
 * the back key, so back first collapses an expanded description and only then closes the screen.
 * The gallery timer is stopped in onStop and onDestroy and started again in onRestart.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.SubjectModel;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.adapter.SubjectGvAdapter;
import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyGallery;

import org.json.JSONObject;

public class SubjectMainActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.recomm_gallery)
    MyGallery recommGallery;

    @BindView(R.id.tv_ga_title)
    TextView tvGaTitle;

    @BindView(R.id.llt_dot_layout)
    LinearLayout lltDotLayout;

    @BindView(R.id.tv_dec)
    TextView tvDec;

    @BindView(R.id.iv_detail)
    ImageView ivDetail;

    @BindView(R.id.tv_gv_label)
    TextView tvGvLabel;

    @BindView(R.id.gv_content)
    CusGridView gvContent;

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    @BindView(R.id.tv_dec_detail)
    TextView tvDecDetail;

    @BindView(R.id.rlt_containor)
    RelativeLayout rltContainor;

    private String[] picUrls;
    private String[] picTitles;

    /**
     * This is true while the full description replaces the main container.
     */
    private boolean descExpanded = false;

    /**
     * currentPos is the dot for the selected picture, and dotPos is the dot now highlighted so it
     * can be reset on the next selection.
     */
    private int currentPos = 0;
    private int dotPos = 0;

    private String recommId;
    private String cityName;

    SubjectModel model;

    Handler handler = new SubjectMainHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_subject_main);
        recommId = getIntent().getStringExtra("recomm_id");
        cityName = getIntent().getStringExtra("city_name");
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        tvTitle.setText(cityName);
        pbLoading.setVisibility(View.VISIBLE);
        loadData();
        gvContent.setOnItemClickListener(new SubjectMainItemClickListener(this));
    }

    final void showData() {
        if (model != null) {
            pbLoading.cancelLongPress();
            pbLoading.setVisibility(View.GONE);
            picUrls = model.getPicUrlArray();
            picTitles = model.getPicTitleArray();
            // The gallery, the selection listener and the dots are set up only for a non-empty
            // picture list, and the listener is registered only here, so onItemSelected works with
            // a non-empty picUrls.
            if (picUrls != null && picUrls.length > 0) {
                recommGallery.start(this, picUrls, new int[]{R.drawable.jhbjx_zhanwei}, 3000);
                recommGallery.setOnItemSelectedListener(this);
                DotIndicatorUtils.initDots(lltDotLayout, picUrls.length, this);
            }
            tvDec.setText(model.getSpecial_brief());
            tvGvLabel.setText(model.getSpecial_title());

            // A new grid adapter is created on each call from the model's detail list.
            SubjectGvAdapter adapter = new SubjectGvAdapter(this, model.getDetail_list());
            gvContent.setAdapter(adapter);
        }
    }


    private void loadData() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("service", "querySpecial");
            jo.put("special_id", recommId);
            new RequestBuilder()
                    .setParams(jo)
                    .setType(SubjectModel.class)
                    .setCallback(new SubjectMainCallback(this))
                    .execute();
        } catch (Exception e) {
            Log.e("SubjectMainActivity", e.getMessage(), e);
        }
    }

    private void showDescDetail() {
        descExpanded = true;
        rltContainor.setVisibility(View.GONE);
        tvDecDetail.setVisibility(View.VISIBLE);
        // Html.fromHtml parses the description markup, and toString keeps only its text and drops
        // the styling.
        String desc = Html.fromHtml(model.getSpecial_desc()).toString();
        tvDecDetail.setText(desc);
    }


    private void hideDescDetail() {
        descExpanded = false;
        rltContainor.setVisibility(View.VISIBLE);
        tvDecDetail.setVisibility(View.GONE);
    }

    @OnClick
    void onClick(View view) {
        if (view == ivBack) {
            if (descExpanded) {
                hideDescDetail();
            } else {
                finish();
            }
        } else if (view == ivDetail) {
            // The full description opens only once model is set, since its text is read from
            // model.
            if (!descExpanded && model != null) {
                showDescDetail();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here, and repeats of a held back key go to the default
        // handling. Returning true keeps the system from also closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (descExpanded) {
                hideDescDetail();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions wrap onto at most 8 dots. With 10 pictures, position 11 gives 11 % 8 = 3; with
        // 5 pictures, position 7 gives 7 % 5 = 2.
        currentPos = position % (picUrls.length <= 8 ? picUrls.length : 8);
        // With a single picture no dot changes. Otherwise the previous dot is reset and the new
        // one is marked.
        if (lltDotLayout != null && picUrls.length > 1) {
            // 把前一个索引设背景为不被选择的bitpat
            lltDotLayout.getChildAt(dotPos).setBackgroundResource(R.drawable.view_common_point);
            // 把当前的索引设背景为被选择的bitpat
            lltDotLayout.getChildAt(currentPos)
                    .setBackgroundResource(R.drawable.view_special_point_cur);
            dotPos = currentPos;
        }
        // 设置图片说明
        if (currentPos < picTitles.length) {
            // The bounds check keeps a title array shorter than the dot count from being indexed
            // past its end.
            tvGaTitle.setText(picTitles[currentPos]);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    protected void onStop() {
        // The timer stops while the activity is stopped, and onRestart starts it again when the
        // activity comes back.
        recommGallery.stopTimer();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        recommGallery.startTimer();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        recommGallery.stopTimer();
        super.onDestroy();
    }
}
