/*
 * A menu screen. After binding, the back image finishes the activity, and each of the other five
 * views opens one screen: FedDetailActivity, RegulationActivity, MajorEventWebActivity,
 * XiangshanActivity or ContactUsActivity. None of the intents carries extras.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;

public class FederationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @BindView(R.id.rlt_regulations)
    RelativeLayout rltRegulations;

    @BindView(R.id.rlt_event)
    RelativeLayout rltEvent;

    @BindView(R.id.rlt_xiangshan)
    RelativeLayout rltXiangshan;

    @BindView(R.id.rlt_contact)
    RelativeLayout rltContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_federation_v2);
        bindViews();
    }

    private void bindViews(){
        // Must run before any click can arrive, since onClick compares v with these bound fields.
        ButterKnife.bind(this);
    }

    @OnClick
    void onClick(View v){
        // Views are matched by identity with the bound fields; a view that matches none does
        // nothing. The back image closes this screen, and each of the others starts its screen on
        // top of this one, which stays open underneath.
        if(v == ivBack){
            finish();
        }else if(v == tvDetail){
            Intent detail = new Intent(this, FedDetailActivity.class);
            startActivity(detail);
        }else if(v == rltRegulations){
            Intent regulations = new Intent(this, RegulationActivity.class);
            startActivity(regulations);
        }else if(v == rltEvent){
            Intent events = new Intent(this, MajorEventWebActivity.class);
            startActivity(events);
        }else if(v == rltXiangshan){
            Intent xiangshan = new Intent(this, XiangshanActivity.class);
            startActivity(xiangshan);
        }else if(v == rltContact){
            Intent contact = new Intent(this, ContactUsActivity.class);
            startActivity(contact);
        }
    }
}
