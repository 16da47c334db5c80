/*
 * Shows the districts in the user's travel record as a server web page inside a WebView with
 * JavaScript on. The address is built in run from the server base URL, the stored user id and the
 * language, and is loaded once the posted runnable executes. The page calls back through the
 * "injs" bridge either to close this screen or to open Share marked as coming from here.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garnetix.server.Config;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

public class Footprint extends Activity { 
    WebView footprint_web;
	@Override 
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_footprint);
		footprint_web = (WebView) findViewById(R.id.footprint_web);
		footprint_web.setBackgroundColor(2);
		footprint_web.getSettings().setJavaScriptEnabled(true);
		footprint_web.addJavascriptInterface (new InJavaScript(), "injs");
		footprint_web.setWebViewClient(new WebViewClient() {
			// 防止加载网页时调起系统浏览器
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading here keeps each new page in this WebView's history,
				// which onKeyDown walks back through.
				view.loadUrl(url);
				return true;
			}
		});
		footprint_web.getSettings().setDefaultTextEncodingName("utf-8");  
		// Posting defers the load until the view has been attached, so onDestroy must remove run
		// before destroying the WebView.
		footprint_web.post(run);
	}
	
	Runnable run = new Runnable() {
		
		@Override
		public void run() {
			// The base is everything before the first "/interface/" in city_url. If that marker is
			// missing, indexOf gives -1 and substring throws.
			footprint_web.loadUrl(Config.city_url.substring(0, Config.city_url.indexOf("/interface/"))+"/travelrecord/queryRecordDistrictList.do?user_id="+SPFutil.getData("user_id", Footprint.this )+"&language="+SPFutil.getConfigure("LANGUAGE", Footprint.this ));
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page's history; on its first page it leaves the screen.
		if(keyCode == KeyEvent.KEYCODE_BACK && footprint_web.canGoBack()){
			footprint_web.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		footprint_web.removeCallbacks(run);
		footprint_web.removeAllViews();
		footprint_web.destroy();
		super.onDestroy();
	}
	private class InJavaScript {

		@JavascriptInterface
		public void runOnAndroidJavaScript(String str) {
			// Any other string sent by the page is ignored.
			if("activityback".equals(str)){
				Footprint.this.finish();
			}else if("activityshare".equals(str)){
				Intent i = new Intent(Footprint.this, Share.class);
				i.putExtra("SIGN", "FOOTPRINT");
				startActivity(i);
			}
		}
	}
}
