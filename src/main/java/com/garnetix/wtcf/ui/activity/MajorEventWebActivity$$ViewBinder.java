/*
 * Connects the web event screen's views to the target's fields. bind looks up each required view
 * by id and casts it into its field, and routes back-button clicks through a debouncing listener
 * to target.onClick. The returned unbinder keeps that view so unbind can remove its listener and
 * null all three fields, once.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class MajorEventWebActivity$$ViewBinder<T extends MajorEventWebActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        MajorEventWebUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Recorded so unbind can detach the click listener set just below.
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        }
);
        // The web view and the progress bar take no clicks, so the unbinder records neither.
        view = finder.findRequiredView(source, R.id.web_event, "field 'wvEvent'");
        target.wvEvent = finder.castView(view, R.id.web_event, "field 'wvEvent'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
        return unbinder;
    }

    protected MajorEventWebUnbinder<T> createUnbinder(T target)
    {
        return new MajorEventWebUnbinder<>(target);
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
            // A second call finds target null and throws, because the first call cleared it.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            target.wvEvent = null;
            target.pbLoading = null;
            target = null;
        }
    }
}
