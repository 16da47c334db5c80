/*
 * Fills a city category row holder's title, more link, pager and indicator fields from a row view
 * by id, and returns an unbinder that clears all four.
 */
package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class CityCategoryAdapter$ViewHolder$$ViewBinder<T extends CityCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CityCategoryUnbinder<T> unbinder = createUnbinder(target);
    // Each required lookup fails with an error naming the field when the id is absent or the
    // view's type differs from the field's, so the row layout must contain all four ids.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_city_category_title, "field \'tvTitle\'"), R.id.tv_city_category_title, "field \'tvTitle\'");
    target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field \'tvMore\'"), R.id.tv_more, "field \'tvMore\'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field \'viewPager\'"), R.id.viewPager, "field \'viewPager\'");
    target.ivIndicator = finder.castView(finder.findRequiredView(source, R.id.iv_indicator, "field \'ivIndicator\'"), R.id.iv_indicator, "field \'ivIndicator\'");
    return unbinder;
  }

  /**
   * Protected so a subclass can hand back its own unbinder; bind returns whatever this yields.
   */
  protected CityCategoryUnbinder<T> createUnbinder(T target) {
    return new CityCategoryUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class CityCategoryUnbinder<T extends CityCategoryAdapter.ViewHolder>
      implements Unbinder {
    /**
     * Nulled by unbind to mark the binding as cleared.
     */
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
