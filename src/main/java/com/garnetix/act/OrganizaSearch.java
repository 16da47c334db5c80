package com.garnetix.act;

import android.app.Activity;
import android.content.Context;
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

import com.garnetix.adapter.SearchAdapter;
import com.garnetix.adapter.SearchAutoAdapter;
import com.garnetix.server.Config;
import com.garnetix.util.ScreenUtils;
import com.garnetix.util.SearchCityData;
import com.garnetix.wtcf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Search screen for organizations. A search opens CheckOrganiza only when the typed text exactly
 * equals an entry of Config.name. Otherwise a "no result" label shows briefly.
 */
public class OrganizaSearch extends Activity implements View.OnClickListener {

    private LinearLayout linSeek;
    private AutoCompleteTextView textView;
    private TextView tvqingkong;

    public SearchAdapter adapter = null;

    private String textCotent;
    private SearchAutoAdapter mSearchAutoAdapter;
    private ListView mAutoListView;
    private ImageView leftOrgan;
    private TextView NoResult;
    private HashMap<String, String> hashMap;
    private HashMap<String, String> xuanhasmap;

    /**
     * Message 1 hides the "no result" label. It is posted 2000 ms after the label is shown. Each
     * miss queues its own message, so the earliest one to fire hides the label.
     */
    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    NoResult.setVisibility(View.GONE);
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organiza_seek_act);

        initView();
        xuanhasmap = new HashMap<String, String >();
    }

    private void  initView(){
        tvqingkong = (TextView) findViewById(R.id.tvqingkong);
        tvqingkong.setOnClickListener(this);
        hashMap = new HashMap<String, String>();
        // Config.name and Config.Organizaid are read as parallel arrays, so their indexes must
        // line up. If a name appears twice, the later id wins.
        for(int i=0; i<Config.name.length; i++){
            hashMap.put(Config.name[i],Config.Organizaid[i]);//机构名称对应机构id
        }
        mSearchAutoAdapter=new SearchAutoAdapter(this,-1,this);
        mAutoListView= (ListView) findViewById(R.id.z_lvOrganiza);
        leftOrgan= (ImageView) findViewById(R.id.leftOrgan);
        textView= (AutoCompleteTextView) findViewById(R.id.z_etSeek);
        NoResult= (TextView) findViewById(R.id.z_NoResult);
        // Suggestions start from the first typed character.
        textView.setThreshold(1);
        textView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean done=false;
                // Only the IME search action is consumed; any other is returned
                // unhandled.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){


                    boolean isExist = false;//判断搜索城市是否存在

                    ScreenUtils.Hideimport(OrganizaSearch.this);
                    textCotent=textView.getText().toString();
                    // Empty input saves nothing and searches nothing, but the search action is
                    // still consumed.
                    if (!textCotent.equals("")) {
                        // History is saved before the list is rebuilt, so the new entry shows at
                        // the top.
                        saveSearchHistory();//保存搜索过的历史记录
                        mSearchAutoAdapter.initSearchHistory();//更新历史记录列表

                        String Address = textView.getText().toString();
                        // The match is exact and case-sensitive, on the untrimmed text.
                        for(int i=0;i<Config.name.length;i++){
                            if(Config.name[i].equals(Address)){
                                isExist = true;
                                break;
                            }
                        }
                        if(isExist){
                            String CityName = textView.getText().toString();
                            // xuanhasmap keeps every name found so far. A repeat search of the
                            // same name overwrites its entry.
                            Set<Map.Entry<String, String >> set2 = hashMap.entrySet();
                            for(Map.Entry<String, String > me : set2) {
                                if(me.getKey().equals(CityName)){
                                    xuanhasmap.put(me.getKey(), me.getValue());
                                }
                            }

                            Intent intent = new Intent(
                                    OrganizaSearch.this,
                                    CheckOrganiza.class);
                            intent.putExtra("ORGANIZAID", xuanhasmap.get(CityName));
                            intent.putExtra("CityName", CityName);
                            // The field is cleared and unfocused before leaving, so the focus
                            // listener restores the hint for when the user comes back.
                            textView.setText("");
                            textView.clearFocus();
                            startActivity(intent);
                        }else{//没有找到输入城市
                            NoResult.setVisibility(View.VISIBLE);
                            NoResult.setText("暂无内容");
                            Message mes=new Message();
                            mes.what=1;
                            handler.sendMessageDelayed(mes,2000);
                        }

                    }
                    done=true;
                }

                return done;
            }
        });
        adapter=new SearchAdapter<>(this, R.layout.text_style, Config.name, -1);
        textView.setAdapter(adapter);
        mAutoListView.setAdapter(mSearchAutoAdapter);
        mAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry only fills the field. The user still has to trigger the
                // search.
                SearchCityData data= (SearchCityData) mSearchAutoAdapter.getItem(position);
                textView.setText(data.getContent());
            }
        });

        linSeek=(LinearLayout) findViewById(R.id.c_linSeek);
        linSeek.setOnClickListener(this);
        leftOrgan.setOnClickListener(this);

        textView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters the history list.
                mSearchAutoAdapter.performFiltering(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This listener is only registered on textView, so v is that same view.
                textView= (AutoCompleteTextView) v;
                if(hasFocus){
                    // The hint is parked in the tag while focused and restored on blur. The
                    // restore relies on a focus gain having come first.
                    String hint=textView.getHint().toString();
                    textView.setTag(hint);
                    textView.setHint("");
                }
                else{
                    String hint=textView.getTag().toString();
                    textView.setHint(hint);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        boolean isExist = false;//判断搜索城市是否存在
        switch (v.getId()){
            // Same lookup and navigation as the IME search action.
            case R.id.c_linSeek:
                ScreenUtils.Hideimport(OrganizaSearch.this);
                textCotent=textView.getText().toString();

                if (!textCotent.equals("")) {
                    saveSearchHistory();//保存搜索过的历史记录
                    mSearchAutoAdapter.initSearchHistory();//更新历史记录列表
                    String Address = textView.getText().toString();
                    for(int i=0;i<Config.name.length;i++){
                        if(Config.name[i].equals(Address)){
                            isExist = true;
                            break;
                        }
                    }
                    if(isExist){
                        String CityName = textView.getText().toString();
                        Set<Map.Entry<String, String >> set2 = hashMap.entrySet();
                        for(Map.Entry<String, String > me : set2) {
                            if(me.getKey().equals(CityName)){
                                xuanhasmap.put(me.getKey(), me.getValue());
                            }
                        }
                        Intent intent = new Intent(
                                OrganizaSearch.this,
                                CheckOrganiza.class);
                        intent.putExtra("ORGANIZAID", xuanhasmap.get(CityName));
                        intent.putExtra("CityName", CityName);
                        textView.setText("");
                        textView.clearFocus();
                        startActivity(intent);
                    }else{//没有找到输入城市
                        NoResult.setVisibility(View.VISIBLE);
                        NoResult.setText("暂无内容");
                        Message mes=new Message();
                        mes.what=1;
                        handler.sendMessageDelayed(mes,2000);
                    }

                }
                break;
            case R.id.leftOrgan://返回页面
                finish();
                break;
            case R.id.tvqingkong:
                // Clears the stored history. Splitting an empty string still yields one element,
                // so the store is always reset and the list emptied.
                SharedPreferences sp=getSharedPreferences(Z_SEARCH_HISTORY,MODE_PRIVATE);
                String strHistory=sp.getString(Z_SEARCH_HISTORY,"");
                String[] tmpHistory=strHistory.split(",");
                ArrayList<String> history=new ArrayList(Arrays.asList(tmpHistory));
                if(history.size() > 0){

                    sp.edit().putString(Z_SEARCH_HISTORY,"").commit();
                    mSearchAutoAdapter.initSearchHistory();
                }

                break;
        }

    }
    /**
     * History is stored newest first as one comma-joined string with a trailing comma. Example:
     * stored "b,a," plus "a" gives [b,a], then [b], then [a,b], saved as "a,b,". Entries are never
     * capped, and a name containing a comma comes back split.
     */
    private void saveSearchHistory(){
        String text=textView.getText().toString().trim();
        if(text.length()>=1){
            SharedPreferences sp=getSharedPreferences(Z_SEARCH_HISTORY,MODE_PRIVATE);
            String strHistory=sp.getString(Z_SEARCH_HISTORY,"");
            String[] tmpHistory=strHistory.split(",");
            ArrayList<String> history=new ArrayList(Arrays.asList(tmpHistory));
            // With an empty store the split gives [""], so the result is "text,,". A later split
            // drops the trailing empties.
            if(history.size() > 0){
                for(int i =0; i < history.size(); i++){
                    if(text.equals(history.get(i))){
                        history.remove(i);
                        break;
                    }
                }
                history.add(0,text);
            }
            if(history.size() > 0){
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < history.size(); i++) {
                    sb.append(history.get(i)+",");
                }
                sp.edit().putString(Z_SEARCH_HISTORY,sb.toString()).commit();

            }else{
                sp.edit().putString(Z_SEARCH_HISTORY,text+",").commit();
            }
        }
    }
    public static final String Z_SEARCH_HISTORY="z_search_history";

    /**
     * Touches no view consumed hide the soft keyboard. The return value reports whether it was
     * hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm
                = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus == null) {
            return super.onTouchEvent(event);
        }
        return imm.hideSoftInputFromWindow(focus
                .getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        setContentView(R.layout.nullactivity);
        super.onDestroy();
    }
}
