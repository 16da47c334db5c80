/*
 * Binds RegulationActivity's back button and content text view, forwards back-button clicks
 * through a debounced listener to target.onClick, and returns an unbinder that clears both fields
 * and that listener.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class RegulationActivity$$ViewBinder<T extends RegulationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    RegulationUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.iv_back, "field 'mBack'");
    // Kept so unbind can remove the listener later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content view needs no listener, so it isn't recorded on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply its own unbinder.
   */
  protected RegulationUnbinder<T> createUnbinder(T target) {
    return new RegulationUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class RegulationUnbinder<T extends RegulationActivity> implements Unbinder {
    private T target;
    View backView;

    protected RegulationUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // A null target marks a finished unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      target.mBack = null;
      target.tvContent = null;
      target = null;
    }
  }
}
