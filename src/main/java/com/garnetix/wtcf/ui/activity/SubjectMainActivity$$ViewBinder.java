package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.ui.widget.CusGridView;
import com.garnetix.wtcf.ui.widget.MyGallery;

/**
 * Binds SubjectMainActivity's views by id. Only ivBack and ivDetail get click listeners, and only
 * they are stored on the holder.
 */
public class SubjectMainActivity$$ViewBinder<T extends SubjectMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so each clickable view can be stored on it as soon as it is
        // found.
        SubjectMainViewHolder<T> unbinder = createUnbinder(target);
        // One local view is cast, saved on the holder and given the listener, so the field, the
        // holder and the listener all share the same view.
        View view = (View)finder.findRequiredView(source, 2131492949, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = (ImageView)finder.castView(view, 2131492949, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new SubjectMainBackClickListener(this, target));
        target.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131492954, "field \'tvTitle\'"), 2131492954, "field \'tvTitle\'");
        target.recommGallery = (MyGallery)finder.castView((View)finder.findRequiredView(source, 2131493044, "field \'recommGallery\'"), 2131493044, "field \'recommGallery\'");
        target.tvGaTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131493045, "field \'tvGaTitle\'"), 2131493045, "field \'tvGaTitle\'");
        target.lltDotLayout = (LinearLayout)finder.castView((View)finder.findRequiredView(source, 2131492959, "field \'lltDotLayout\'"), 2131492959, "field \'lltDotLayout\'");
        target.tvDec = (TextView)finder.castView((View)finder.findRequiredView(source, 2131493047, "field \'tvDec\'"), 2131493047, "field \'tvDec\'");
        // ivDetail follows the same pattern as ivBack because it also routes to onClick.
        View view1 = (View)finder.findRequiredView(source, 2131493048, "field \'ivDetail\' and method \'onClick\'");
        target.ivDetail = (ImageView)finder.castView(view1, 2131493048, "field \'ivDetail\'");
        unbinder.detailView = view1;
        view1.setOnClickListener(new SubjectMainDetailClickListener(this, target));
        target.tvGvLabel = (TextView)finder.castView((View)finder.findRequiredView(source, 2131493049, "field \'tvGvLabel\'"), 2131493049, "field \'tvGvLabel\'");
        // findRequiredView fails if an id is missing, so the layout must contain every view bound
        // here.
        target.gvContent = (CusGridView)finder.castView((View)finder.findRequiredView(source, 2131493050, "field \'gvContent\'"), 2131493050, "field \'gvContent\'");
        target.pbLoading = (ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131492953, "field \'pbLoading\'"), 2131492953, "field \'pbLoading\'");
        target.tvDecDetail = (TextView)finder.castView((View)finder.findRequiredView(source, 2131493051, "field \'tvDecDetail\'"), 2131493051, "field \'tvDecDetail\'");
        target.rltContainor = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, 2131493046, "field \'rltContainor\'"), 2131493046, "field \'rltContainor\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own holder.
     */
    protected SubjectMainViewHolder<T> createUnbinder(T target) {
        return new SubjectMainViewHolder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class SubjectMainViewHolder<T extends SubjectMainActivity>
            implements Unbinder {
        private T target;
        View backView;
        View detailView;

        protected SubjectMainViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backView.setOnClickListener(null);
            detailView.setOnClickListener(null);
            target.ivBack = null;
            target.tvTitle = null;
            target.recommGallery = null;
            target.tvGaTitle = null;
            target.lltDotLayout = null;
            target.tvDec = null;
            target.ivDetail = null;
            target.tvGvLabel = null;
            target.gvContent = null;
            target.pbLoading = null;
            target.tvDecDetail = null;
            target.rltContainor = null;
            target = null;
        }
    }

    static final class SubjectMainBackClickListener extends DebouncingOnClickListener {
        private final SubjectMainActivity target;

        SubjectMainBackClickListener(SubjectMainActivity$$ViewBinder<?> binder,
                SubjectMainActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }

    static final class SubjectMainDetailClickListener extends DebouncingOnClickListener {
        private final SubjectMainActivity target;

        SubjectMainDetailClickListener(SubjectMainActivity$$ViewBinder<?> binder,
                SubjectMainActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }
}
