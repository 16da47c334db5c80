/*
 * Shows the contact text. onCreate binds the views and sends a unionContact request in the saved
 * language, parsed as RichContentModel and handed to ContactUsDataCallback. showContent, called
 * with content already set, renders content.data as HTML into tvContent. onEmptyLoad does nothing.
 * The map image opens a place search through an ACTION_VIEW intent.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.RichContentModel;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity {

    RichContentModel content;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_map)
    ImageView ivMap;

    private int index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us_v2);
        ButterKnife.bind(this);
        // Binding comes before the request so the views exist by the time a result is shown.
        loadContact();
    }

    @OnClick
    void onCllick(View v){
        if(v == ivBack){
            finish();
        }else if(v == ivMap){
            openMap();
        }
    }

    private void openMap(){
        // The geo:0,0 uri with a q parameter asks a map app to search for the encoded place name
        // instead of showing fixed coordinates; Uri.encode percent-encodes the name so it is valid
        // in the query.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode("世界旅游城市联合会"))));
    }

    private void loadContact(){
        JSONObject params = new JSONObject();

        try{
            params.put("service", "unionContact");
            params.put("language", AppUtils.getPreference("language", this));
            new RequestBuilder()
                    .setParams(params)
                    .setType(RichContentModel.class)
                    .setCallback(new ContactUsDataCallback(this))
                    .execute();
        }catch(Exception e){
            Log.e("ContactUsActivity", e.getMessage(), e);
        }
    }

    final void onEmptyLoad(){

    }

    final void showContent(){
        // Reads content.data, so content must be set before this is called. The text goes through
        // AppUtils.formatHtml before Html.fromHtml turns it into styled text.
        tvContent.setText(Html.fromHtml(AppUtils.formatHtml(content.data)));
    }
}
