/*
 * Both load-more triggers, scrolling to rest on the last row and tapping the footer, go through
 * startLoadMore, whose mPullLoading flag blocks repeats until stopLoadMore clears it. Refresh
 * draws no header: onTouchEvent only compares where the finger went down and came up while the
 * list sits at its top. Footer text follows the LANGUAGE setting, "1" giving English.
 */
package com.garnetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garnetix.util.SPFutil;

/**
 * 下拉刷新、上拉加载更多的ListView。拉到底部停下或点"更多"时回调onLoadMore，
 * 调用stopLoadMore后才能再次加载；在顶部向下拉过一段距离后松手回调onRefresh。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener mListViewListener;
	private TextView mFooterView;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mEnablePullRefresh;
	/**
	 * -1 marks a gesture that did not start at the top, so its release cannot trigger a refresh.
	 */
	private float mDownY = -1;
	private final float mPullDistance;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels: at density 2.0 this is 120 px, which also makes the footer's top and
		// bottom padding 30 px.
		mPullDistance = 60 * context.getResources().getDisplayMetrics().density;
		mFooterView = new TextView(context);
		mFooterView.setGravity(Gravity.CENTER);
		int padding = (int) (mPullDistance / 4);
		mFooterView.setPadding(0, padding, 0, padding);
		mFooterView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Calls super because the list registers itself as its own scroll listener.
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		// The early return stops the footer from being added twice or removed when it was never
		// added.
		if (enable == mEnablePullLoad) {
			return;
		}
		mEnablePullLoad = enable;
		if (enable) {
			showFooterHint();
			addFooterView(mFooterView);
		} else {
			removeFooterView(mFooterView);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			showFooterHint();
		}
	}

	private void showFooterHint() {
		mFooterView.setText("1".equals(SPFutil.getConfigure("LANGUAGE",
				getContext())) ? "More" : "更多");
	}

	private void startLoadMore() {
		// Ignored while loading is disabled or a previous load has not been stopped.
		if (!mEnablePullLoad || mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterView.setText("1".equals(SPFutil.getConfigure("LANGUAGE",
				getContext())) ? "Loading..." : "加载中...");
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The start point is recorded only if the list is already at its top.
			mDownY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			// Needs the list still at its top on release and a downward travel beyond
			// mPullDistance: down at y=100 and up at y=250 with a 120 px threshold gives 150 and
			// triggers onRefresh.
			if (mEnablePullRefresh && mDownY >= 0 && atTop()
					&& ev.getY() - mDownY > mPullDistance
					&& mListViewListener != null) {
				mListViewListener.onRefresh();
			}
			mDownY = -1;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean atTop() {
		// At the top means row 0 is the first visible one and its top edge is not scrolled above
		// the list; an empty list also counts.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE
				&& getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
