/*
 * Lets the user search a fixed list of city names and opens MilanAct with the matching city's id.
 * It also keeps a comma-separated search history and an optional location label taken from a
 * single map fix. Titles come from Config.e_internalTitle, which hashMap pairs by index with
 * Config.e_cityid, and the autocomplete adapter suggests from the same titles. E_SearchCityAdapter
 * shows the history that saveSearchHistory writes to its own preferences file. The "state"
 * preferences hold e_num, e_ad and e_noopin, which onStart reads to decide whether to ask, through
 * E_MyDialog, for permission to locate. Accepting calls location(), and the first AMap fix writes
 * the label and stops the updates.
 */
package com.garnetix.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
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
import com.garnetix.adapter.E_SearchCityAdapter;
import com.garnetix.adapter.SearchAdapter;
import com.garnetix.server.Config;
import com.garnetix.util.ScreenUtils;
import com.garnetix.util.SearchCityData;
import com.garnetix.util.StringHelper;
import com.garnetix.view.E_MyDialog;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Open the new city, search for new cities and cities
 */
public class E_CityVipSearch extends Activity implements View.OnClickListener,AMapLocationListener {
	/**
	 * Used both as the preferences file name and as the key inside it; the history is one string
	 * in which each entry is followed by a comma.
	 */
	public static final String E_SEARCH_CITY_HISTORY = "e_search_city_history";
	private AutoCompleteTextView textView;
	private RelativeLayout laytop1,layoutAuto;
	public SearchAdapter adapter = null;
	private TextView tvCSearch;
	private LinearLayout CitySeek,layoutBG;
	private LinearLayout location;
	Animation animation;
	private ImageView leftCity,ivxian,ivxseek, ivLocation;
	private String textCotent;
	private ListView mAutoCity;
	private E_SearchCityAdapter mSearchAutoAdapter;
	private TextView tvqingkong,e_tvAddress,NoCityResult;
	/**
	 * Position of the last history row clicked; it is only logged.
	 */
	private int item = 0;
	private StringBuffer sb;
	private int num;
	private String myAddress,e_address,noopin,opinionAr;
	private E_MyDialog dialog;
	/**
	 * hashMap maps every title to its id and is built once in initView; xuanhasmap gathers each
	 * matched title and id as searches succeed, and the id sent to MilanAct is read back from it.
	 */
	private HashMap<String,String> hashMap,xuanhasmap;
	private SharedPreferences spf;
	private ProgressDialog pd;
	/**
	 * Set in location() and cleared by stopLocation, which checks it before releasing the proxy.
	 */
	private LocationManagerProxy mAMapLocManager = null;
	// Request to update the contents of the label
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 is posted 2000 ms after the "No Content" label is shown, so the label
			// hides itself two seconds later.
			switch(msg.what){
			case 1:
				NoCityResult.setVisibility(View.GONE);
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_cityvip_seach_act);
		
		//Local storage currently clicked on the geographical position
		NoCityResult = (TextView) this.findViewById(R.id.e_NoCityResult);
		// The "state" file keeps the location choice across launches: e_num (0 after accepting, 1
		// after declining), e_ad and e_noopin, which are all read back in onStart.
		spf = this.getSharedPreferences("state", MODE_PRIVATE);
		laytop1 = (RelativeLayout) this.findViewById(R.id.e_laytop1);
		layoutAuto = (RelativeLayout) this.findViewById(R.id.e_layoutAuto);
		layoutBG = (LinearLayout) this.findViewById(R.id.e_layoutBG);
		ivxian = (ImageView) this.findViewById(R.id.e_ivxian);
		ivxseek = (ImageView) this.findViewById(R.id.e_ivxseek);
		//Real-time geographic location
		location = (LinearLayout) this.findViewById(R.id.e_mylocation);
		ivLocation = (ImageView) this.findViewById(R.id.e_ivLocation);
		e_tvAddress = (TextView) this.findViewById(R.id.e_tvMapAddress);
		tvCSearch = (TextView) this.findViewById(R.id.e_tvCSearch);
		e_tvAddress.setText("The current position"+"【"+""+"】");
		xuanhasmap = new HashMap<String, String>();
		
		// initView binds leftCity, which onStart and the dialog restyle, so it has to run before
		// either of them.
		initView();
		
	}
	
	/**
	 * Automatically locate the region
	 */
	private void location() {
		e_tvAddress.setText("Locating...");
		mAMapLocManager = LocationManagerProxy.getInstance(this);
		// Requests "lbs" fixes with 5000 and 10 as the time and distance limits, and this activity
		// as the listener; onLocationChanged stops the updates after the first non-null fix.
		mAMapLocManager.requestLocationUpdates("lbs", 5000, 10, this);
	}

	private void stopLocation(){
		if (mAMapLocManager != null) {
			mAMapLocManager.removeUpdates(this);
			mAMapLocManager.destory();
		}
		// Clearing the field makes the next location() call fetch a proxy again through
		// getInstance.
		mAMapLocManager = null;
	}

	@Override
	protected void onDestroy() {
		// Leaving before the first fix ends the updates too.
		stopLocation();
		super.onDestroy();
	}
	//Automatic positioning listening
	private void Dialog() {
		// The dialog cannot be cancelled (see below), so only tvNo or tvOK close it, and both
		// restore the normal look through E_OldBg.
		dialog = new E_MyDialog(this, R.style.MyDialog, new E_MyDialog.MyDialogListener() {
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tvNo:
					
					
					// Declining stores the empty bracketed label as e_noopin and sets e_num to 1,
					// so later onStart calls show that label and let the location row reopen this
					// dialog.
					e_tvAddress.setText("The current position"+"【"+""+"】");
					noopin = e_tvAddress.getText().toString();
					spf.edit().putString("e_noopin", noopin).commit();
					
					E_OldBg();
					
					num = 1;
					spf.edit().putInt("e_num", num).commit();
					dialog.dismiss();
					break;
				case R.id.tvOK:
					// Accepting sets e_num to 0 and starts locating; the label reads "Locating..."
					// until a fix arrives.
					location.setVisibility(View.VISIBLE);
					E_OldBg();
					num = 0;
					spf.edit().putInt("e_num", num).commit();
					dialog.dismiss();
					location();
					break;
				}
			}

			private void E_OldBg() {
				ivxseek.setBackgroundResource(R.drawable.searchseek);
				ivxian.setBackgroundResource(R.drawable.shu);
				leftCity.setImageDrawable(getResources().getDrawable(R.drawable.leftbg));
				// An alpha of 250 out of 255 is nearly opaque and undoes the 100 that E_NewBg set
				// while the dialog was up.
				laytop1.getBackground().setAlpha(250);
				layoutAuto.getBackground().setAlpha(250);
				layoutBG.getBackground().setAlpha(250);
				tvCSearch.setTextColor(getResources().getColor(R.color.check));
			}
		});
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		
	}

	@SuppressLint("NewApi")
	@Override
	protected void onStart() {
		super.onStart();
		// On a first start nothing is stored, so the default comes from num (still 0) and e_ad is
		// read. With no e_ad either, myAddress is null, the label ends up empty, and that empty
		// label brings up the dialog below.
		int nums = spf.getInt("e_num", num);
		if (nums == 0) {
			e_tvAddress.setText(spf.getString("e_ad", myAddress));
		}else if (nums == 1) {
			e_tvAddress.setText(spf.getString("e_noopin", noopin));
			// Only after the user has declined does tapping the location row dim the screen and
			// ask again.
			location.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					E_NewBg();
					Dialog();
				}
			});
		}
		
		String ad = e_tvAddress.getText().toString();
		//Get opinionAr
		spf.getString("opinionAr", opinionAr);
		// An empty label means neither a fix nor a refusal has been saved yet, so the dialog
		// returns on each start until one of them is.
		if (ad.equals("")) {
			E_NewBg();
			Dialog();
		}
		
	}

	/**
	 * Dims the screen behind the dialog by setting the backgrounds to alpha 100 and swapping icons
	 * and text color; E_OldBg reverses each of these changes.
	 */
	private void E_NewBg() {
		ivxseek.setBackgroundResource(R.drawable.soushuoa);
		ivxian.setBackgroundResource(R.drawable.fubena);
		leftCity.setImageDrawable(getResources().getDrawable(R.drawable.fanhuia));
		layoutBG.getBackground().setAlpha(100);
		laytop1.getBackground().setAlpha(100);
		layoutAuto.getBackground().setAlpha(100);
		tvCSearch.setTextColor(getResources().getColor(R.color.dialogtext));
	}
	
	
	private void initView(){
		
		tvqingkong = (TextView) this.findViewById(R.id.tvqingkong);
		tvqingkong.setOnClickListener(this);
		hashMap = new HashMap<String, String>();
		// Pairs titles and ids by index, so e_cityid needs at least as many entries as
		// e_internalTitle; if a title repeats, the last id wins.
		for (int i = 0; i < Config.e_internalTitle.length; i++) {
			hashMap.put(Config.e_internalTitle[i], Config.e_cityid[i]);
		}
		mSearchAutoAdapter = new E_SearchCityAdapter(this,-1,this);
		mAutoCity = (ListView)findViewById(R.id.e_auto_listview);
		leftCity = (ImageView) this.findViewById(R.id.e_leftCity);
		textView = (AutoCompleteTextView)this.findViewById(R.id.e_tCitySearch);
		// Suggestions appear after the first typed character.
		textView.setThreshold(1);
		textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	boolean handled=false;
            	// Only the keyboard's search key is handled, and it is reported as consumed even
            	// when the box is empty; the steps match the e_CitySeek case in onClick.
            	if(actionId==EditorInfo.IME_ACTION_SEARCH){
            		boolean iscun = false;
					//Hide the keyboard
					ScreenUtils.Hideimport(E_CityVipSearch.this);
					textCotent = textView.getText().toString();
					if (!textCotent.equals("")) {
						saveSearchHistory();
						mSearchAutoAdapter.initSearchHistory();
						String cityName = textView.getText().toString();
						//Determine the current city does not exist
						for (int i = 0; i < Config.e_internalTitle.length; i++) {
							if (Config.e_internalTitle[i].equals(cityName)) {
								iscun = true;
								break;
							}else {
								iscun = false;
							}
						}
						if (iscun) {
							/********
							 * get the city name
							 *********/
							String cityaddress = textView.getText().toString();
							Set<Map.Entry<String, String>> set = hashMap.entrySet();
							// Copies the matching title and its id into xuanhasmap, which the
							// CITYID extra below is read from.
							for (Map.Entry<String,String> me : set) {
								if (me.getKey().equals(cityaddress)) {
									//Put into the new map
									xuanhasmap.put(me.getKey(), me.getValue());
								}
							}
							
							Intent intent = new Intent(E_CityVipSearch.this, MilanAct.class);
							intent.putExtra("CityName", cityaddress);
							intent.putExtra("CITYID", xuanhasmap.get(cityaddress));
							// Clearing the box and dropping focus before leaving lets the focus
							// listener put the hint back.
							textView.setText("");
							textView.clearFocus();
							startActivity(intent);
						}else {
							NoCityResult.setVisibility(View.VISIBLE);
							NoCityResult.setText("No Content");
							Message mes = new Message();
							mes.what = 1;
							handler.sendMessageDelayed(mes, 2000);
						}
						
					}
            		handled=true;
            	}
                return handled;
                }
            });
		adapter = new SearchAdapter<String>(this,
			    R.layout.text_style, Config.e_internalTitle, -1);
		textView.setAdapter(adapter);
		mAutoCity.setAdapter(mSearchAutoAdapter);
		//Click the autocomplete drop-down box
		mAutoCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				item = position;
				SearchCityData data =(SearchCityData) mSearchAutoAdapter.getItem(position);
				textView.setText(data.getContent());
				Log.v("item", ""+item);
			}
		});
		CitySeek = (LinearLayout) this.findViewById(R.id.e_CitySeek);
		CitySeek.setOnClickListener(this);
		leftCity.setOnClickListener(this);
		
//		Set up the text box input real-time traversal data
		textView.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int start, int before,
					int count) {
				// Each edit refilters the history list against the current text.
				mSearchAutoAdapter.performFiltering(arg0);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The hint is parked in the view's tag while the box has focus and restored from
				// it when focus is lost, so no hint shows while typing.
				textView = (AutoCompleteTextView) v;
				if (hasFocus) {
					String hint = textView.getHint().toString();
					textView.setTag(hint);
					textView.setHint("");
				} else {
					String hint = textView.getTag().toString();
					textView.setHint(hint);
				}
			}
		});
		}
	
			
	@Override
	public void onClick(View v) {
		boolean iscun = false;
		switch (v.getId()) {
		case R.id.e_CitySeek:
			//Hide the keyboard
			ScreenUtils.Hideimport(E_CityVipSearch.this);
			textCotent = textView.getText().toString();
			// Blank input does nothing; otherwise the text goes into history first, even when no
			// city matches.
			if (!textCotent.equals("")) {
				saveSearchHistory();
				// Reloading the adapter puts the new entry at the top of the visible list.
				mSearchAutoAdapter.initSearchHistory();
				String cityName = textView.getText().toString();
				//Determine the current city does not exist
				for (int i = 0; i < Config.e_internalTitle.length; i++) {
					if (Config.e_internalTitle[i].equals(cityName)) {
						iscun = true;
						break;
					}else {
						iscun = false;
					}
				}
				if (iscun) {
					/********
					 * get the city name
					 *********/
					String cityaddress = textView.getText().toString();
					Set<Map.Entry<String, String>> set = hashMap.entrySet();
					for (Map.Entry<String,String> me : set) {
						if (me.getKey().equals(cityaddress)) {
							//Put into the new map
							xuanhasmap.put(me.getKey(), me.getValue());
						}
					}
					
					Intent intent = new Intent(E_CityVipSearch.this, MilanAct.class);
					intent.putExtra("CityName", cityaddress);
					// xuanhasmap holds the id that was just copied for this title.
					intent.putExtra("CITYID", xuanhasmap.get(cityaddress));
					textView.setText("");
					textView.clearFocus();
					startActivity(intent);
				}else {
					NoCityResult.setVisibility(View.VISIBLE);
					NoCityResult.setText("No Content");
					Message mes = new Message();
					mes.what = 1;
					handler.sendMessageDelayed(mes, 2000);
				}
				
			}
			break;
		case R.id.e_leftCity:
			E_CityVipSearch.this.finish();
			break;
		
		case R.id.tvqingkong:
			SharedPreferences sp = getSharedPreferences(E_SEARCH_CITY_HISTORY,MODE_PRIVATE);
			String[] tmpHistory=sp.getString(E_SEARCH_CITY_HISTORY, "").split(",");
			ArrayList<String> list=new ArrayList<String>(Arrays.asList(tmpHistory));
			if (list.size()>0) {
				// Clearing writes an empty string under the history key rather than removing the
				// key.
				sp.edit().putString(E_SEARCH_CITY_HISTORY, "").commit();
				// Reloading the now empty history empties the visible list immediately.
				mSearchAutoAdapter.initSearchHistory();
			}	
			break;
		}
	}
	
	
	/**
	 * Moves the trimmed text to the front of the stored list, drops an earlier copy, and rewrites
	 * every entry with a trailing comma. For example, "Beijing,Shanghai," splits into Beijing and
	 * Shanghai, because String.split drops trailing empty strings. Saving "Shanghai" then removes
	 * index 1, inserts it at 0 and stores "Shanghai,Beijing,".
	 */
	private void saveSearchHistory() {
		String text = this.textView.getText().toString().trim();
		if (text.length() >= 1) {
			SharedPreferences sp = getSharedPreferences(E_SEARCH_CITY_HISTORY,MODE_PRIVATE);
			
			String[] tmpHistory = sp.getString(E_SEARCH_CITY_HISTORY, "").split(",");
			ArrayList<String> localSearchHistoryList = new ArrayList<String>(Arrays.asList(tmpHistory));
			if (localSearchHistoryList.size() > 0) {
				for (int i = 0; i < localSearchHistoryList.size(); i++) {
					// Only the first equal entry is removed before the text is reinserted at the
					// front.
					if (text.equals(localSearchHistoryList.get(i))) {
						localSearchHistoryList.remove(i);
						break;
					}
				}
				localSearchHistoryList.add(0, text);
			}
			if (localSearchHistoryList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < localSearchHistoryList.size(); i++) {
					sb.append(localSearchHistoryList.get(i) + ",");
				}
				sp.edit().putString(E_SEARCH_CITY_HISTORY, sb.toString()).commit();
			} else {
				sp.edit().putString(E_SEARCH_CITY_HISTORY, text + ",").commit();
			}
		}
	}

			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// Back calls showExitDialog and then still passes the key on to the default
				// handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					showExitDialog();
				}
				return super.onKeyDown(keyCode, event);
			}
			
			public void showExitDialog(){
				}

			//The soft keyboard so the click wherever the keyboard hidden
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				View focus = getCurrentFocus();
				// With no focused view there is no window token to hide the keyboard from, so the
				// touch is left unhandled.
				if (focus == null)
					return false;
				return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
			}

			/**
			 * This callback and the three below come with the listener interface; only the
			 * AMapLocation overload acts on fixes.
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
				// A null update is ignored and leaves the updates running.
				if (location != null) {
					Double geoLat = location.getLatitude();
					Double geoLng = location.getLongitude();
					Bundle locBundle = location.getExtras();
					// If the extras or "desc" are missing, an empty string is used, which leaves
					// the brackets in the label empty.
					String desc = "";
					if (locBundle != null) {
						desc = locBundle.getString("desc");
					}
					if (desc == null)
						desc = "";
					// At most the first three characters of the description are converted to
					// pinyin. The full label is stored as e_ad, which onStart shows next time.
					e_address = StringHelper.getPingYin((desc.substring(0, Math.min(3, desc.length()))).toString());
			        e_tvAddress.setText("The current position"+"【"+e_address+"】");
					// opinionAr keeps just the converted name, while e_ad keeps the full bracketed
					// label.
					opinionAr = e_address;
					spf.edit().putString("opinionAr", opinionAr).commit();
					myAddress = e_tvAddress.getText().toString();
					spf.edit().putString("e_ad", myAddress).commit();
					// Stopping here means each accepted dialog uses exactly one reading.
					stopLocation();
				}
			}
			
}
