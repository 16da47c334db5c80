/*
 * Shows one item chosen by the "zid" extra: a worker thread fetches its details, a Handler on the
 * main thread fills a picture gallery with dot indicators, and a WebView loads the detail page. A
 * single Runnable `run` does both jobs, selected by `flag`: while true it fetches on the worker
 * thread started in onCreate, and once the Handler sets it false and posts `run` to the WebView,
 * it loads the page on the UI thread. The gallery's timer stops in onStop and restarts in
 * onRestart.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnetix.entiy.InformationDetailEntivity;
import com.garnetix.server.Config;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

public class InformationDetail extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener{

WebView webview;
HttpUrlConnect connect;
InformationDetailEntivity information;
private MyGallery gallery;
/**
 * Dot indices: curIndex is the picture now selected, oldIndex the dot last marked selected.
 */
private int curIndex = 0;
private int oldIndex = 0;
TextView information_Detail_gtitle,textCity,Information_null;
LinearLayout information_Detail_ovalLayout;
ProgressBar Information_progress;
ImageView ivMenu;
private String zid,title;
/**
 * Number of pictures and dots, never below 1 once set, so the modulo in onItemSelected has a
 * nonzero divisor.
 */
int galllength=1;
boolean flag=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_detail);
		Intent intent = getIntent();
		zid = intent.getStringExtra("zid");
		title=intent.getStringExtra("title");
		initView();
		// Must be true before the thread starts so that run fetches instead of loading the
		// WebView.
		flag=true;
		new Thread(run).start();
	}
	
	public void initView(){
		connect = new HttpUrlConnect();
		webview = (WebView) findViewById(R.id.information_Detail_text);
		ivMenu = (ImageView) findViewById(R.id.ivMenu);
		textCity = (TextView) findViewById(R.id.textCity);
		ivMenu.setOnClickListener(this);
		Information_progress=(ProgressBar) findViewById(R.id.Information_progress);
		Information_null=(TextView) findViewById(R.id.Information_null);
		textCity.setText(title);
		information_Detail_gtitle = (TextView) findViewById(R.id.information_Detail_gtitle);
		information_Detail_ovalLayout = (LinearLayout) findViewById(R.id.information_Detail_ovalLayout);
		gallery = (MyGallery) findViewById(R.id.information_Detail_gallery);
		gallery.setOnItemSelectedListener(this);
	}
	
	@Override
	protected void onStop() {
		gallery.stopTimer();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		gallery.startTimer();
		super.onRestart();
	}
	@Override
	protected void onDestroy() {
		// Drops pending posts of run so the page load does not run against a destroyed WebView.
		handler.removeCallbacks(run);
		gallery.recycle();
		webview.removeAllViews();
		webview.removeCallbacks(run);
		webview.destroy();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.ivMenu:
			finish();
			break;
		}
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A fetch that ends after the user left reaches no view.
			if (isFinishing()) {
				return;
			}
			if (msg.what == 1) {
				if (information!=null) {
					// Zero pictures still count as one, so 0 gives 1 dot and 4 give 4; flag is
					// cleared before run is posted so it takes the WebView branch.
					galllength=information.pic_url.length == 0 ? 1 : information.pic_url.length;
					flag=false;
					webview.post(run);
					gallery.start(InformationDetail.this,information.pic_url, new int[] { R.drawable.milantopics }, 3000);
					initOvalLayout();
				} else {
					// No data: the empty-state text is shown, and the gallery gets only the
					// default drawable with galllength left at 1.
					Information_null.setVisibility(View.VISIBLE);
					gallery.start(InformationDetail.this, null, new int[] { R.drawable.milantopics }, 3000);
					initOvalLayout();
				}
				// The progress bar is hidden on both paths.
				Information_progress.clearAnimation();
				Information_progress.setVisibility(View.GONE);
			}
		}
	};

	// 初始化点点
	private void initOvalLayout(){
		if(information_Detail_ovalLayout != null && galllength < 1){
		information_Detail_ovalLayout.getLayoutParams().height = 0;	
		}else if(information_Detail_ovalLayout != null){
			// Dots are 70% of the container height with 20% side margins, so a 40 px container
			// gives 28 px dots and 8 px margins; all dots share one LayoutParams.
			int Ovalheight =(int) (information_Detail_ovalLayout.getLayoutParams().height * 0.7);
			int Ovalmargin =(int) (information_Detail_ovalLayout.getLayoutParams().height * 0.2);
			 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight, Ovalheight);
			 layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
			for (int i = 0; i < galllength; i++) {
				View v = new View(this);
				v.setLayoutParams(layoutParams);
				v.setBackgroundResource(R.drawable.bai);
				information_Detail_ovalLayout.addView(v);
			}
			// The first dot starts selected, matching oldIndex 0.
			information_Detail_ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
		}
	}
	
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		// The gallery position can exceed the picture count and is wrapped, so position 7 with 3
		// pictures gives index 1.
		curIndex = position % galllength;
		//把上一个索引点恢复为未选中样式
		if(information_Detail_ovalLayout != null && galllength > 1){
			information_Detail_ovalLayout.getChildAt(oldIndex).setBackgroundResource(R.drawable.bai);
			//把当前索引点置为选中样式
			information_Detail_ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			//重置oldIndex
			oldIndex = curIndex;
		}
		if(information!=null&&information.pic_description.length>0){
			// The caption uses the same index as the picture.
			information_Detail_gtitle.setText(information.pic_description[curIndex]);
			information_Detail_gtitle.setSelected(true);
		}
		
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	
	Runnable run=new Runnable() {
		@Override
		public void run() {
			// The fetch uses the stored "LANGUAGE" setting and always sends message 1, even when
			// the result is null, so the Handler can show the empty state.
			if(flag){
				information = HttpUrlConnect.getInformationDetail(InformationDetail.this, zid,
				SPFutil.getConfigure("LANGUAGE", InformationDetail.this));
				Message mes = new Message();
				mes.what = 1;
				handler.sendMessage(mes);
			}else{
				// Reached only through webview.post, so it runs on the UI thread; the page URL is
				// Config.milamDetail followed by zid.
				webview.loadUrl(Config.milamDetail+zid);
				webview.getSettings().setSupportZoom(false);
			}
			
		}
	};
	
}
