/*
 * Shows a four-page introduction in a ViewPager whose last page asks for a language. Tapping
 * Chinese or English stores "0" or "1" through AppUtils.saveLanguage, opens MainActivity and
 * finishes this screen. initViews binds the pager, inflates the pages into a list for
 * GuidancePagerAdapter and wires both option buttons to onClick.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;

import java.util.ArrayList;

/**
 * 引导页
 */
public class GuidenceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.view_vp_guidence)
    ViewPager viewPager;

    View chineseOption;
    View englishOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        initViews();
    }

    private void initViews() {
        // Binding must come first, because viewPager stays null until it runs and is used at the
        // end of this method.
        ButterKnife.bind(this);

        ArrayList<View> views = new ArrayList<View>();
        views.add(LayoutInflater.from(this).inflate(R.layout.view_guidence_first, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.view_guidence_second, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.view_guidence_thirdly, null));
        View optionView = LayoutInflater.from(this).inflate(R.layout.view_guidence_option, null);
        views.add(optionView);
        // The option buttons belong to the inflated optionView page, so they are looked up on it
        // directly and are not filled by ButterKnife.
        chineseOption = optionView.findViewById(R.id.view_btn_chinese);
        englishOption = optionView.findViewById(R.id.view_btn_english);
        englishOption.setOnClickListener(this);
        chineseOption.setOnClickListener(this);

        GuidancePagerAdapter adapter = new GuidancePagerAdapter(this, views);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

        // Buttons are told apart by identity, and a click on any other view does nothing.
        if (v == chineseOption) {
            AppUtils.saveLanguage(this, "0");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (v == englishOption) {
            AppUtils.saveLanguage(this, "1");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }

    }
}
