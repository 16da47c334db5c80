/*
 * Discovery feed screen: a pull-to-refresh, load-more list whose pages are fetched by a
 * Help_Class.SquareAsync held in the square field. Every reload cancels the current instance,
 * replaces it with a new one and executes it. Refresh, restart and an OK result from the personal
 * center request page 1, while load-more requests the next page. intentSign lets one return from
 * the personal center skip the restart reload, leaving onActivityResult to decide. Touching the
 * list or the root layout hides the keyboard and the bottom send bar.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.server.Help_Class;
import com.garnetix.util.ALLutil;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.view.XListView;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;

/**
 * 发现界面
 */
public class Square extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener, XListView.IXListViewListener {

	XListView xlist;

	/**
	 * Page last requested; only onLoadMore raises it, and every reload path sets it back to 1.
	 */
	int pageIndex = 1;
	LinearLayout square_sendMes;
	Button square_send;
	EditText square_mes;
	// 返回，发布，个人中心
	TextView msquare_indivi,square_title;
	ImageView msquare_sendmes;
	ProgressBar msquare_progress;
	// 触摸界面也隐藏键盘
	RelativeLayout square_relativeparent;
	
	 /**
	  * Read once in onCreate from the stored configuration and passed to every SquareAsync built
	  * here.
	  */
	 String language;

	/**
	 * Each reload builds a new instance instead of re-running this one; the field always refers to
	 * the latest request.
	 */
	Help_Class.SquareAsync square;
	/**
	 * Set to "NOREFRESH" only when the personal center is opened for a result; onRestart clears it
	 * after checking, so it suppresses a single reload.
	 */
	String intentSign = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square);
		// 获得当前语言
		language = SPFutil.getConfigure("LANGUAGE", this);

		// 初始化控件
		initView();
		// 慢事务开启异步 pageIndex 默认为1
		square = new Help_Class.SquareAsync(this, xlist, msquare_progress,
				square_sendMes, square_mes, square_send, 1, true, language);
		square.execute();
	}

	/**
	 * 初始化界面控件
	 */
	public void initView() {
		msquare_indivi = (TextView) findViewById(R.id.square_indivi);
		msquare_indivi.setOnClickListener(this);
		msquare_progress = (ProgressBar) findViewById(R.id.square_progress);
		msquare_sendmes = (ImageView) findViewById(R.id.square_sendmes);
		msquare_sendmes.setOnClickListener(this);

		xlist = (XListView) findViewById(R.id.square_list);
		xlist.setXListViewListener(this);
		xlist.setPullLoadEnable(true);
		xlist.setPullRefreshEnable(true);
		xlist.setOnTouchListener(this);
		// 底部发送控件
		square_sendMes = (LinearLayout) findViewById(R.id.square_sendMes);
		square_mes = (EditText) findViewById(R.id.square_mes);
		square_send = (Button) findViewById(R.id.square_send);
		square_send.setText(BaseApplication.TextValue.Send);
		// 触碰到RelativeLayout区域，键盘隐藏
		square_relativeparent = (RelativeLayout) findViewById(R.id.square_relativeparent);
		square_relativeparent.setOnTouchListener(this);
		
		square_title = (TextView) findViewById(R.id.square_title);
		square_title.setText(BaseApplication.TextValue.Square);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Example: back from IndividualCenter opened with the indivi button, the sign is
		// "NOREFRESH", so no reload happens here. Returning from any other screen reloads page 1.
		if (!"NOREFRESH".equals(intentSign)) {
			// The running request is cancelled before the field is replaced with a fresh page-1
			// request.
			if (!square.isCancelled()) {
				square.cancel(true);
				square = null;
			}
			pageIndex = 1;
			square = new Help_Class.SquareAsync(this, xlist, msquare_progress,
					square_sendMes, square_mes, square_send, 1, true, language);
			square.execute();
		}
		intentSign = "";
	}

	/**
	 * 从个人中心返回成功结果后，重新刷新数据
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 判断页面响应
		if (requestCode == 0 && Activity.RESULT_OK == resultCode) {
			if (!square.isCancelled()) {
				square.cancel(true);
				square = null;
			}
			pageIndex = 1;
			square = new Help_Class.SquareAsync(this, xlist, msquare_progress,
					square_sendMes, square_mes, square_send, 1, true, language);
			square.execute();
		}
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.square_indivi:
			if (SPFutil.getLoginState(this)) {// 已登陆 进入个人中心
				intentSign = "NOREFRESH";
				startActivityForResult(
						new Intent(Square.this, IndividualCenter.class), 0);
			} else {// 还没有登录
				Intent i = new Intent(Square.this, CityLoginAct.class);
				i.putExtra("SIGN", "INDIVIDUALCENTER");
				startActivity(i);
			}
			break;
		// 发布
		case R.id.square_sendmes:
			if (SPFutil.getLoginState(this)) {// 已经登陆
				// A stored nickname of "" or the text "null" counts as missing; the user is then
				// sent to the personal center instead of the write page.
				if (!"".equals(SPFutil.getData("nick_name", this))
						&& !"null".equals(SPFutil.getData("nick_name", this))) {
					Intent i = new Intent(Square.this, WritePage.class);
					i.putExtra("SIGN", "");
					startActivity(i);
				} else { // 昵称为空
					Toast.makeText(Square.this, BaseApplication.TextValue.ImproveInformation,
							Toast.LENGTH_LONG).show();
					startActivity(new Intent(Square.this,
							IndividualCenter.class));
				}
			} else {// 还没有登录
				Intent i = new Intent(Square.this, CityLoginAct.class);
				i.putExtra("SIGN", "SENDMESSAGE");
				startActivity(i);
			}

			break;
		}
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		if (!square.isCancelled()) {
			square.cancel(true);
			square = null;
		}
		pageIndex = 1;
		square = new Help_Class.SquareAsync(this, xlist, msquare_progress,
				square_sendMes, square_mes, square_send, 1, false, language);
		square.execute();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		if (!square.isCancelled()) {
			square.cancel(true);
			square = null;
		}
		// Example: starting from page 1, two load-more pulls request pages 2 and then 3; a refresh
		// requests page 1 again and resets the counter.
		pageIndex += 1;
		square = new Help_Class.SquareAsync(this, xlist, msquare_progress,
				square_sendMes, square_mes, square_send, pageIndex, false,
				language);
		square.execute();
	}

	/**
	 * 当活动销毁时，与后台请求如果未关闭，关闭之
	 */
	@Override
	protected void onDestroy() {
		if (!square.isCancelled()) {
			square.cancel(true);
			square = null;
		}
		super.onDestroy();
	}

	/**
	 * 触摸界面时，隐藏键盘
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 隐藏键盘
		ALLutil.HiddenKeyboard(Square.this);
		// 隐藏底部发送
		square_sendMes.setVisibility(View.GONE);
		// Returning false leaves the event unconsumed, so the list still scrolls and handles taps
		// after the keyboard is hidden.
		return false;
	}

	/**
	 * @Description: 返回
	 */
	public void back(View v){
		finish();
	}
	
	
}
