/*
 * Shows a full-screen share panel with QQ and Weibo buttons, and builds the shared text from the
 * launching Intent's "SIGN" extra. For "CHECKORGANIZA", the organization id and title come
 * straight from extras. For "FOOTPRINT", a worker thread fetches the user's footprint JSON and
 * posts to the main-thread handler, which parses the district and country counts into fields that
 * onClick later puts into the share text. Weibo results come back through onNewIntent and are
 * routed to onResponse, which shows a toast. onDestroy releases the QQ client's resources.
 */
package com.garnetix.act;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garnetix.server.HttpUrlConnect;
import com.garnetix.thirdparty.QQshare;
import com.garnetix.thirdparty.XinLangShare;
import com.garnetix.util.BaseApplication;
import com.garnetix.util.SPFutil;
import com.garnetix.wtcf.ui.activity.BaseActivity;
import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心分享页面
 */
public class Share extends BaseActivity implements View.OnClickListener,IWeiboHandler.Response{
    /**
     * tvSharewx is bound to the share_qq view, so a tap on it runs the QQ branch of onClick, not a
     * WeChat one.
     */
    private TextView tvSharewx, tvSharexl, share_title;
    private ImageButton ibShareCancel;
    RelativeLayout pop_layout;
    /**
     * 分享所需要的信息
     */
    private String organid, organtitle;
    /**
     * 启动本界面的Intent
     */
    Intent i;

    QQshare qqshare;
    XinLangShare xinlangshare;
    /**
     * 分享图片
     */
    BitmapDrawable d;

    HttpUrlConnect conn;
    // 分享信息 parm
    String result = "";
    String strDistrictCount = "";
    String CountriesCount = "";
    //主线程Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    JSONObject json = new JSONObject(result);
                    // The value is discarded, but getString throws if "result_code" is missing,
                    // which jumps to the catch and leaves both counts empty.
                    json.getString("result_code");
                    strDistrictCount = json.getString("DistrictCount");
                    CountriesCount = json.getString("CountriesCount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    // 线程
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Runs off the main thread and takes the user id from stored preferences; the response
            // string is handed over through the shared field.
            result = HttpUrlConnect.footprint(Share.this, SPFutil.getData("user_id", Share.this));
            handler.sendEmptyMessage(1);
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView adds content, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        // Stretches the window to the full screen in both directions after the layout is set.
        getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        tvSharewx = (TextView) this.findViewById(R.id.share_qq);
        tvSharexl = (TextView) this.findViewById(R.id.share_xinlang);
        share_title = (TextView) findViewById(R.id.share_title);
        share_title.setText(BaseApplication.TextValue.Share);
        
        ibShareCancel = (ImageButton) this.findViewById(R.id.share_cancel);
        ibShareCancel.setBackgroundResource(BaseApplication.TextValue.shareButton);
        ibShareCancel.setOnClickListener(this);
        tvSharewx.setOnClickListener(this);
        tvSharexl.setOnClickListener(this);
        qqshare = new QQshare(this);
        xinlangshare = new XinLangShare(this);
        // 分享图标
        d = (BitmapDrawable) getResources()
                .getDrawable(R.drawable.xinlangshare);
        
        pop_layout = (RelativeLayout)findViewById(R.id.pop_layout);
        pop_layout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.open_enter));
        
        i = getIntent();
        if ("CHECKORGANIZA".equals(i.getStringExtra("SIGN"))) {
            organid = i.getStringExtra("INFORMATIONID");
            organtitle = i.getStringExtra("ORGANTITLE");
        } else if ("FOOTPRINT".equals(i.getStringExtra("SIGN"))) {
            conn = new HttpUrlConnect();
            // The counts are fetched on a worker thread and handed to the handler.
            new Thread(run).start();
        }

    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.share_qq:
            // SIGN is read again from the stored launch Intent on every click. onNewIntent does
            // not replace i, so the mode chosen at launch holds for the whole life of the screen.
            if ("CHECKORGANIZA".equals(i.getStringExtra("SIGN"))) {
                qqshare.share(organtitle, "分享自世界旅游城市联合会机构会员"+organtitle+"的信息",
                        organid);
            } else if ("FOOTPRINT".equals(i.getStringExtra("SIGN"))) {
                // With DistrictCount "3" and CountriesCount "12", the text becomes
                // "我的足迹遍布3大洲12个国家或地区！…".
                qqshare.shareFoot("我的足迹遍布" + strDistrictCount + "大洲"
                        + CountriesCount + "个国家或地区！欢迎下载世界旅游城市联合会官方APP");
            }
            break;
            
        case R.id.share_xinlang:
            if ("CHECKORGANIZA".equals(i.getStringExtra("SIGN"))) {
                xinlangshare
                        .share(organtitle,
                                "分享自世界旅游城市联合会机构会员" + organtitle,
                                ApiConfig.getBaseUrl() + "/share/share2.html?information_id="
                                        + organid, d.getBitmap());
            } else if ("FOOTPRINT".equals(i.getStringExtra("SIGN"))) {  
                xinlangshare  
                        .shareFoot(
                                "我的足迹遍布" + strDistrictCount + "大洲"
                                        + CountriesCount
                                        + "个国家或地区！欢迎下载世界旅游城市联合会官方APP",
                        ApiConfig.getBaseUrl() + "/upload.html", d.getBitmap());  

            }
            break;
        case R.id.share_cancel:
            finish();
            break;
        default:
            break;
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The Weibo client returns its result as a new Intent to this activity;
        // handleWeiboResponse parses it and calls back into onResponse on this object.
        xinlangshare.getWeiboShareAPI().handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Only codes 0, 1 and 2 show a toast; any other code is ignored silently.
        switch (baseResp.errCode) {
        case 0:  
            Toast.makeText(this, BaseApplication.TextValue.ShareSuccess, Toast.LENGTH_LONG).show();  
            break;  
        case 1:  
            Toast.makeText(this, BaseApplication.TextValue.ShareCancel, Toast.LENGTH_LONG).show();  
            break;  
        case 2:  
            Toast.makeText(this, 
                    BaseApplication.TextValue.Sharefailure + 
                    "Error Message: " + baseResp.errMsg,   
                    Toast.LENGTH_LONG).show();  
            break;  
        }
    }
    @Override
    protected void onDestroy() {
        // The Tencent instance can be null, so it is released only when present.
        if(qqshare.getmTencent() != null){
            qqshare.getmTencent().releaseResource();
        }
        super.onDestroy();
    }
}
