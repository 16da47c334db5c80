package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds tvTitle, tvMore, viewPager and ivIndicator. All four are required views, and a missing one
 * fails the bind.
 */
public class CityCategoryAdapter$ViewHolder$$ViewBinder<T extends CityCategoryAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CityCategoryUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle = finder.castView(finder.findRequiredView(source, 2131493076, "field \'tvTitle\'"), 2131493076, "field \'tvTitle\'");
    target.tvMore = finder.castView(finder.findRequiredView(source, 2131493077, "field \'tvMore\'"), 2131493077, "field \'tvMore\'");
    target.viewPager = finder.castView(finder.findRequiredView(source, 2131493078, "field \'viewPager\'"), 2131493078, "field \'viewPager\'");
    target.ivIndicator = finder.castView(finder.findRequiredView(source, 2131493079, "field \'ivIndicator\'"), 2131493079, "field \'ivIndicator\'");
    return unbinder;
  }

  protected CityCategoryUnbinder<T> createUnbinder(T target) {
    return new CityCategoryUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class CityCategoryUnbinder<T extends CityCategoryAdapter$ViewHolder>
      implements Unbinder {
    private T target;

    protected CityCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.tvMore = null;
      target.viewPager = null;
      target.ivIndicator = null;
      target = null;
    }
  }
}
