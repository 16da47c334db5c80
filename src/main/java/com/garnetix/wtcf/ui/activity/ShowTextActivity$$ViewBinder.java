/*
 * Binds ShowTextActivity's back button, title and detail text views and returns an unbinder to
 * clear them. Only the back button gets a debounced click listener that forwards to
 * target.onClick, and only it is recorded on the unbinder; the two text views are just located and
 * cast. unbind removes that listener, nulls all three fields and then its own target, so a second
 * unbind throws.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class ShowTextActivity$$ViewBinder<T extends ShowTextActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    ShowTextUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Recorded so unbind can detach the listener.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_text_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_text_detail, "field 'tvDetail'");
    return unbinder;
  }

  /**
   * Overridable hook that returns the unbinder.
   */
  protected ShowTextUnbinder<T> createUnbinder(T target) {
    return new ShowTextUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class ShowTextUnbinder<T extends ShowTextActivity> implements Unbinder {
    private T target;
    View backView;

    protected ShowTextUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.tvDetail = null;
      target = null;
    }
  }
}
