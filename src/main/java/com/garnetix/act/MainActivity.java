/*
 * Drives the home screen: four tiles that open sections and get animations from MyObjectAnimator,
 * a banner gallery with a caption filled by a background fetch, a sliding side menu that switches
 * between Chinese and English, and a double-press back exit. The stored LANGUAGE value is the
 * shared state. onCreate and the language buttons load it into language and rebuild
 * BaseApplication.TextValue, and changeView and the tile handlers branch on it. Fetches run the
 * run Runnable on new threads and pass results to the handler, which updates views on the main
 * thread. onStop, onRestart and onDestroy pause, resume and stop the gallery timer, and onRestart
 * also refetches.
 */
package com.garnetix.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.entiy.Special;
import com.garnetix.server.Help_Class;
import com.garnetix.server.HttpUrlConnect;
import com.garnetix.server.LanguageConversion;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.MyObjectAnimator;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.SPFutil;
import com.garnetix.vbupdate.MyApplica;
import com.garnetix.vbupdate.UpdateService;
import com.garnetix.wtcf.ui.view.SlidingMenu;
import com.garnetix.wtcf.R;

/**
 * menu
 */
public class MainActivity extends Activity implements View.OnClickListener {

	public static final String action = "sample.broadcast.action";
	// 联合会
	private ImageView iv_Federation;
	// 机构会员
	private ImageView iv_NonCitites;
	// 会员广场
	private ImageView iv_Square;
	// 城市会员
	private ImageView iv_Cities;
	/**
	 * Created in initView; the worker thread calls special on it with the current language.
	 */
	private HttpUrlConnect connect;
	private ImageView iv_MainBack, btuLeftEnglish, btuLeftChinese, milan_etitle;
	private CheckBox cb_ShowMessage;
	private TextView tv_Count,milan_title;
	/**
	 * Written by the worker thread and read by the handler and by caption taps; null until a fetch
	 * returns, or when the fetch yields nothing.
	 */
	private Special specialMes;
	private SlidingMenu mMenu;
	private MyGallery gallery;
	private MyObjectAnimator objectAnimator;
	private Animation mAnimationAlpha = null;
	private Animation mAnimationAlpha2 = null;
	/**
	 * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
	 * always shows it.
	 */
	private long exitTime = 0;
	/**
	 * changeView treats only "0" as Chinese, while the tile handlers treat only "1" as English.
	 */
	String language;
	/**
	 * Created on the main thread while the activity is constructed, so it is bound to the main
	 * looper and its messages run where views may be touched.
	 */
	private Handler handler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			// A fetch that ends after the user left reaches no view.
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			case 1:

				// With no fetched special the gallery still starts, given a null list and the
				// mainpage drawable as its fallback image.
				if (specialMes != null) {
					tv_Count.setText(specialMes.special_title);
					gallery.start(MainActivity.this, specialMes.list,
							new int[] { R.drawable.mainpage }, 3000);
				} else {
					gallery.start(MainActivity.this, null,
							new int[] { R.drawable.mainpage }, 3000);
				}
				break;
			case 2:
				// Uses the TextValue built for the current language, so the message follows the
				// last switch.
				Toast.makeText(MainActivity.this,
						BaseApplication.TextValue.NetworkFailure,
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Runs on a plain worker thread, so it must not touch views. It only stores specialMes and
	 * posts 1 (fetched, result may be null) or 2 (no network) to the handler. The 2001 object is
	 * never read. A fetch for a language that was switched away from meanwhile is dropped.
	 */
	Runnable run = new Runnable() {

		@Override
		public void run() {

			if (!Help_Class.isNetworkConnected(MainActivity.this)) {
				handler.sendMessage(handler.obtainMessage(
						2,
						2001));
			} else {

				// Snapshot taken before the slow network call; if the user switches language
				// during the call, the equals check fails and the result is discarded.
				String fetched = language;
				Special mes = connect.special(fetched, MainActivity.this);
				if (fetched.equals(language)) {
					specialMes = mes;
					handler.sendMessage(handler.obtainMessage(
							1, 2001));
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_main);
		// Built before the fetch thread starts, so a network-failure toast finds text for the
		// stored language.
		BaseApplication.TextValue = new LanguageConversion(this);
		language = SPFutil.getConfigure("LANGUAGE", this);
		// Must run first: the animator calls and listeners below use the views and objects it
		// creates.
		initView();

		objectAnimator.createRotateAnim(iv_Federation, 0f, 45f, 0);
		objectAnimator.createRotateAnim2(iv_NonCitites, 0f, 45f, 0);
		objectAnimator.createRotateAnim3(iv_Square, 0f, 45f, 0);
		objectAnimator.createRotateAnim4(iv_Cities, 0f, 45f, 0);

		// Duration and fill are set only when the checkbox toggles; the listener reads these
		// fields at that time, so they exist by then.
		mAnimationAlpha = new AlphaAnimation(1.0f, 0.0f);
		mAnimationAlpha2 = new AlphaAnimation(0.0f, 1.0f);

		// The fetch result arrives later through the handler, so the version dialog may show
		// before the caption fills.
		new Thread(run).start();
		checkVersion();
	}

	private void initView() {
		connect = new HttpUrlConnect();
		objectAnimator = new MyObjectAnimator();

		iv_Federation = (ImageView) findViewById(R.id.iv_Federation);
		iv_NonCitites = (ImageView) findViewById(R.id.iv_NonCitites);
		iv_Square = (ImageView) findViewById(R.id.iv_Square);
		iv_Cities = (ImageView) findViewById(R.id.iv_Cities);

		cb_ShowMessage = (CheckBox) findViewById(R.id.cb_ShowMessage);
		tv_Count = (TextView) findViewById(R.id.tv_Count);

		iv_Federation.setOnClickListener(this);
		iv_NonCitites.setOnClickListener(this);
		iv_Square.setOnClickListener(this);
		iv_Cities.setOnClickListener(this);
		tv_Count.setOnClickListener(this);

		iv_MainBack = (ImageView) findViewById(R.id.iv_MainBack);
		iv_MainBack.setOnClickListener(this);

		gallery = (MyGallery) findViewById(R.id.milan_adgallery);
		// 勾选时淡出 tv_Count，取消时淡入
		cb_ShowMessage
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {

							mAnimationAlpha.setFillAfter(true);
							mAnimationAlpha.setDuration(3000);
							tv_Count.startAnimation(mAnimationAlpha);
						} else {
							mAnimationAlpha2.setFillAfter(true);
							mAnimationAlpha2.setDuration(3000);
							tv_Count.startAnimation(mAnimationAlpha2);
						}
					}
				});

		btuLeftChinese = (ImageView) findViewById(R.id.btuLeftChinese);
		btuLeftEnglish = (ImageView) findViewById(R.id.btuLeftEnglish);
		btuLeftChinese.setOnClickListener(this);
		btuLeftEnglish.setOnClickListener(this);
		
		milan_title=(TextView) findViewById(R.id.milan_title);
		milan_etitle=(ImageView) findViewById(R.id.milan_etitle);
		
		// Needs the tiles and both title views found above.
		changeView();
		mMenu = (SlidingMenu) findViewById(R.id.main_menu);
	}

	/**
	 * Only the Chinese branch sets the title text; the English branch hides it and shows the image
	 * title instead.
	 */
	public void changeView() {
		if("0".equals(language)){
			iv_Federation.setBackgroundResource(R.drawable.lianhehui2x);
			iv_NonCitites.setBackgroundResource(R.drawable.jigouhuiyuan2x);
			iv_Cities.setBackgroundResource(R.drawable.chengshihuiyuan2x);
			iv_Square.setBackgroundResource(R.drawable.guangchang2x);
			milan_etitle.setVisibility(View.GONE);
			milan_title.setVisibility(View.VISIBLE);
			milan_title.setText(getString(R.string.milan_title_chines));
		}else{
			iv_Federation.setBackgroundResource(R.drawable.elianhehui2x);
			iv_NonCitites.setBackgroundResource(R.drawable.ejigouhuiyuan2x);
			iv_Cities.setBackgroundResource(R.drawable.echengshihuiyuan2x);
			iv_Square.setBackgroundResource(R.drawable.eguangchang2x);
			milan_title.setVisibility(View.GONE);
			milan_etitle.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onStop() {
		// Pairs with startTimer in onRestart so the gallery timer is off while the screen is
		// stopped.
		gallery.stopTimer();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(run);
		gallery.stopTimer();
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		gallery.startTimer();
		// Refetches on each return to the screen, so the caption matches the stored language.
		new Thread(run).start();
		super.onRestart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btuLeftChinese:// 显示中文
			// The value is written and then read back, so language matches what is stored. It is
			// set before the thread starts, so the fetch and the stale check both use the new
			// value.
			SPFutil.setConfigure("LANGUAGE", "0", this);
			language = SPFutil.getConfigure("LANGUAGE", MainActivity.this);
			mMenu.toggleMenu();
			BaseApplication.TextValue = new LanguageConversion(MainActivity.this);
			new Thread(run).start();
			changeView();
			break;
		case R.id.btuLeftEnglish:// 显示英文
			
			// Same steps as the Chinese case with "1"; rebuilding TextValue lets later toasts use
			// English text.
			SPFutil.setConfigure("LANGUAGE", "1", this);

			language = SPFutil.getConfigure("LANGUAGE", MainActivity.this);
			BaseApplication.TextValue = new LanguageConversion(MainActivity.this);
			mMenu.toggleMenu();
			new Thread(run).start();
			changeView();
			break;
		case R.id.iv_MainBack:
			mMenu.toggleMenu();
			break;
		case R.id.iv_Federation:
			// Only "1" opens the English screen; "0" or any other value opens the Chinese one.
			if (language.equals("1")) {
				startActivity(new Intent(MainActivity.this,E_MainActivitymenu.class));
			} else {
				startActivity(new Intent(MainActivity.this,
						MainActivitymenu.class));
			}
			break;
		case R.id.iv_NonCitites:
			// Same screen for both languages.
			startActivity(new Intent(MainActivity.this, OrganizaVipAct.class));
			break;
		case R.id.iv_Cities:
			if (language.equals("1")) {
				Intent cityIntent = new Intent(this, E_CityVipAct.class);
				startActivity(cityIntent);
			} else {
				Intent cityIntent = new Intent(this, CityVipAct.class);
				startActivity(cityIntent);
			}
			break;
		case R.id.iv_Square:
			// When offline, Square is recorded in BaseApplication.activityclass and NullPage opens
			// with the SQUARE sign; the return skips starting Square.
			if(!Help_Class.isNetworkConnected(this)){
				BaseApplication.activityclass=Square.class;
				Intent intent=new Intent(this,NullPage.class);
				intent.putExtra("NULLSIGN", "SQUARE");
				startActivity(intent);
				return;
			}
			startActivity(new Intent(this,Square.class));
			break;
		case R.id.tv_Count:
			// When offline, NullPage gets the MAINACTIVITY sign; the target class, special id and
			// city are added only if a fetch has returned a special.
			if(!Help_Class.isNetworkConnected(this)){
				Intent intent=new Intent(MainActivity.this,NullPage.class);
				intent.putExtra("NULLSIGN", "MAINACTIVITY");
				if (specialMes != null) {
					BaseApplication.activityclass = SpecialMessage.class;
					intent.putExtra("SPECIALID", specialMes.special_id);
					intent.putExtra("CITYNAME", specialMes.city_name);
				}
				startActivity(intent);
				return;
			}
			// When online, a tap with no fetched special or an empty id does nothing.
			if (specialMes != null && specialMes.special_id != null
					&& !specialMes.special_id.isEmpty()) {
				Intent i = new Intent(this, SpecialMessage.class);

				i.putExtra("SPECIALID", specialMes.special_id);
				i.putExtra("CITYNAME", specialMes.city_name);
				startActivity(i);
			}

			break;
		}
	}

	/**
	 * A null server version counts as 0, so with a non-negative local version no dialog appears.
	 * Example: server "5" and local 4 give 4 < 5, so the dialog shows. A non-numeric server string
	 * makes Integer.parseInt throw NumberFormatException.
	 */
	public void checkVersion() {
		int data = 0;
		if (MyApplica.serverVersion != null) {

			data = Integer.parseInt(MyApplica.serverVersion);
		}

		if (MyApplica.localVersion < data) {

			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("软件升级")
					.setMessage("发现新版本,建议立即更新使用.")
					.setPositiveButton("更新", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							Intent updateIntent = new Intent(
									MainActivity.this, UpdateService.class);
							updateIntent
									.putExtra(
											"app_name",
											MainActivity.this.getResources()
													.getString(R.string.app_name));
							// Passes the download to UpdateService, with the app name from
							// resources as app_name.
							MainActivity.this.startService(updateIntent);

						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			alert.create().show();
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back never reaches super.onKeyDown; exit() decides between showing the hint and
		// quitting.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			exit();
			return false;
		}else{
			return super.onKeyDown(keyCode, event);
		}
	};
	/**
	 * A press more than 2000 ms after exitTime shows the hint and restarts the window; a press
	 * within it finishes and ends the process. Example: presses at 10000 and 11500 ms differ by
	 * 1500, so the second exits; a press at 12500 would show the hint again.
	 */
	public void exit(){
	              if ( (System.currentTimeMillis() - exitTime) > 2000) {
	            	  if("0".equals(language)){
	            		  Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();  
	            	  }else{
	            		  Toast.makeText(getApplicationContext(), "Press again to exit the program", Toast.LENGTH_SHORT).show();
	            	  }
	                  exitTime = System.currentTimeMillis();   
	              } else {
	                 finish();
	                 System.exit(0);
	              }
	          }
}
