/*
 * Binds GuidenceActivity.viewPager to the view with id view_vp_guidence and returns an unbinder
 * that nulls it again. bind creates the unbinder first and then sets the field. The unbinder holds
 * the target only until its single unbind call.
 */
package com.garnetix.wtcf.ui.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class GuidenceActivity$$ViewBinder<T extends GuidenceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GuidenceUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if source has no view with this id, and the quoted field name goes
    // into that error; castView then casts the view to the field's type.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_vp_guidence, "field 'viewPager'"), R.id.view_vp_guidence, "field 'viewPager'");
    return unbinder;
  }

  protected GuidenceUnbinder<T> createUnbinder(T target) {
    return new GuidenceUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class GuidenceUnbinder<T extends GuidenceActivity> implements Unbinder {
    private T target;

    protected GuidenceUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.viewPager = null;
      target = null;
    }
  }
}
