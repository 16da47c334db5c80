package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the seven views of OrganInfoActivity, all of them required. Back, share and reload all
 * call the same onClick, which tells them apart by comparing the view.
 */
public class OrganInfoActivity$$ViewBinder<T extends OrganInfoActivity>
    implements ViewBinder<T>
{

    @Override
    public Unbinder bind(Finder finder, final T target, Object obj)
    {
        OrganInfoUnbinder<T> organinfounbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(obj, 0x7f0c0055, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView)finder.castView(view, 0x7f0c0055, "field 'ivBack'");
        // Each clickable view is stored on the unbinder as well as in its field.
        organinfounbinder.ivBackView = view;
        // The debounced listener ignores taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        }
);
        view = (View)finder.findRequiredView(obj, 0x7f0c005a, "field 'tvTitle'");
        target.tvTitle = (TextView)finder.castView(view, 0x7f0c005a, "field 'tvTitle'");
        view = (View)finder.findRequiredView(obj, 0x7f0c0059, "field 'pbLoading'");
        target.pbLoading = (ProgressBar)finder.castView(view, 0x7f0c0059, "field 'pbLoading'");
        view = (View)finder.findRequiredView(obj, 0x7f0c00a3, "field 'ivShare' and method 'onClick'");
        target.ivShare = (ImageView)finder.castView(view, 0x7f0c00a3, "field 'ivShare'");
        organinfounbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        }
);
        view = (View)finder.findRequiredView(obj, 0x7f0c0060, "field 'tvContent'");
        target.tvContent = (TextView)finder.castView(view, 0x7f0c0060, "field 'tvContent'");
        view = (View)finder.findRequiredView(obj, 0x7f0c0058, "field 'rltNoNet'");
        target.rltNoNet = (RelativeLayout)finder.castView(view, 0x7f0c0058, "field 'rltNoNet'");
        // Reload is the only control that onClick handles whatever the sharing flag is.
        view = (View)finder.findRequiredView(obj, 0x7f0c00fe, "field 'ivReload' and method 'onClick'");
        target.ivReload = (ImageView)finder.castView(view, 0x7f0c00fe, "field 'ivReload'");
        organinfounbinder.ivReloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }
        }
);
        return organinfounbinder;
    }

    protected OrganInfoUnbinder<T> createUnbinder(T organinfoactivity)
    {
        return new OrganInfoUnbinder<>(organinfoactivity);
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
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
