/*
 * Keeps the application's set of open screens current: each screen adds itself after creation and
 * removes itself before the system teardown runs.
 */
package com.garnetix.wtcf.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.garnetix.wtcf.WTCFApplication;

/**
 * 所有页面的基类：打开时加入 WTCFApplication 的页面集合，关闭时移除，供 finishAll 使用
 */
public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WTCFApplication) getApplication()).addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ((WTCFApplication) getApplication()).removeActivity(this);
        super.onDestroy();
    }
}
