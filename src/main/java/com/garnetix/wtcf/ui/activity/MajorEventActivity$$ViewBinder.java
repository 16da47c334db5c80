package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.ui.widget.MyGallery;
import com.garnetix.wtcf.ui.widget.SingleLayoutListView;

/**
 * Binds the views of MajorEventActivity. Every view is required, so an id missing from the
 * inflated layout fails binding instead of leaving a null field.
 */
public class MajorEventActivity$$ViewBinder<T extends MajorEventActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object obj)
    {
        MajorEventUnbinder<T> majoreventunbinder = createUnbinder(target);
        // Each view is found and then cast with the same id. The string only names the field in
        // error messages.
        View view = (View)finder.findRequiredView(obj, 0x7f0c00a0, "field 'listView'");
        target.listView = (SingleLayoutListView)finder.castView(view, 0x7f0c00a0, "field 'listView'");
        view = (View)finder.findRequiredView(obj, 0x7f0c009f, "field 'gallery'");
        target.gallery = (MyGallery)finder.castView(view, 0x7f0c009f, "field 'gallery'");
        view = (View)finder.findRequiredView(obj, 0x7f0c005f, "field 'dotLayout'");
        target.dotLayout = (LinearLayout)finder.castView(view, 0x7f0c005f, "field 'dotLayout'");
        view = (View)finder.findRequiredView(obj, 0x7f0c0079, "field 'tvEventTitle'");
        target.tvEventTitle = (TextView)finder.castView(view, 0x7f0c0079, "field 'tvEventTitle'");
        view = (View)finder.findRequiredView(obj, 0x7f0c00a1, "field 'progressBar'");
        target.progressBar = (ProgressBar)finder.castView(view, 0x7f0c00a1, "field 'progressBar'");
        view = (View)finder.findRequiredView(obj, 0x7f0c0055, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView)finder.castView(view, 0x7f0c0055, "field 'ivBack'");
        // The back view is recorded on the unbinder that bind returns.
        majoreventunbinder.ivBackView = view;
        // The debouncing listener drops taps that come in quick succession before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        }
);
        return majoreventunbinder;
    }

    protected MajorEventUnbinder<T> createUnbinder(T majoreventactivity)
    {
        return new MajorEventUnbinder<>(majoreventactivity);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class MajorEventUnbinder<T extends MajorEventActivity> implements Unbinder {
        private T target;
        View ivBackView;

        protected MajorEventUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            ivBackView.setOnClickListener(null);
            target.listView = null;
            target.gallery = null;
            target.dotLayout = null;
            target.tvEventTitle = null;
            target.progressBar = null;
            target.ivBack = null;
            target = null;
        }
    }
}
