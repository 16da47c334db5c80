/*
 * Wires TestActivity's views by id. bind finds each required view, casts it into the activity's
 * field, and gives the back and submit views debounced click listeners that call the activity's
 * onClick. The unbinder records those two views so unbind can remove their listeners and null
 * every bound field. bind must run before unbind, and unbind works only once.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Binds TestActivity's views by id. Only ivBack and tvSubmit get click listeners, and only they
 * are kept on the returned unbinder.
 */
public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded as they are bound.
        TestUnbinder<T> unbinder = createUnbinder(target);
        // The description names both the field and the method, so a missing view can be reported
        // together with what needed it.
        View view = finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onClick\'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        unbinder.backView = view;
        // The listener keeps only the activity and forwards each click to its onClick.
        view.setOnClickListener(new TestBackClickListener(this, target));
        View submitView = finder.findRequiredView(source, R.id.tv_submit, "field \'tvSubmit\' and method \'onClick\'");
        target.tvSubmit = finder.castView(submitView, R.id.tv_submit, "field \'tvSubmit\'");
        unbinder.submitView = submitView;
        submitView.setOnClickListener(new TestSubmitClickListener(this, target));
        // The four text fields get no listener, so the unbinder only has to null them.
        target.etHost = finder.castView(finder.findRequiredView(source, R.id.et_host, "field \'etHost\'"), R.id.et_host, "field \'etHost\'");
        target.etHostPort = finder.castView(finder.findRequiredView(source, R.id.et_host_port, "field \'etHostPort\'"), R.id.et_host_port, "field \'etHostPort\'");
        target.etImage = finder.castView(finder.findRequiredView(source, R.id.et_image, "field \'etImage\'"), R.id.et_image, "field \'etImage\'");
        target.etImagePort = finder.castView(finder.findRequiredView(source, R.id.et_image_port, "field \'etImagePort\'"), R.id.et_image_port, "field \'etImagePort\'");
        return unbinder;
    }

    /**
     * Kept protected so a subclass can supply its own unbinder.
     */
    protected TestUnbinder<T> createUnbinder(T target) {
        return new TestUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class TestUnbinder<T extends TestActivity> implements Unbinder {
        /**
         * This stays non-null from construction until unbind, and null marks the bindings as
         * cleared.
         */
        private T target;
        View backView;
        View submitView;

        protected TestUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Listeners are removed through the views saved by bind before the fields are nulled.
            backView.setOnClickListener(null);
            submitView.setOnClickListener(null);
            target.ivBack = null;
            target.tvSubmit = null;
            target.etHost = null;
            target.etHostPort = null;
            target.etImage = null;
            target.etImagePort = null;
            // Clearing target is what makes a second unbind reach the exception.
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
            // Both listeners call the same onClick, which compares the view with ivBack and
            // tvSubmit to choose the action.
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
