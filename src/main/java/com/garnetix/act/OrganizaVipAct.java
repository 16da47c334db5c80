package com.garnetix.act;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnetix.adapter.O_GridViewAdapter;
import com.garnetix.server.Config;
import com.garnetix.server.Help_Class;
import com.garnetix.util.BaseApplication;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.util.SPFutil;
import com.garnetix.util.StringHelper;
import com.garnetix.wtcf.ui.view.LetterChangeListener;
import com.garnetix.wtcf.ui.view.MySideBar;
import com.garnetix.wtcf.R;

/**
 * Organization grid with a rotating banner, a letter sidebar that jumps the grid, and a search
 * button.
 */
public class OrganizaVipAct extends FragmentActivity implements
		LetterChangeListener ,View.OnClickListener,AdapterView.OnItemSelectedListener{

	private GridView mGridView;
	private MyGallery gallery;
	private ImageView ivReghtSearch;

	private MySideBar sidebar;
	private TextView tvShow;

	private TextView textMinute;
	private String language;//语言设置

	/**
	 * titles is indexed with positions taken modulo imageId.length, so both arrays need the same
	 * length.
	 */
	private int[] imageId = new int[] { R.drawable.guohang,
			R.drawable.lvyoufuwu, R.drawable.wangfujing, R.drawable.xunzhan,
			R.drawable.zhongguotiedao };
	private String[] titles = new String[] { "", "", "", "", "" };

	private ImageView organGridViewback;
	private TextView title;

	LinearLayout ovalLayout;
	private int curIndex = 0;// 当前显示的是第几张图片
	private int oldIndex = 0; // 原来显示的是第几张图片

 
	/**
	 * Message 1 hides the letter overlay 300 ms after a sidebar touch.
	 */
	private Handler handler=new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
			case 1:
				tvShow.setVisibility(View.GONE);
				break;

			default:
				break;
			}
    	};
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copyofviporganiza_activity);

		// "0" selects the Chinese arrays and "1" the English ones. Any other value leaves the grid
		// without an adapter.
		language=SPFutil.getConfigure("LANGUAGE", this);
		textMinute= (TextView) findViewById(R.id.organiza_title);
		title = (TextView) findViewById(R.id.title);
		tvShow = (TextView) this.findViewById(R.id.tvShowPro);
		tvShow.setVisibility(View.GONE);
		ivReghtSearch = (ImageView) findViewById(R.id.ivReghtSearch);
		
		gallery = (MyGallery) findViewById(R.id.organgallery);
		ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);

		mGridView = (GridView) findViewById(R.id.organGridView);
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		organGridViewback = (ImageView) findViewById(R.id.organGridViewback);
		organGridViewback.setOnClickListener(this);
		//获取屏幕分辨率
        //定义一个DisplayMetrics 对象
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        initOvalLayout();
		
		gallery.start(this, null,imageId,3000);
        if("0".equals(language)){
        	textMinute.setText("机构会员");
        	// Cells are sized from 93% of the screen width. Example: a 1080 px width gives 1004.4
        	// / 3.55, cast to 282.
        	mGridView.setAdapter(new O_GridViewAdapter(this, Config.name, Config.img,(int)(dm.widthPixels*0.93/3.55)));
        }else if("1".equals(language)){
        	textMinute.setText("Non-Cities");
        	mGridView.setAdapter(new O_GridViewAdapter(this, Config.e_name, Config.e_img,(int)(dm.widthPixels*0.93/3.55)));
        }

		sidebar = (MySideBar) findViewById(R.id.organiza_Sidebar);
		sidebar.setOnTouchingLetterChangedListener(this);

        ivReghtSearch.setOnClickListener(this);
        gallery.setOnItemSelectedListener(this);

        //为GridView添加单击事件并实现跳转
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view,
        							int position, long id) {
        		if(Help_Class.isNetworkConnected(OrganizaVipAct.this)){
	        		Intent intent = new Intent(OrganizaVipAct.this,CheckOrganiza.class);
	        		if("0".equals(language)){
	        			// Grid positions index straight into the Config arrays, so the grid order
	        			// must match them.
	        			intent.putExtra("CityName", Config.name[position]);
	        			intent.putExtra("ORGANIZAID", Config.Organizaid[position]);
	        		} else if("1".equals(language)) {
	        			intent.putExtra("CityName", Config.e_name[position]);
        				intent.putExtra("ORGANIZAID", Config.e_Organizaid[position]);
                    }
	        		startActivity(intent);
        		}else{

        			// Offline, NullPage gets the target class and the name and id of the
        			// language the grid shows.
        			BaseApplication.activityclass=CheckOrganiza.class;
        			Intent i=new Intent(OrganizaVipAct.this,NullPage.class);
					i.putExtra("NULLSIGN","ORGANIZAVIPACT");
	        		i.putExtra("CityName", ("1".equals(language) ? Config.e_name : Config.name)[position]);
    				i.putExtra("ORGANIZAID", ("1".equals(language) ? Config.e_Organizaid : Config.Organizaid)[position]);
    				startActivity(i);
        		}
        	}
		});

        // Grid width matches the 93% used for the cell size. Example: 1004 px on a 1080 px screen.
        mGridView.setLayoutParams(new RelativeLayout.LayoutParams((int)(dm.widthPixels*0.93), RelativeLayout.LayoutParams.MATCH_PARENT));

		// Example on 1080x1920: y = 1920/6 = 320 and x = 1080*0.85/2 = 459.
		tvShow.setY(dm.heightPixels/6);
		tvShow.setX((float) (dm.widthPixels*0.85)/2);

		BitmapDrawable draw = (BitmapDrawable) getResources().getDrawable(
				R.drawable.xinlangshare);
	}
	/**
	 * Adds one dot per banner image. Dot size is 70% of the strip height and each side margin 20%.
	 * Example: height 30 gives 21 px dots with 6 px margins. The strip needs a fixed pixel height.
	 */
	private void initOvalLayout() {
		if (ovalLayout == null) {
			return;
		}
		// With fewer than two images the strip collapses and no dots are added.
		if (imageId.length < 2) {
			ovalLayout.getLayoutParams().height=0;
			return;
		}
		int Ovalheight= (int) (ovalLayout.getLayoutParams().height*0.7);
		int Ovalmargin= (int) (ovalLayout.getLayoutParams().height*0.2);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Ovalheight,Ovalheight);
		layoutParams.setMargins(Ovalmargin, 0, Ovalmargin, 0);
		for (int i = 0; i < imageId.length; i++) {
			View v = new View(this);
			v.setLayoutParams(layoutParams);
			v.setBackgroundResource(R.drawable.bai);
			ovalLayout.addView(v);
		}
		// The first dot starts highlighted, matching oldIndex 0.
		ovalLayout.getChildAt(0).setBackgroundResource(R.drawable.hui);
	}

	@Override
	protected void onStop() {
		// 页面Stop时停止自动轮换
		gallery.stopTimer();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		
		//页面重启时重新开始自动轮换
		gallery.startTimer();
		// onRestart only follows onStop, so the timer is restarted only after it was stopped.
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		gallery.recycle();
		super.onDestroy();
	}


	@Override
	public void onTouchingLetterChanged(final String s, MotionEvent event) {
		// Runs on the main thread. Selects the first name whose head char equals the touched
		// letter. No match leaves the selection unchanged.
		handler.post(new Runnable() {
			@Override
			public void run() {
				//修改GridView
				//利用StringHelper转拼音首字母
				StringHelper stringHelper = new StringHelper();
				if("0".equals(language)){
					for(int i = 0; i < Config.name.length; i++){
						if(s.compareTo(stringHelper.getHeadChar(Config.name[i])) == 0){
							mGridView.setSelection(i);
							break;
						}
					}
				}else if("1".equals(language)){
					for(int i = 0; i < Config.e_name.length; i++){
						if(s.compareTo(stringHelper.getHeadChar(Config.e_name[i])) == 0){
							mGridView.setSelection(i);
							break;
						}
					}
				}

				tvShow.setVisibility(View.VISIBLE);
				tvShow.setText(s);
				Message mes=new Message();
				mes.what=1;
				handler.sendMessageDelayed(mes,300);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
    	case R.id.organGridViewback:
    		this.finish();
    		break;
        case R.id.ivReghtSearch:
            if("0".equals(language)){
                Intent intent = new Intent(OrganizaVipAct.this,OrganizaSearch.class);
                startActivity(intent);
            }else if("1".equals(language)){
                Intent intent = new Intent(OrganizaVipAct.this,E_OrganizaSearch.class);
                startActivity(intent);
            }
            break;
    	default:
    		break;
    }
	}


	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// The gallery position is folded into 0..imageId.length-1 before indexing dots and titles.
		curIndex = position % imageId.length;//计算要让哪个点变亮
		//这里是让小圆点能来回滚动
		if (ovalLayout != null && imageId.length > 1) {
			ovalLayout.getChildAt(oldIndex).setBackgroundResource(
					R.drawable.bai);
			
			ovalLayout.getChildAt(curIndex).setBackgroundResource(R.drawable.hui);
			
			oldIndex = curIndex;

		}
		// The title updates even when the dots are skipped.
		title.setText(titles[curIndex]);//显示图片对应的标题
		title.setSelected(true);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
