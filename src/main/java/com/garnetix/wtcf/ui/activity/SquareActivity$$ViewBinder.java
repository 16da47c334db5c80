package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Binds SquareActivity's views by id. Only ivBack and ivReload get click listeners, and only they
 * are kept on the returned unbinder.
 */
public class SquareActivity$$ViewBinder<T extends SquareActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded as soon as it is
        // found.
        SquareUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and method in the error raised if the view is
        // missing or has the wrong type.
        View view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new SquareBackClickListener(this, target));
        target.lvComm = finder.castView(finder.findRequiredView(source, R.id.lv_comm, "field \'lvComm\'"), R.id.lv_comm, "field \'lvComm\'");
        target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field \'pbLoading\'"), R.id.pb_loading, "field \'pbLoading\'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.rlt_no_net, "field \'rltNoNet\'"), R.id.rlt_no_net, "field \'rltNoNet\'");
        View reloadView = finder.findRequiredView(source, R.id.iv_reload, "field \'ivReload\' and method \'onClick\'");
        target.ivReload = finder.castView(reloadView, R.id.iv_reload, "field \'ivReload\'");
        unbinder.reloadView = reloadView;
        reloadView.setOnClickListener(new SquareReloadClickListener(this, target));
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own unbinder.
     */
    protected SquareUnbinder<T> createUnbinder(T target) {
        return new SquareUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class SquareUnbinder<T extends SquareActivity> implements Unbinder {
        private T target;
        View backView;
        View reloadView;

        protected SquareUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backView.setOnClickListener(null);
            reloadView.setOnClickListener(null);
            target.ivBack = null;
            target.lvComm = null;
            target.pbLoading = null;
            target.tvTitle = null;
            target.rltNoNet = null;
            target.ivReload = null;
            target = null;
        }
    }

    static final class SquareBackClickListener extends DebouncingOnClickListener {
        private final SquareActivity target;

        SquareBackClickListener(SquareActivity$$ViewBinder<?> binder, SquareActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }

    static final class SquareReloadClickListener extends DebouncingOnClickListener {
        private final SquareActivity target;

        SquareReloadClickListener(SquareActivity$$ViewBinder<?> binder, SquareActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }
}
