package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Binds SubjectMainActivity's views by id. Only ivBack and ivDetail get click listeners, and only
 * they are stored on the unbinder.
 */
public class SubjectMainActivity$$ViewBinder<T extends SubjectMainActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as it is
        // found.
        SubjectMainUnbinder<T> unbinder = createUnbinder(target);
        // One local view is cast, saved on the unbinder and given the listener, so the field, the
        // unbinder and the listener all share the same view.
        View view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new SubjectMainBackClickListener(this, target));
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.recommGallery = finder.castView(finder.findRequiredView(source, R.id.recomm_gallery, "field \'recommGallery\'"), R.id.recomm_gallery, "field \'recommGallery\'");
        target.tvGaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_ga_title, "field \'tvGaTitle\'"), R.id.tv_ga_title, "field \'tvGaTitle\'");
        target.lltDotLayout = finder.castView(finder.findRequiredView(source, R.id.llt_dot_layout, "field \'lltDotLayout\'"), R.id.llt_dot_layout, "field \'lltDotLayout\'");
        target.tvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field \'tvDec\'"), R.id.tv_dec, "field \'tvDec\'");
        // ivDetail follows the same pattern as ivBack because it also routes to onClick.
        View detailView = finder.findRequiredView(source, R.id.iv_detail, "field \'ivDetail\' and method \'onClick\'");
        target.ivDetail = finder.castView(detailView, R.id.iv_detail, "field \'ivDetail\'");
        unbinder.detailView = detailView;
        detailView.setOnClickListener(new SubjectMainDetailClickListener(this, target));
        target.tvGvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_gv_label, "field \'tvGvLabel\'"), R.id.tv_gv_label, "field \'tvGvLabel\'");
        // findRequiredView fails if an id is missing, so the layout must contain every view bound
        // here.
        target.gvContent = finder.castView(finder.findRequiredView(source, R.id.gv_content, "field \'gvContent\'"), R.id.gv_content, "field \'gvContent\'");
        target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field \'pbLoading\'"), R.id.pb_loading, "field \'pbLoading\'");
        target.tvDecDetail = finder.castView(finder.findRequiredView(source, R.id.tv_dec_detail, "field \'tvDecDetail\'"), R.id.tv_dec_detail, "field \'tvDecDetail\'");
        target.rltContainor = finder.castView(finder.findRequiredView(source, R.id.rlt_containor, "field \'rltContainor\'"), R.id.rlt_containor, "field \'rltContainor\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own unbinder.
     */
    protected SubjectMainUnbinder<T> createUnbinder(T target) {
        return new SubjectMainUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class SubjectMainUnbinder<T extends SubjectMainActivity>
            implements Unbinder {
        private T target;
        View backView;
        View detailView;

        protected SubjectMainUnbinder(T target) {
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
