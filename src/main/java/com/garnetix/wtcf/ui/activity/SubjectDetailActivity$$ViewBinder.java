package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds SubjectDetailActivity's views by id. Only ivBack and ivReload get click listeners, and
 * only they are stored on the holder.
 */
public class SubjectDetailActivity$$ViewBinder<T extends SubjectDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so the clickable views can be recorded as they are bound.
        SubjectDetailViewHolder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the view is absent, so the layout must contain every id used
        // below.
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131492954, "field \'tvTitle\'"), 2131492954, "field \'tvTitle\'");
        // The same local view is cast, saved on the holder and given the listener, so all three
        // refer to one view.
        View view = (View)finder.findRequiredView(source, 2131492949, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = (ImageView)finder.castView(view, 2131492949, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new SubjectDetailBackClickListener(this, target));
        target.ivPic = (ImageView)finder.castView((View)finder.findRequiredView(source, 2131493041, "field \'ivPic\'"), 2131493041, "field \'ivPic\'");
        target.tvContent = (TextView)finder.castView((View)finder.findRequiredView(source, 2131493042, "field \'tvContent\'"), 2131493042, "field \'tvContent\'");
        target.scrollMain = (ScrollView)finder.castView((View)finder.findRequiredView(source, 2131492955, "field \'scrollMain\'"), 2131492955, "field \'scrollMain\'");
        target.rltNoNet = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131492952, "field \'rltNoNet\'"), 2131492952, "field \'rltNoNet\'");
        View view1 = (View)finder.findRequiredView(source, 2131493118, "field \'ivReload\' and method \'onClick\'");
        target.ivReload = (ImageView)finder.castView(view1, 2131493118, "field \'ivReload\'");
        unbinder.reloadView = view1;
        view1.setOnClickListener(new SubjectDetailReloadClickListener(this, target));
        target.pbLoading = (ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131492953, "field \'pbLoading\'"), 2131492953, "field \'pbLoading\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own holder.
     */
    protected SubjectDetailViewHolder<T> createUnbinder(T target) {
        return new SubjectDetailViewHolder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class SubjectDetailViewHolder<T extends SubjectDetailActivity>
            implements Unbinder {
        private T target;
        View backView;
        View reloadView;

        protected SubjectDetailViewHolder(T target) {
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
