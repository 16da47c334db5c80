/*
 * Fills a category list row holder's image, title and description fields from a row view by id,
 * and returns an unbinder that nulls those three fields again.
 */
package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class CategoryListAdapter$ViewHolder$$ViewBinder<T extends CategoryListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CategoryListUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with an error naming the field if the id is missing from the row or the
    // view has a different type, so the row layout must hold all three ids.
    target.image = finder.castView(finder.findRequiredView(source, R.id.iv_category_image, "field \'image\'"), R.id.iv_category_image, "field \'image\'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_category_title, "field \'tvTitle\'"), R.id.tv_category_title, "field \'tvTitle\'");
    target.tvDec = finder.castView(finder.findRequiredView(source, R.id.tv_category_dec, "field \'tvDec\'"), R.id.tv_category_dec, "field \'tvDec\'");
    return unbinder;
  }

  protected CategoryListUnbinder<T> createUnbinder(T target) {
    return new CategoryListUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class CategoryListUnbinder<T extends CategoryListAdapter.ViewHolder>
      implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private T target;

    protected CategoryListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.image = null;
      target.tvTitle = null;
      target.tvDec = null;
      target = null;
    }
  }
}
