package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Binds SubjectDetailActivity's views by id. Only ivBack and ivReload get click listeners, and
 * only they are stored on the unbinder.
 */
public class SubjectDetailActivity$$ViewBinder<T extends SubjectDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded as they are bound.
        SubjectDetailUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the view is absent, so the layout must contain every id used
        // below.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        // The same local view is cast, saved on the unbinder and given the listener, so all three
        // refer to one view.
        View view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new SubjectDetailBackClickListener(this, target));
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field \'ivPic\'"), R.id.iv_pic, "field \'ivPic\'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_subject_content, "field \'tvContent\'"), R.id.tv_subject_content, "field \'tvContent\'");
        target.scrollMain = finder.castView(finder.findRequiredView(source, R.id.scroll_main, "field \'scrollMain\'"), R.id.scroll_main, "field \'scrollMain\'");
        target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.rlt_no_net, "field \'rltNoNet\'"), R.id.rlt_no_net, "field \'rltNoNet\'");
        View reloadView = finder.findRequiredView(source, R.id.iv_reload, "field \'ivReload\' and method \'onClick\'");
        target.ivReload = finder.castView(reloadView, R.id.iv_reload, "field \'ivReload\'");
        unbinder.reloadView = reloadView;
        reloadView.setOnClickListener(new SubjectDetailReloadClickListener(this, target));
        target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field \'pbLoading\'"), R.id.pb_loading, "field \'pbLoading\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own unbinder.
     */
    protected SubjectDetailUnbinder<T> createUnbinder(T target) {
        return new SubjectDetailUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class SubjectDetailUnbinder<T extends SubjectDetailActivity>
            implements Unbinder {
        private T target;
        View backView;
        View reloadView;

        protected SubjectDetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backView.setOnClickListener(null);
            reloadView.setOnClickListener(null);
            target.tvTitle = null;
            target.ivBack = null;
            target.ivPic = null;
            target.tvContent = null;
            target.scrollMain = null;
            target.rltNoNet = null;
            target.ivReload = null;
            target.pbLoading = null;
            target = null;
        }
    }

    static final class SubjectDetailBackClickListener extends DebouncingOnClickListener {
        private final SubjectDetailActivity target;

        SubjectDetailBackClickListener(SubjectDetailActivity$$ViewBinder<?> binder,
                SubjectDetailActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }

    static final class SubjectDetailReloadClickListener extends DebouncingOnClickListener {
        private final SubjectDetailActivity target;

        SubjectDetailReloadClickListener(SubjectDetailActivity$$ViewBinder<?> binder,
                SubjectDetailActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }
}
