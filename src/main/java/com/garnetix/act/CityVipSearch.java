/*
 * Lets the user pick a city by typing a name or tapping a saved search, and shows an approximate
 * current place from AMap network location. A typed name counts only if it exactly matches an
 * entry of Config.internalTitle. On a match, its id is read from a title-to-id map and both are
 * passed to MilanAct; otherwise a "no result" label shows for two seconds through the handler.
 * Searches are kept newest-first as one comma-joined string in the search_city_history
 * preferences, which the history list reloads. The "state" preferences hold the user's location
 * choice ("num") and the last address text, which onStart reads to decide whether to show the
 * location consent dialog.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.garnetix.adapter.SearchAdapter;
import com.garnetix.adapter.SearchCityAdapter;
import com.garnetix.server.Config;
import com.garnetix.util.ScreenUtils;
import com.garnetix.util.SearchCityData;
import com.garnetix.view.MyDialog;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Acts as its own AMap location listener and as the click listener for the search button, the back
 * icon and the clear-history label.
 */
public class CityVipSearch extends Activity implements AMapLocationListener,View.OnClickListener {
	private LinearLayout layoutBG,CitySeek;
	private RelativeLayout layoutAuto;
	/**
	 * Maps each city title to the id at the same index of Config.cityid and is filled once in
	 * initView, so the two arrays must line up and cityid must be at least as long as
	 * internalTitle; if a title repeats, the later id wins.
	 */
	private HashMap<String, String> hashMap;
	/**
	 * Gets the title-to-id pair of every successful search and is never cleared, so it grows with
	 * each distinct city the user opens.
	 */
	private HashMap<String, String> xuanhasmap;
	private AutoCompleteTextView textView;
	private LinearLayout location;
	private SearchCityAdapter mSearchAutoAdapter;
	/**
	 * Used both as the preferences file name and as the key of the single history string inside
	 * it.
	 */
	public final static String SEARCH_CITY_HISTORY = "search_city_history";
	/**
	 * Position of the last tapped history row; it is only logged.
	 */
	private int item = 0;
	public SearchAdapter adapter = null;
	private TextView NoCityResult;
	Animation animation;
	ImageView refreshImg;
	/************************************************************/
	private LocationManagerProxy mAMapLocManager = null;// 高德地图 定位管理器
	private ImageView ivxian,ivxseek;
	private RelativeLayout laytop1;
	private TextView tvAddress,tvCSearch;
	private String noopin, myAddress,opinionAr;
	private MyDialog dialog;
	/**
	 * 0 once the user allows location, 1 once they decline; persisted under "num" in the "state"
	 * preferences and read back in onStart.
	 */
	private int num;
	private SharedPreferences spf;
	/************************************************************/
	private TextView tvqingkong;//清空
	/************************************************************/
	private ImageView leftCity;//返回

	// handler传递主界面消息
	private Handler handler = new Handler() {
		// Message 1 is sent with a 2000 ms delay after a failed search, so the "no result" label
		// disappears two seconds later; other codes are ignored.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 隐藏无结果提示
			case 1:
				NoCityResult.setVisibility(View.GONE);
				break;
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cityvip_seach_act);
		NoCityResult = (TextView) findViewById(R.id.NoCityResult);
		spf = getSharedPreferences("state", MODE_PRIVATE);

		/*************************************************/
		laytop1 = (RelativeLayout) findViewById(R.id.cvs_laytop1);
		layoutAuto = (RelativeLayout) findViewById(R.id.layoutAuto);
		layoutBG = (LinearLayout) findViewById(R.id.layoutBG);
		ivxian = (ImageView) findViewById(R.id.cvs_ivxian);
		ivxseek = (ImageView) findViewById(R.id.cvs_ivxseek);
		location = (LinearLayout) findViewById(R.id.mylocation);
		tvAddress = (TextView) findViewById(R.id.tvMapAddress);
		tvCSearch = (TextView) findViewById(R.id.tvCSearch);
		// Placeholder with empty brackets until a location fix fills in the area name.
		tvAddress.setText("当前位置【】");
		
		xuanhasmap=new HashMap<String, String>();
		// Must run before onStart, because NewBg there uses leftCity, which is only looked up
		// inside initView.
		initView();
	}

	private void location() {

		tvAddress.setText("正在定位...");

		mAMapLocManager = LocationManagerProxy.getInstance(this); // 初始化定位，只采用网络定位
		// Asks the "lbs" provider for fixes at most every 5000 ms and 10 m, with this activity as
		// listener; the first fix handled in onLocationChanged stops the updates again.
		mAMapLocManager.requestLocationUpdates(
				"lbs", 5000, 10, this);

		// 在定位结束后，在合适的生命周期调用destroy()方法
	}

	private void stopLocation() {
		// The null check lets this run from onDestroy even if location never started, and clearing
		// the field afterwards makes a second call do nothing.
		if (mAMapLocManager != null) {
			mAMapLocManager.removeUpdates(this);
			mAMapLocManager.destory();
		}
		mAMapLocManager = null;
	}

	@Override
	protected void onDestroy() {
		// Leaving before the first fix ends the updates too.
		stopLocation();
		super.onDestroy();
	}

	private void Dialog() {

		// Choosing OK stores num 0 and starts location; choosing No stores num 1 and the empty
		// placeholder under "noopin", so onStart later shows that text instead of asking again.
		// Either way OldBg undoes the dimming that NewBg applied before the dialog opened.
		dialog = new MyDialog(this, R.style.MyDialog,
				new MyDialog.MyDialogListener() {
					@Override
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					@SuppressLint("NewApi")
					public void onClick(View v) {
						switch (v.getId()) {
						// 开启定位
						case R.id.tvOK:
							location.setVisibility(View.VISIBLE);
							OldBg();
							num = 0;
							spf.edit().putInt("num", num).commit();
							dialog.dismiss();
							location();
							break;
						case R.id.tvNo:
							tvAddress.setText("当前位置【】");
							noopin = tvAddress.getText().toString();
							spf.edit().putString("noopin", noopin).commit();
							OldBg();
							num = 1;
							spf.edit().putInt("num", num).commit();
							dialog.dismiss();
							break;
						default:
							break;
						}
					}

					private void OldBg() {
						ivxseek.setBackgroundResource(R.drawable.searchseek);
						ivxian.setBackgroundResource(R.drawable.shu);
						leftCity.setImageDrawable(getResources().getDrawable(R.drawable.leftbg));
						
						// Alpha 250 on the 0–255 scale, against 100 in NewBg, brings the header
						// and panels back to near-opaque.
						laytop1.getBackground().setAlpha(250);
						layoutAuto.getBackground().setAlpha(250);
						layoutBG.getBackground().setAlpha(250);
						tvCSearch.setTextColor(getResources().getColor(
								R.color.check));

					}

				});

		dialog.show();
		// The dialog cannot be dismissed by tapping outside or pressing back; only its two buttons
		// close it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

	}

	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		// The field num, 0 unless a dialog button was pressed in this instance, is the fallback
		// when nothing is stored, so a first launch takes the num 0 branch.
		int nums = spf.getInt("num", num);

		if (nums == 0) {
			// On a first launch nothing is stored under "ad" and myAddress is still null, so the
			// address stays empty, which opens the dialog below.
			tvAddress.setText(spf.getString("ad", myAddress));
		} else if (nums == 1) {
			tvAddress.setText(spf.getString("noopin", noopin));
			// After a refusal, tapping the location row dims the screen and asks again.
			location.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					NewBg();
					Dialog();
				}
			});
		}

		// Saved placeholder and area texts are never empty, so the dialog opens on its own only
		// until one of them has been stored.
		if (tvAddress.getText().toString().equals("")) {
			NewBg();
			Dialog();
		}

	}

	/**
	 * Dims the header and background panels to alpha 100 and swaps in the alternate icons while
	 * the dialog is shown; OldBg in the dialog listener reverses it.
	 */
	private void NewBg() {
		ivxseek.setBackgroundResource(R.drawable.soushuoa);
		ivxian.setBackgroundResource(R.drawable.fubena);
		leftCity.setImageDrawable(getResources().getDrawable(R.drawable.fanhuia));
		layoutBG.getBackground().setAlpha(100);
		laytop1.getBackground().setAlpha(100);
		layoutAuto.getBackground().setAlpha(100);
		tvCSearch.setTextColor(getResources().getColor(R.color.dialogtext));
	}

	/*************************************************/

	private void initView() {
		
		tvqingkong=(TextView) findViewById(R.id.tvqingkong);
		tvqingkong.setOnClickListener(this);
		hashMap = new HashMap<String, String>();
		for (int i = 0; i < Config.internalTitle.length; i++) {
			hashMap.put(Config.internalTitle[i], Config.cityid[i]);
		}
		mSearchAutoAdapter = new SearchCityAdapter(this, -1,this);
		mAutoCity = (ListView) findViewById(R.id.auto_listview);
		leftCity=(ImageView) findViewById(R.id.leftCity);
		mAutoCity.setDivider(null);

		textView = (AutoCompleteTextView) findViewById(R.id.etCitySearch);
		// 至少输入1个字符才开始提示
		textView.setThreshold(1);

		textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
				boolean result = false;
				// Only the search action is consumed; returning false for any other action leaves
				// it to the default editor handling.
				if (arg1 == EditorInfo.IME_ACTION_SEARCH) {
					ScreenUtils.Hideimport(CityVipSearch.this);
					textCotent = textView.getText().toString();
					if (!textCotent.equals("")) {
						// History is saved and reloaded before the match check, so names that
						// match no city are kept too.
						saveSearchHistory();
						mSearchAutoAdapter.initSearchHistory();

						
						boolean iscun=false;
						String cityName = textView.getText().toString();
						// The whole text must equal a title exactly; a partial name such as its
						// first characters does not count.
						for (int i = 0; i < Config.internalTitle.length; i++) {
							if (Config.internalTitle[i].equals(cityName)) {
								iscun=true;
								break;
							}
						}
						
						if (iscun){
						
							String cityaddress=textView.getText().toString();
							// Copies the matching entry into xuanhasmap, from which the id is then
							// read; an exact title match means one such entry.
							Set<Map.Entry<String, String>> set = hashMap.entrySet();
							 for (Map.Entry<String, String> me : set) {
							   if(me.getKey().equals(cityaddress)){
							   xuanhasmap.put(me.getKey(), me.getValue());
								   }
							  }
							
							 Intent intent=new Intent(CityVipSearch.this,MilanAct.class);
							 intent.putExtra("CityName",cityaddress);
							 intent.putExtra("CITYID",xuanhasmap.get(cityaddress));
							  // Clearing text and focus before leaving leaves the field empty on
							  // return, and losing focus puts the hint back through the focus
							  // listener.
							  textView.setText("");
							  textView.clearFocus();
							 startActivity(intent);
						}else{
							NoCityResult.setVisibility(View.VISIBLE);
							NoCityResult.setText("暂无内容");

							// 2秒后隐藏提示
							Message mes = new Message();
							mes.what = 1;
							handler.sendMessageDelayed(mes, 2000);
							
						}
						
						
					}
					
				
					result = true;
				}

				return result;
			}
		});

		// Suggests titles from Config.internalTitle as soon as one character is typed.
		adapter = new SearchAdapter<String>(this, R.layout.text_style,
				Config.internalTitle, -1);

		textView.setAdapter(adapter);
		mAutoCity.setAdapter(mSearchAutoAdapter);
		mAutoCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position,
					long arg3) {
				item = position;
				// Tapping a history row only fills the field; the search still has to be started
				// with the button or the keyboard action.
				SearchCityData data = (SearchCityData) mSearchAutoAdapter
						.getItem(position);
				textView.setText(data.getContent());
				Log.v("item", item + "");
			}

		});
		
		CitySeek=(LinearLayout) findViewById(R.id.CitySeek);
		CitySeek.setOnClickListener(this);
		leftCity.setOnClickListener(this);
		// 当输入框变化后，刷新界面
		textView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

				// Each keystroke re-filters the history list against the current text.
				mSearchAutoAdapter.performFiltering(arg0);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		// 设置输入框隐藏/出现提示内容
		textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				String editHint;
				// While focused, the hint is parked in the view tag so the field looks blank, and
				// it is put back on focus loss; this relies on focus being gained first, since the
				// tag is set only then.
				textView = (AutoCompleteTextView) v;
				if (hasFocus) {
					editHint = textView.getHint().toString();
					textView.setTag(editHint);
					textView.setHint("");
				} else {
					editHint = textView.getTag().toString();
					textView.setHint(editHint);
				}
			}
		});
	}
	/*************************************************************************************/
	private ListView mAutoCity;
	private String textCotent;

	@Override
	public void onClick(View v) {
		// The CitySeek branch repeats the keyboard search path step for step: save history, look
		// for an exact title, then open MilanAct or show the two-second notice.
		boolean iscun=false;
		int id = v.getId();
		switch (id) {
	
		case R.id.CitySeek:
			ScreenUtils.Hideimport(CityVipSearch.this);
			textCotent = textView.getText().toString();
			
			if (!textCotent.equals("")) {
			
				saveSearchHistory();
				mSearchAutoAdapter.initSearchHistory();
				
				String cityName = textView.getText().toString();
				
				for (int i = 0; i < Config.internalTitle.length; i++) {
					if (Config.internalTitle[i].equals(cityName)) {
						iscun=true;
						break;
					}
				}
				
				if (iscun) {
					
					String cityaddress = textView.getText().toString();
					Set<Map.Entry<String, String>> set = hashMap.entrySet();
					for (Map.Entry<String, String> me : set) {
						if (me.getKey().equals(cityaddress)) {
							xuanhasmap.put(me.getKey(), me.getValue());
						}
					}

					Intent intent = new Intent(CityVipSearch.this,
							MilanAct.class);
					intent.putExtra("CityName", cityaddress);
					intent.putExtra("CITYID", xuanhasmap.get(cityaddress));
					textView.setText("");
					textView.clearFocus();
					startActivity(intent);
				} else {
					NoCityResult.setVisibility(View.VISIBLE);
					NoCityResult.setText("暂无内容");

					// 2秒后隐藏提示
					Message mes = new Message();
					mes.what = 1;
					handler.sendMessageDelayed(mes, 2000);
				}

			}
			break;
		case R.id.leftCity:
			this.finish();
			break;	
		case R.id.tvqingkong:
			SharedPreferences sp = getSharedPreferences(SEARCH_CITY_HISTORY,
					MODE_PRIVATE);
			String[] tmpHistory = sp.getString(SEARCH_CITY_HISTORY, "")
					.split(",");
			ArrayList<String> history = new ArrayList<String>(
					Arrays.asList(tmpHistory));

			// 清空搜索历史
			if (history.size() > 0) {
				// Writing an empty string drops all history, and the adapter is reloaded so the
				// list empties at once.
				sp.edit().putString(SEARCH_CITY_HISTORY, "").commit();
				mSearchAutoAdapter.initSearchHistory();
			}
			break;
		default:
			break;
		}
		
		
	}
	
	/*************************************************************************************/

	// 保存搜索内容
	private void saveSearchHistory() {
		// Text is trimmed before storing, and blank input is not saved at all.
		String text = textView.getText().toString().trim();
		// 只保存文字
		if (text.length() < 1)
			return;
		SharedPreferences sp = getSharedPreferences(SEARCH_CITY_HISTORY,
				MODE_PRIVATE);
		// Example: stored "Shanghai,Beijing," with text "Beijing" splits to [Shanghai, Beijing],
		// drops index 1 and puts the text in front, giving "Beijing,Shanghai,". An empty store
		// splits to one empty item, so the first save writes "Beijing,,", and that trailing empty
		// item falls away on the next split.
		String[] tmpHistory = sp.getString(SEARCH_CITY_HISTORY, "").split(",");
		ArrayList<String> history = new ArrayList<String>(
				Arrays.asList(tmpHistory));

		// 如果存在则提前
		if (history.size() > 0) {
			for (int i = 0; i < history.size(); i++) {
				// Only the first equal entry is removed.
				if (text.equals(history.get(i))) {
					history.remove(i);
					break;
				}
			}
			history.add(0, text);
		}

		if (history.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < history.size(); i++) {
				sb.append(history.get(i) + ",");
			}
			sp.edit().putString(SEARCH_CITY_HISTORY, sb.toString()).commit();
		} else {
			// Reached only when the split yields no items, such as a stored value made of commas
			// alone.
			sp.edit().putString(SEARCH_CITY_HISTORY, text + ",").commit();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no view consumed hide the keyboard; false is returned when nothing has
		// focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = CityVipSearch.this.getCurrentFocus();
		if (focus == null)
			return false;
		return imm.hideSoftInputFromWindow(
				focus.getWindowToken(), 0);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}

	/**
	 * Fixes arrive through the AMapLocation overload below; these platform listener methods are
	 * left empty.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null) {
			Bundle locBundle = location.getExtras();
			String desc = "";
			if (locBundle != null) {
				desc = locBundle.getString("desc");

			}
			if (desc == null)
				desc = "";
			// 取描述的前3个字符作为地区
			String area = desc.substring(0, Math.min(3, desc.length()));
			tvAddress.setText("当前位置【"+area+"】");
			opinionAr = area;
			// "opinionAr" keeps only the area, while "ad" keeps the full displayed line that
			// onStart restores.
			spf.edit().putString("opinionAr", opinionAr).commit();
			myAddress=tvAddress.getText().toString();
			spf.edit().putString("ad", myAddress).commit();
			// One fix is enough, so updates stop here before the interval can deliver another.
			stopLocation();// 销毁掉定位
		}
	}
	
	
}
