/*
 * Connects the event list screen's views to the target's fields. bind looks up each required view
 * by id in the source and casts it into its field. It wires the back button's clicks to
 * target.onClick. It returns an unbinder that keeps the back-button view, so unbind can detach
 * that listener and null every field set here. bind has to run before unbind, and each unbinder
 * can unbind only once.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class MajorEventActivity$$ViewBinder<T extends MajorEventActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        // The unbinder is made first so bind can record each clickable view on it as it goes.
        MajorEventUnbinder<T> unbinder = createUnbinder(target);
        // The quoted description names the field in the error raised when no view with this id
        // exists in the source.
        View view = finder.findRequiredView(source, R.id.l_list_view, "field 'listView'");
        target.listView = finder.castView(view, R.id.l_list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.gly_roll, "field 'gallery'");
        target.gallery = finder.castView(view, R.id.gly_roll, "field 'gallery'");
        view = finder.findRequiredView(source, R.id.llt_dot_layout, "field 'dotLayout'");
        target.dotLayout = finder.castView(view, R.id.llt_dot_layout, "field 'dotLayout'");
        view = finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'");
        target.tvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'tvEventTitle'");
        view = finder.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.view_loading, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Kept only so unbind can remove the listener; nulling the target's field alone would
        // leave the listener attached.
        unbinder.ivBackView = view;
        // The debouncing listener filters rapid repeated taps before forwarding the click to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        }
);
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own unbinder type.
     */
    protected MajorEventUnbinder<T> createUnbinder(T target)
    {
        return new MajorEventUnbinder<>(target);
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
            // A null target means unbind already ran.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            ivBackView.setOnClickListener(null);
            target.listView = null;
            target.gallery = null;
            target.dotLayout = null;
            target.tvEventTitle = null;
            target.progressBar = null;
            target.ivBack = null;
            // Dropping the target is what makes a second unbind throw.
            target = null;
        }
    }
}
