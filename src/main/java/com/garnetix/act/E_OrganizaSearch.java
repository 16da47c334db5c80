/*
 * Searches a fixed list of organization names and opens CheckOrganiza for an exact match. Names
 * come from Config.e_name and are paired by index with Config.e_Organizaid. A search can start
 * from the keyboard's search action or from a tap on linSeek, and both paths run the same logic:
 * they save the query to a comma-separated history in SharedPreferences, refresh the history list,
 * then either start CheckOrganiza with the id and name or show "No Content" for two seconds.
 * Typing filters the history list, and tapping a history entry copies it into the input.
 */
package com.garnetix.act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.adapter.E_SearchAutoAdapter;
import com.garnetix.adapter.SearchAdapter;
import com.garnetix.server.Config;
import com.garnetix.util.ScreenUtils;
import com.garnetix.util.SearchCityData;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class E_OrganizaSearch extends Activity implements View.OnClickListener {
	private AutoCompleteTextView textView;
	private LinearLayout linSeek;
	private ListView mAutoListView;
	private ImageView leftOrgan;
	private TextView NoResult, tvqingkong;
	/**
	 * Serves as both the SharedPreferences file name and the key of the single string that holds
	 * the history.
	 */
	public static final String SEARCH_HISTORY = "search_history";

	public SearchAdapter adapter = null;

	private E_SearchAutoAdapter mSearchAutoAdapter;
	private HashMap<String, String> hashMap;
	/**
	 * Collects name-to-id pairs that have been searched; it is never cleared, so it grows over the
	 * screen's lifetime.
	 */
	private HashMap<String, String> xuanhasmap;
	private String textCotent;

	/**
	 * Message 1 hides the "No Content" notice; it is sent with a 2000 ms delay after a failed
	 * search.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				NoResult.setVisibility(View.GONE);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.e_organiza_seek_act);
		initView();
		xuanhasmap = new HashMap<String, String>();
	}

	private void initView() {
		tvqingkong = (TextView) findViewById(R.id.tvqingkong);
		tvqingkong.setOnClickListener(this);

		hashMap = new HashMap<String, String>();
		// Names and ids are paired by array index; if a name appears twice, the later id replaces
		// the earlier one.
		for (int i = 0; i < Config.e_name.length; i++) {
			hashMap.put(Config.e_name[i], Config.e_Organizaid[i]);
		}
		mSearchAutoAdapter = new E_SearchAutoAdapter(this, -1, this);
		mAutoListView = (ListView) findViewById(R.id.auto_lvOrganiza);
		leftOrgan = (ImageView) findViewById(R.id.leftOrgan);
		textView = (AutoCompleteTextView) findViewById(R.id.etSeek);
		NoResult = (TextView) findViewById(R.id.NoResult);
		// Suggestions from the name list appear after a single typed character.
		textView.setThreshold(1);
		textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean done = false;
				boolean isExist = false;
				// Only the search action is handled and consumed; every other editor action
				// returns false and falls through to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					ScreenUtils.Hideimport(E_OrganizaSearch.this);
					textCotent = textView.getText().toString();
					// An empty query does nothing beyond hiding the keyboard, and it is not saved
					// to history.
					if (!textCotent.equals("")) {
						saveSearchHistory();
						mSearchAutoAdapter.initSearchHistory();
						String Address = textView.getText().toString();
						for (int i = 0; i < Config.e_name.length; i++) {
							// The match is exact and case-sensitive against the full list, so a
							// partial name never opens a result.
							if (Config.e_name[i].equals(Address)) {
								isExist = true;
								break;
							}
						}
						if (isExist) {
							String CityName = textView.getText().toString();
							Set<Map.Entry<String, String>> set = hashMap
									.entrySet();
							for (Map.Entry<String, String> me : set) {
								if (me.getKey().equals(CityName)) {
									// Copying the matched entry into xuanhasmap lets the id be
									// read back by name for the intent extra.
									xuanhasmap.put(me.getKey(), me.getValue());
								}
							}
							Intent intent = new Intent(E_OrganizaSearch.this,
									CheckOrganiza.class);
							intent.putExtra("ORGANIZAID",
									xuanhasmap.get(CityName));
							intent.putExtra("CityName", CityName);
							// The input is cleared and unfocused before the next screen starts, so
							// the field is blank when the user comes back.
							textView.setText("");
							textView.clearFocus();
							startActivity(intent);
						} else {
							NoResult.setVisibility(View.VISIBLE);
							NoResult.setText("No Content");
							Message mes = new Message();
							mes.what = 1;
							// A fresh Message is sent each time, so repeated failed searches each
							// schedule their own hide.
							handler.sendMessageDelayed(mes, 2000);
						}
					}
					done = true;
				}
				return done;
			}
		});
		adapter = new SearchAdapter<String>(this, R.layout.text_style, Config.e_name, -1);
		textView.setAdapter(adapter);
		mAutoListView.setAdapter(mSearchAutoAdapter);
		mAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				SearchCityData data = (SearchCityData) mSearchAutoAdapter
						.getItem(position);
				textView.setText(data.getContent());
			}

		});
		linSeek = (LinearLayout) findViewById(R.id.linSeek);
		linSeek.setOnClickListener(this);
		leftOrgan.setOnClickListener(this);
		textView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each change in the text re-filters the history list, so the list always tracks
				// the current input.
				mSearchAutoAdapter.performFiltering(s);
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
				// The hint is stored in the view's tag while the field has focus and restored when
				// it loses focus, so the hint disappears during typing; the tag is only set on a
				// focus gain, so a loss of focus reads back what that gain saved.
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
		boolean isExist = false;
		switch (v.getId()) {
		// Same flow as the keyboard search action above: the query is saved, matched exactly, and
		// then either the result screen opens or the notice shows.
		case R.id.linSeek:
			ScreenUtils.Hideimport(this);
			textCotent = textView.getText().toString();
			if (!textCotent.equals("")) {
				saveSearchHistory();
				mSearchAutoAdapter.initSearchHistory();
				String Address = textView.getText().toString();
				for (int i = 0; i < Config.e_name.length; i++) {
					if (Config.e_name[i].equals(Address)) {
						isExist = true;
						break;
					}
				}
				if (isExist) {
					String CityName = textView.getText().toString();
					Set<Map.Entry<String, String>> set = hashMap.entrySet();
					for (Map.Entry<String, String> me : set) {
						if (me.getKey().equals(CityName)) {
							xuanhasmap.put(me.getKey(), me.getValue());
						}
					}
					Intent intent = new Intent(this, CheckOrganiza.class);
					intent.putExtra("ORGANIZAID", xuanhasmap.get(CityName));
					intent.putExtra("CityName", CityName);
					textView.setText("");
					textView.clearFocus();
					startActivity(intent);
				} else {
					NoResult.setVisibility(View.VISIBLE);
					NoResult.setText("No Content");
					Message mes = new Message();
					mes.what = 1;
					handler.sendMessageDelayed(mes, 2000);
				}
			}
			break;
		case R.id.leftOrgan:
			finish();
			break;
		case R.id.tvqingkong:
			SharedPreferences sp = this.getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
			// An empty stored string still splits into one element, so the check passes and the
			// clear goes ahead, emptying the history list.
			String[] tmpHistory = sp.getString(SEARCH_HISTORY, "").split(",");
			ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
			if (history.size() > 0) {
				sp.edit().putString(SEARCH_HISTORY, "").commit();
				mSearchAutoAdapter.initSearchHistory();
			}
			break;
		}
	}

	/**
	 * Stores history as one comma-terminated string, most recent first, and moves a repeated query
	 * to the front instead of adding a copy; for example, with "b,a," stored, searching "a" gives
	 * the list [b, a], then [b], then [a, b], which is saved as "a,b,".
	 */
	private void saveSearchHistory() {
		// Whitespace is trimmed before the query is saved, so "  a " is stored as "a".
		String text = textView.getText().toString().trim();
		if (text.length() >= 1) {
			SharedPreferences sp = this.getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
			String longhistory = sp.getString(SEARCH_HISTORY, "");
			// split drops trailing empty strings, so the final comma never yields an empty entry;
			// an empty store still splits into one empty element.
			String[] tmpHistory = longhistory.split(",");
			ArrayList<String> history = new ArrayList<String>(
					Arrays.asList(tmpHistory));
			if (history.size() > 0) {
				for (int i = 0; i < history.size(); i++) {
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
				sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
			} else {
				sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that reaches the activity hides the soft keyboard of the focused view and
		// reports whether it was hidden; with nothing focused, the event goes to default handling.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus == null) {
			return super.onTouchEvent(event);
		}
		return imm.hideSoftInputFromWindow(focus.getWindowToken()
				, 0);
	}
}
