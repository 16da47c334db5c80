/*
 * A list that adds a tappable footer and registers itself as its own scroll listener. Tapping the
 * footer and, when autoLoadMore is on, scrolling to the end both go through loadMore. That method
 * only calls the listener when loading more is allowed and no load is running. The caller ends
 * each load with onLoadMoreComplete, which clears loading and sets the footer text from the flag
 * given to setSuccess. The refresh methods accept calls but do nothing.
 */
package com.garnetix.wtcf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.wtcf.R;

/**
 * 滑到底部（或点击底部）加载更多的列表；调用方都关闭了下拉刷新
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnLoadMoreListener loadListener;
    /**
     * Starts false, so the footer stays hidden until setCanLoadMore(true) is called.
     */
    private boolean canLoadMore;
    private boolean autoLoadMore;
    /**
     * Stops a second onLoadMore while one is under way; only onLoadMoreComplete clears it.
     */
    private boolean loading;
    /** 上一次请求失败（可在后台线程设置，只在加载结束时读） */
    private volatile boolean failed;
    private final TextView footer;

    public SingleLayoutListView(Context context) {
        this(context, null);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = createBar(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        // The footer is not selectable, so it gets no item clicks, and it stays hidden until
        // loading is allowed.
        addFooterView(footer, null, false);
        footer.setVisibility(View.GONE);
        super.setOnScrollListener(this);
    }

    private TextView createBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        // 12dp converted to pixels: at density 2.0 that is 24.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        return bar;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        footer.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
        // Resets the text to the idle prompt, replacing any failure message.
        footer.setText(R.string.list_load_more);
    }

    public void setCanRefresh(boolean canRefresh) {
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        this.loadListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
    }

    /**
     * @param failed true 表示请求失败或无网络
     */
    public void setSuccess(boolean failed) {
        this.failed = failed;
    }

    public void onLoadMoreComplete() {
        loading = false;
        // failed is not reset here, so the failure text comes back after each load until
        // setSuccess(false) is called.
        footer.setText(failed ? R.string.list_load_failed : R.string.list_load_more);
    }

    public void onRefreshComplete() {
    }

    private void loadMore() {
        if (canLoadMore && !loading && loadListener != null) {
            loading = true;
            footer.setText(R.string.list_loading);
            loadListener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Runs on every scroll callback while the last row is visible, and the loading flag in
     * loadMore stops it from starting duplicate requests. For example, 20 rows plus the footer
     * give a totalItemCount of 21, so loading starts once firstVisibleItem + visibleItemCount
     * reaches 21.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 只有表头表尾时不自动加载
        if (autoLoadMore && totalItemCount > getHeaderViewsCount() + getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
