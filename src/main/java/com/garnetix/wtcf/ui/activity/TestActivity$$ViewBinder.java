package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds TestActivity's views by id. Only ivBack and tvSubmit get click listeners, and only they
 * are kept on the returned holder.
 */
public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The holder is created first so the clickable views can be recorded as they are bound.
        TestViewHolder<T> unbinder = createUnbinder(target);
        View view = (View)finder.findRequiredView(source, 2131492949, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = (ImageView)finder.castView(view, 2131492949, "field \'ivBack\'");
        unbinder.backView = view;
        view.setOnClickListener(new TestBackClickListener(this, target));
        View view1 = (View)finder.findRequiredView(source, 2131493056, "field \'tvSubmit\' and method \'onClick\'");
        target.tvSubmit = (TextView)finder.castView(view1, 2131493056, "field \'tvSubmit\'");
        unbinder.submitView = view1;
        view1.setOnClickListener(new TestSubmitClickListener(this, target));
        // findRequiredView fails when the view is absent, so all four input fields must exist in
        // the layout.
        target.etHost = (EditText)finder.castView((View)finder.findRequiredView(source, 2131493052, "field \'etHost\'"), 2131493052, "field \'etHost\'");
        target.etHostPort = (EditText)finder.castView((View)finder.findRequiredView(source, 2131493053, "field \'etHostPort\'"), 2131493053, "field \'etHostPort\'");
        target.etImage = (EditText)finder.castView((View)finder.findRequiredView(source, 2131493054, "field \'etImage\'"), 2131493054, "field \'etImage\'");
        target.etImagePort = (EditText)finder.castView((View)finder.findRequiredView(source, 2131493055, "field \'etImagePort\'"), 2131493055, "field \'etImagePort\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own holder.
     */
    protected TestViewHolder<T> createUnbinder(T target) {
        return new TestViewHolder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class TestViewHolder<T extends TestActivity> implements Unbinder {
        private T target;
        View backView;
        View submitView;

        protected TestViewHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            backView.setOnClickListener(null);
            submitView.setOnClickListener(null);
            target.ivBack = null;
            target.tvSubmit = null;
            target.etHost = null;
            target.etHostPort = null;
            target.etImage = null;
            target.etImagePort = null;
            target = null;
        }
    }

    static final class TestBackClickListener extends DebouncingOnClickListener {
        private final TestActivity target;

        TestBackClickListener(TestActivity$$ViewBinder<?> binder, TestActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }

    static final class TestSubmitClickListener extends DebouncingOnClickListener {
        private final TestActivity target;

        TestSubmitClickListener(TestActivity$$ViewBinder<?> binder, TestActivity target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }
}
