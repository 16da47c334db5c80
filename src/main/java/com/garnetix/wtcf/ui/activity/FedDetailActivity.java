/*
 * Shows the union detail text. onCreate binds the views, registers on the event bus and sends a
 * unionDetail request parsed as RichContentModel. showContent, called with content set, renders
 * content.data as HTML through an EmojiImageGetter told to post events tagged with a fixed string.
 * When that string arrives on the bus, onEvent runs showContent again and the text is rendered
 * anew. Registration lasts from onCreate until onDestroy.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.common.image.EmojiImageGetter;
import com.garnetix.wtcf.common.helper.EventBusHelper;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.entity.RichContentModel;
import com.garnetix.wtcf.data.utils.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FedDetailActivity extends BaseActivity {

    RichContentModel content;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_federation_detail);
        ButterKnife.bind(this);
        // Registered before the request is sent, so any event posted during the first render
        // already reaches onEvent.
        EventBusHelper.register(this);
        loadDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @OnClick
    void onClick(View v){
        if(v == ivBack){
            finish();
        }
    }

    private void loadDetail(){

        JSONObject params = new JSONObject();

        try{
            params.put("service", "unionDetail");
            params.put("language", AppUtils.getPreference("language", this));

            new RequestBuilder()
                    .setParams(params)
                    .setType(RichContentModel.class)
                    .setCallback(new FedDetailDataCallback(this))
                    .execute();
        }catch (Exception e){
            Log.e("CategoryDetail", e.getMessage(), e);
        }
    }

    final void onEmptyLoad(){

    }
    final void showContent() {
        // Must equal the string onEvent compares against. Changing only one of them stops the
        // re-render.
        final String tagSource = "updata_html_emoji";
        EmojiImageGetter imageGetter = new EmojiImageGetter(tagSource);
        // Turns on the getter's event posting; without it, onEvent would never run showContent
        // again.
        imageGetter.setPostEvent(true);
        // The null third argument means no custom tag handler is used; unknown HTML tags are
        // handled only by Html itself.
        Spanned spanned = Html.fromHtml(AppUtils.formatHtml(content.data), imageGetter, null);
        tvContent.setText(spanned);
    }

    /**
     * Delivered on the main thread, so showContent can set the text view directly. Any String
     * posted on the bus reaches this method; every string except the tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String source) {
        if ("updata_html_emoji".equals(source)) {
            showContent();
        }
    }
}
