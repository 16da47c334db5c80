package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds MajorEventWebActivity. All three views are required, and only the back view gets a click
 * handler.
 */
public class MajorEventWebActivity$$ViewBinder<T extends MajorEventWebActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object obj)
    {
        MajorEventWebUnbinder<T> majoreventwebunbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(obj, 0x7f0c0055, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView)finder.castView(view, 0x7f0c0055, "field 'ivBack'");
        majoreventwebunbinder.ivBackView = view;
        // Debounced, so a burst of rapid taps reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        }
);
        // Each field is assigned on its own, so the lookup order has no effect on the result.
        view = (View)finder.findRequiredView(obj, 0x7f0c00c1, "field 'wvEvent'");
        target.wvEvent = (WebView)finder.castView(view, 0x7f0c00c1, "field 'wvEvent'");
        view = (View)finder.findRequiredView(obj, 0x7f0c0059, "field 'pbLoading'");
        target.pbLoading = (ProgressBar)finder.castView(view, 0x7f0c0059, "field 'pbLoading'");
        return majoreventwebunbinder;
    }

    protected MajorEventWebUnbinder<T> createUnbinder(T majoreventwebactivity)
    {
        return new MajorEventWebUnbinder<>(majoreventwebactivity);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class MajorEventWebUnbinder<T extends MajorEventWebActivity>
            implements Unbinder {
        private T target;
        View ivBackView;

        protected MajorEventWebUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.wvEvent = null;
            target.pbLoading = null;
            target = null;
        }
    }
}
