/*
 * Hides the event page's loading bar once the web view finishes a load.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the loading bar once the page has finished.
 */
class MajorEventWebViewClient extends WebViewClient {
    private final MajorEventWebActivity activity;

    MajorEventWebViewClient(MajorEventWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // WebView may report several finished loads for one page, as with redirects; hiding a bar
        // that is already gone does no harm.
        activity.pbLoading.setVisibility(View.GONE);
    }
}
