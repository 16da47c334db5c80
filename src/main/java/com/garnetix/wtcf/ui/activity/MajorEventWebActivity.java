/*
 * Displays an event page in a WebView. onCreate binds the views and reads the language preference.
 * It configures JavaScript, zoom, DOM storage, the app cache in a private "cache" directory, and
 * wide-viewport layout. It then installs the client, shows the spinner and posts loadTask to the
 * WebView. onDestroy removes the pending task before destroying the WebView. finish clears the
 * window's views before closing.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.utils.AppUtils;

public class MajorEventWebActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.web_event)
    WebView wvEvent;
    /**
     * Read once in onCreate, before the load task is posted.
     */
    String language;

    Runnable loadTask = new WebLoadRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_event_web);
        ButterKnife.bind(this);

        language = AppUtils.getPreference("language", this);

        WebSettings settings = wvEvent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The app cache is capped at 10 MiB (1024 * 1024 * 10 bytes).
        settings.setAppCacheMaxSize(1024*1024*10);
        settings.setAppCachePath(getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The mixed-content setting exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        wvEvent.setWebViewClient(new MajorEventWebViewClient(this));
        pbLoading.setVisibility(View.VISIBLE);
        // Posting defers the load to the WebView's message queue, after onCreate returns.
        wvEvent.post(loadTask);
    }

    @Override
    protected void onDestroy() {
        wvEvent.removeAllViews();
        // Removes the task if it has not run yet, so it cannot fire against the destroyed WebView.
        wvEvent.removeCallbacks(loadTask);
        wvEvent.destroy();

        super.onDestroy();
    }


    @OnClick
    void onClick(View view){
        // Only the back button is routed here.
        if (view == ivBack)
            finish();
    }

    @Override
    public void finish() {
        ((ViewGroup)getWindow().getDecorView()).removeAllViews();

        super.finish();
    }
}
