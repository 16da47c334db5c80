/*
 * Shows a paged list of events under an automatically rolling banner gallery with a dot indicator.
 * onCreate inflates the layout, then initView binds the views, sets up the list and adapter,
 * starts the gallery and requests the first page through RequestBuilder with an EventListCallback.
 * refreshList hides the spinner and pushes events into the adapter. Gallery selection moves the
 * lit dot. The gallery timer stops in onStop and restarts in onRestart.
 */
package com.garnetix.wtcf.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.core.net.RequestBuilder;
import com.garnetix.wtcf.data.config.ApiConfig;
import com.garnetix.wtcf.data.entity.MajorEventModel;
import com.garnetix.wtcf.data.utils.AppUtils;
import com.garnetix.wtcf.data.utils.DotIndicatorUtils;
import com.garnetix.wtcf.ui.adapter.EventListAdapter;
import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MajorEventActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener{
    @BindView(R.id.l_list_view)
    SingleLayoutListView listView;
    @BindView(R.id.tv_title)
    TextView tvEventTitle;
    @BindView(R.id.gly_roll)
    MyGallery gallery;
    @BindView(R.id.linear_dot)
    LinearLayout dotLayout;
    @BindView(R.id.view_loading)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    private EventListAdapter eventAdapter;
    /**
     * Gallery position reduced to a banner index, 0 to bannerImages.length - 1.
     */
    private int galleryIndex = 0;
    /**
     * The dot that is lit now, so the next selection can dim it before lighting the new one.
     */
    private int previousGalleryIndex = 0;
    /**
     * Starts at 1, which is the page initView requests.
     */
    int currentPage = 1;
    boolean loading = false;
    /**
     * The same list is handed to the adapter constructor and again to setData in refreshList.
     */
    List<MajorEventModel> events = new ArrayList<>();
    private int[] bannerImages = new int[]{R.drawable.event_banner_1, R.drawable.event_banner_2,
            R.drawable.event_banner_3, R.drawable.event_banner_4, R.drawable.event_banner_5};

    Handler handler = new GalleryHandler(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_major_event);
        initView();
    }


    private void initView() {
        ButterKnife.bind(this);
        // A transparent selector keeps tapped rows from showing a highlight.
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Load-more paging is on and pull-to-refresh is off, yet a refresh listener is still
        // attached.
        listView.setAutoLoadMore(true);
        listView.setCanLoadMore(true);
        listView.setCanRefresh(false);
        listView.setOnItemClickListener(this);
        listView.setOnLoadListener(new LoadMoreListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));

        eventAdapter = new EventListAdapter(this, events);
        listView.setAdapter(eventAdapter);

        // One dot per banner image, so every index from onItemSelected has a matching child.
        DotIndicatorUtils.initDots(dotLayout, bannerImages.length, this);
        gallery.start(this, null, bannerImages, 3000);
        gallery.setOnItemSelectedListener(this);

        // Stays visible until refreshList hides it.
        progressBar.setVisibility(View.VISIBLE);

        loadPage(currentPage);
    }

    final void refreshList(){
        progressBar.setVisibility(View.GONE);

        eventAdapter.setData(events);
        eventAdapter.notifyDataSetChanged();
    }

    /**
     * Page -1 also sets the loading flag. Any page of 0 or less is then sent as page 1. For
     * example, loadPage(-1) sets loading and requests page 1, while loadPage(0) requests page 1
     * and leaves loading unchanged.
     */
    final void loadPage(int page) {
        if (page == -1)
            loading = true;
        if (page <= 0)
            page = 1;

        // If building the JSON or the request throws, the trace is printed and the spinner stays
        // on screen.
        try {
            JSONObject params = new JSONObject();
            params.put("service", "queryActivityList");
            params.put("current_page", page);
            params.put("page_size", ApiConfig.PAGE_SIZE);
            params.put("language", AppUtils.getPreference("language", this));

            // The type token supplies the generic list type the response is parsed into.
            Type type = new EventListTypeToken(this).getType();
            new RequestBuilder().setType(type).setApiName("activity_list").setParams(params)
                    .setCallback(new EventListCallback(this)).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick
    void onClick(View view){
        if (view == ivBack){
            finish();
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(this, EventDetailActivity.class);
        // The item is read from the list's adapter, so it matches the row at this position as
        // shown.
        MajorEventModel event = (MajorEventModel) adapterView.getAdapter().getItem(position);
        intent.putExtra("event_past", event);
        startActivity(intent);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Wraps gallery positions onto banner indices: with 5 images, position 7 gives index 2.
        galleryIndex = position % bannerImages.length;

        // Skipped for a single banner, since there would be no dot to move.
        if (dotLayout != null && bannerImages.length > 1) {
            dotLayout.getChildAt(previousGalleryIndex).setBackgroundResource(R.drawable.dot_night);
            dotLayout.getChildAt(galleryIndex).setBackgroundResource(R.drawable.dot_light);
            previousGalleryIndex = galleryIndex;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {}


    @Override
    protected void onStop() {
        // Stops the roll while the screen is hidden. Only onRestart starts the timer again, so the
        // first start comes from initView.
        gallery.stopTimer();

        super.onStop();
    }

    @Override
    protected void onRestart() {
        gallery.startTimer();

        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
