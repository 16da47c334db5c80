package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garnetix.wtcf.R;

/**
 * The Xiangshan page of the federation menu: a title bar with back and the page's text.
 */
public class XiangshanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangshan);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
