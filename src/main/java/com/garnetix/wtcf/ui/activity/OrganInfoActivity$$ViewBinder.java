/*
 * Connects the institution screen's views to the target's fields. bind finds each required view by
 * id and casts it into its field. The back, share and reload views get debouncing listeners that
 * all call the same target.onClick, which tells them apart by which view was passed. Those three
 * views are kept on the returned unbinder. unbind detaches their listeners and nulls all seven
 * fields, and it may be called once.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class OrganInfoActivity$$ViewBinder<T extends OrganInfoActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object source)
    {
        OrganInfoUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Each clickable view is recorded right after its field is set, so unbind can clear its
        // listener.
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        }
);
        // Looked up by R.id.tv_title here.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // The share view forwards to the same onClick as back and reload.
        unbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        }
);
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rlt_no_net, "field 'rltNoNet'");
        target.rltNoNet = finder.castView(view, R.id.rlt_no_net, "field 'rltNoNet'");
        view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onClick'");
        target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
        // The reload view is the last of the three clickable views recorded.
        unbinder.ivReloadView = view;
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

    protected OrganInfoUnbinder<T> createUnbinder(T target)
    {
        return new OrganInfoUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class OrganInfoUnbinder<T extends OrganInfoActivity> implements Unbinder {
        private T target;
        View ivBackView;
        View ivShareView;
        View ivReloadView;

        protected OrganInfoUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // A null target means this unbinder was already used.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // All three listeners are cleared before the fields are nulled, while the recorded
            // views are still held.
            ivBackView.setOnClickListener(null);
            ivShareView.setOnClickListener(null);
            ivReloadView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.pbLoading = null;
            target.ivShare = null;
            target.tvContent = null;
            target.rltNoNet = null;
            target.ivReload = null;
            target = null;
        }
    }
}
