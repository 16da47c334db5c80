/*
 * Hosts the app's bottom-tab screen, where a RadioGroup of four buttons switches a TabHost between
 * Chinese and English versions of each page. No tabs exist until the user taps the Chinese or
 * English button. That tap stores the choice, relabels the radio buttons, fades the overlay and
 * adds all eight tabs, with the chosen language's message tab first. The radio listener picks a
 * tab either from the stored "num" flag or from the label fields, which both the language buttons
 * and the broadcast receiver overwrite. The listener is attached only if the network is up at
 * creation; otherwise a dialog offers the system settings.
 */
package com.garnetix.act;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.garnetix.server.Help_Class;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.R;

public class MainTabAct extends TabActivity {
	/**
	 * Tab tags; each Chinese tag has an E_ twin for the English page, and each tag doubles as its
	 * tab's indicator text.
	 */
	private static final String HOME = "tab_home";
	private static final String SELFHOME = "tab_selfhome";
	private static final String ME = "tab_Me";
	private static final String MESSAGE = "tab_message";
	private static final String E_HOME = "e_tab_home";
	private static final String E_SELFHOME = "e_tab_selfhome";
	private static final String E_ME = "e_tab_Me";
	private static final String E_MESSAGE = "e_tab_message";

	private RadioButton rbUnitea, rbCityVipb, rbOrderVipc, rbMeCenter;
	/**
	 * Current labels of the four radio buttons; the listener compares them with the initial
	 * Chinese labels to choose between a tab and its E_ twin.
	 */
	private String federation = "联合会", city = "城市会员", organization = "机构会员",
			Personal = "广场", language;
	private Button btuChinese, btuEnglish;
	private SharedPreferences spf;
	/**
	 * Language flag, 0 for Chinese and 1 for English, persisted under "num" in the "language"
	 * preferences.
	 */
	private int num = 0;
	private Animation alphaAnimation;
	private FrameLayout myframeClear;
	TabHost host;
	private RadioGroup group;
	int threadAction;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tabhost_act);
		IntentFilter filter = new IntentFilter("jason.broadcast.action");
		// Only senders holding the named permission can deliver this action; onDestroy unregisters
		// the receiver again.
		registerReceiver(broadcastReceiver, filter, getPackageName() + ".permission.TAB_LABELS", null);
		// Fades from full to 10% opacity; SetAnimation sets the duration before each use.
		alphaAnimation = new AlphaAnimation(1.0f, 0.1f);
		spf = getSharedPreferences("language", MODE_PRIVATE);
		myframeClear = (FrameLayout) findViewById(R.id.myframeClear);
		btuChinese = (Button) findViewById(R.id.btuChinese);
		btuEnglish = (Button) findViewById(R.id.btuEnglish);
		// The host starts empty, since tabs are added only in the language button handlers.
		host = this.getTabHost();

		// 关于导航栏的监听
		group = (RadioGroup) findViewById(R.id.rg_ToBottom);

		boolean connected = Help_Class.isNetworkConnected(this);
		// Without a network the radio listener is never attached, so tapping the bottom buttons
		// does not switch tabs for the life of this activity.
		if (connected == true) {
			group
					.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						public void onCheckedChanged(RadioGroup group,
								int checkedId) {

							// Reads the persisted flag and falls back to the field, which is 0 on
							// a fresh start, so a first run picks the Chinese message tab.
							int NewNum = spf.getInt("num", num);
							// 根据ID判断选中项
							switch (checkedId) {
							case R.id.rbUnitea:
								if (NewNum == 0) {
									host.setCurrentTabByTag(MESSAGE);
								} else {
									host.setCurrentTabByTag(E_MESSAGE);
								}

								break;
							case R.id.rbCityVipb:
								// Any label other than the initial Chinese one, such as "Cities"
								// from the English button or a broadcast value, selects the E_
								// tab.
								if (city.equals("城市会员")) {
									host.setCurrentTabByTag(SELFHOME);
								} else {
									host.setCurrentTabByTag(E_SELFHOME);
								}
								break;
							case R.id.rbOrderVipc:
								if (organization.equals("机构会员")) {
									host.setCurrentTabByTag(HOME);
								} else {
									host.setCurrentTabByTag(E_HOME);
								}
								break;
							case R.id.rbMeCenter:
								if (Personal.equals("广场")) {
									host.setCurrentTabByTag(ME);
								} else {
									host.setCurrentTabByTag(E_ME);
								}
								break;
							}

						}
					});

		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("设置网络");
			builder.setMessage("网络错误，请设置网络");
			builder.setPositiveButton("设置网络",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = null;
							// Below HONEYCOMB the wireless settings screen is launched by explicit
							// component; newer versions open the general settings screen by
							// action.
							int currentapiVersion = Build.VERSION.SDK_INT;
							System.out.println("currentapiVersion = "
									+ currentapiVersion);

							if (currentapiVersion < Build.VERSION_CODES.HONEYCOMB) {
								intent = new Intent();
								ComponentName cp = new ComponentName(
										"com.android.settings",
										"com.android.settings.WirelessSettings");
								intent.setClassName(cp.getPackageName(),
										cp.getClassName());
							} else {

								intent = new Intent(
										android.provider.Settings.ACTION_SETTINGS);
							}
							startActivity(intent);
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						// Cancel only dismisses the dialog, leaving the screen without a working
						// tab listener.
						public void onClick(DialogInterface dialog, int which) {
						}
					});
			builder.create().show();
		}

		rbUnitea = (RadioButton) findViewById(R.id.rbUnitea);
		rbCityVipb = (RadioButton) findViewById(R.id.rbCityVipb);
		rbOrderVipc = (RadioButton) findViewById(R.id.rbOrderVipc);
		rbMeCenter = (RadioButton) findViewById(R.id.rbMeCenter);

		// 中文版
		btuChinese.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				num = 0;
				// commit writes synchronously, so the flag is stored before any radio tap reads
				// it.
				spf.edit().putInt("num", num).commit();

				language = "0";
				SPFutil.setConfigure("LANGUAGE", language, MainTabAct.this);
				SetAnimation();
				rbUnitea.setText("联合会");
				rbCityVipb.setText("城市会员");
				rbOrderVipc.setText("机构会员");
				rbMeCenter.setText("广场");
				// Reads back the labels just set, so the listener's string checks now match the
				// Chinese branch.
				federation = rbUnitea.getText().toString();
				city = rbCityVipb.getText().toString();
				organization = rbOrderVipc.getText().toString();
				Personal = rbMeCenter.getText().toString();

				TabHost.TabSpec messagespec = host.newTabSpec(MESSAGE)
						.setIndicator(MESSAGE)
						.setContent(
								new Intent(MainTabAct.this,
										MainActivitymenu.class));
				// The Chinese message tab is added first so that TabSpec's setCurrentTab(0) shows
				// it.
				host.addTab(messagespec);
				// 英文版消息联合会
				TabHost.TabSpec e_messagespec = host
						.newTabSpec(E_MESSAGE)
						.setIndicator(E_MESSAGE)
						.setContent(
								new Intent(MainTabAct.this,
										E_MainActivitymenu.class));
				host.addTab(e_messagespec);

				TabSpec();
			}
		});

		// 英文版
		btuEnglish.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Mirrors the Chinese handler with flag 1 and English labels, which send the
				// listener's label checks to the E_ tabs.
				num = 1;
				spf.edit().putInt("num", num).commit();

				language = "1";
				SPFutil.setConfigure("LANGUAGE", language, MainTabAct.this);
				SetAnimation();
				rbUnitea.setText("Federation");
				rbCityVipb.setText("Cities");
				rbOrderVipc.setText("Non-Cities");
				rbMeCenter.setText("Square");
				federation = rbUnitea.getText().toString();
				city = rbCityVipb.getText().toString();
				organization = rbOrderVipc.getText().toString();
				Personal = rbMeCenter.getText().toString();

				// 英文版消息联合会
				TabHost.TabSpec e_messagespec = host
						.newTabSpec(E_MESSAGE)
						.setIndicator(E_MESSAGE)
						.setContent(
								new Intent(MainTabAct.this,
										E_MainActivitymenu.class));
				// Here the English message tab is added first, so setCurrentTab(0) in TabSpec
				// shows it instead of the Chinese one.
				host.addTab(e_messagespec);
				// 中文版本
				TabHost.TabSpec messagespec = host.newTabSpec(MESSAGE)
						.setIndicator(MESSAGE)
						.setContent(
								new Intent(MainTabAct.this,
										MainActivitymenu.class));
				host.addTab(messagespec);
				TabSpec();

			}

		});

	}

	// 语言按钮与遮罩层的淡出动画
	private void SetAnimation() {

		// Runs for 2000 ms; the overlay is hidden 2001 ms after TabSpec runs, just after the fade
		// ends.
		alphaAnimation.setDuration(2000);// 设置动画显示时间
		btuChinese.startAnimation(alphaAnimation);
		myframeClear.startAnimation(alphaAnimation);
		btuEnglish.startAnimation(alphaAnimation);
		// Making the buttons and overlay unclickable blocks a second language tap during the fade.
		myframeClear.setClickable(false);
		btuChinese.setClickable(false);
		btuEnglish.setClickable(false);

	}

	/**
	 * Adds the remaining six tabs in Chinese and English pairs after the two message tabs that the
	 * caller has already added. It then selects tab 0 and schedules the overlay's removal.
	 */
	private void TabSpec() {
		TabHost.TabSpec communityspec = host.newTabSpec(SELFHOME)
				.setIndicator(SELFHOME)
				.setContent(new Intent(this, CityVipAct.class));
		host.addTab(communityspec);
		TabHost.TabSpec e_communityspec = host.newTabSpec(E_SELFHOME)
				.setIndicator(E_SELFHOME)
				.setContent(new Intent(this, E_CityVipAct.class));
		host.addTab(e_communityspec);

		TabHost.TabSpec noactb = host.newTabSpec(HOME).setIndicator(HOME)
				.setContent(new Intent(this, OrganizaVipAct.class));
		host.addTab(noactb);

		// The English organisation tab launches the same OrganizaVipAct as the Chinese one.
		TabHost.TabSpec e_noactb = host.newTabSpec(E_HOME).setIndicator(
				E_HOME).setContent(new Intent(this, OrganizaVipAct.class));
		host.addTab(e_noactb);

		TabHost.TabSpec me = host.newTabSpec(ME).setIndicator(ME)
				.setContent(new Intent(this, CityMecenter.class));
		host.addTab(me);

		TabHost.TabSpec e_me = host.newTabSpec(E_ME).setIndicator(E_ME)
				.setContent(new Intent(this, E_CityMecenter.class));
		host.addTab(e_me);

		// Index 0 is whichever message tab the calling button added first.
		host.setCurrentTab(0);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			public void run() {
				// GONE takes the overlay out of layout so it no longer covers the tabs once the
				// fade has played.
				myframeClear.setVisibility(View.GONE);

			}
		}, 2001);

	}

	/**
	 * Receives "jason.broadcast.action" from senders that hold the app's signature permission
	 * TAB_LABELS. If extra "language" is "English", it reads data..data4;
	 * any other value reads c_data..c_data4. The intent must carry extras with a "language" string
	 * and the four chosen keys, because each value is dereferenced. The stored labels steer the
	 * radio listener's tab choice.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Three of the labels stored here decide Chinese or English tabs in the radio
			// listener; the first button's case ignores them and uses the stored "num" flag.
			if (intent.getExtras().getString("language").equals("English")) {
				federation = intent.getExtras().getString("data").toString();
				city = intent.getExtras().getString("data2").toString();
				organization = intent.getExtras().getString("data3").toString();
				Personal = intent.getExtras().getString("data4").toString();
				rbUnitea.setText(intent.getExtras().getString("data"));
				rbCityVipb.setText(intent.getExtras().getString("data2"));
				rbOrderVipc.setText(intent.getExtras().getString("data3"));
				rbMeCenter.setText(intent.getExtras().getString("data4"));
			} else {
				federation = intent.getExtras().getString("c_data").toString();
				city = intent.getExtras().getString("c_data2").toString();
				organization = intent.getExtras().getString("c_data3")
						.toString();
				Personal = intent.getExtras().getString("c_data4").toString();
				rbUnitea.setText(intent.getExtras().getString("c_data"));
				rbCityVipb.setText(intent.getExtras().getString("c_data2"));
				rbOrderVipc.setText(intent.getExtras().getString("c_data3"));
				rbMeCenter.setText(intent.getExtras().getString("c_data4"));
			}

		}

	};

	/**
	 * Pairs with the registerReceiver call in onCreate so the receiver does not outlive the
	 * activity.
	 */
	protected void onDestroy() {
		MainTabAct.this.unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

}
