/*
 * Shows one past event read from the intent extra event_past: its title, its content text and a
 * picture gallery with a dot indicator. Views are bound even when the extra is missing, but
 * nothing is filled in that case. Gallery page changes move the lit dot through onItemSelected.
 */
package com.garnetix.wtcf.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.data.entity.MajorEventModel;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.widget.MyGallery;

public class EventDetailActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private MajorEventModel event;

    @BindView(R.id.iv_card_img)
    MyGallery gallery;

    @BindView(R.id.llt_dots)
    LinearLayout dotLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_event_content)
    TextView tvContent;

    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;

    private String[] picUrls;
    private int currentPage = 0;
    private int lastPage = 0;
    /**
     * One placeholder drawable handed to the gallery with the picture urls.
     */
    private int[] placeholderIds = {R.drawable.pic_placeholder};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail_v2);
        // Read before bindData, which relies on event already holding the parcel or null.
        event = getIntent().getParcelableExtra("event_past");
        bindData();
    }

    @OnClick
    void onClick(View v){
        if(v == ivBack){
            finish();
        }
    }

    private void bindData(){
        // Binds before the null check, so the back button works even when no event was passed.
        ButterKnife.bind(this);
        if(event != null){
            picUrls = event.getPicUrlArray();
            // Uses picUrls as the event returns it. The listener is attached after start, so
            // onItemSelected finds picUrls already set.
            gallery.start(this, picUrls, placeholderIds, 3000);
            gallery.setOnItemSelectedListener(this);
            tvContent.setText(event.getActivity_content());
            tvEventTitle.setText(event.getActivity_title());

            // One dot per picture; onItemSelected indexes these children.
            DotIndicatorUtils.initDots(dotLayout, picUrls.length, this);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The page position wraps onto the dots. Example: with 4 pictures, position 6 lights dot 2
        // and dims the dot lit before.
        currentPage = pos % picUrls.length;
        if(dotLayout != null){
            // With one picture there is one dot and nothing is switched.
            if(picUrls.length > 1){
                dotLayout.getChildAt(lastPage).setBackgroundResource(R.drawable.dot_night);
                dotLayout.getChildAt(currentPage).setBackgroundResource(R.drawable.dot_light);
                lastPage = currentPage;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
