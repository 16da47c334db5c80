/*
 * Binds a comment image cell holder's single image field from a cell view by id, and returns an
 * unbinder that nulls it again.
 */
package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class CommItemGvAdapter$ViewHolder$$ViewBinder<T extends CommItemGvAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommItemGvUnbinder<T> unbinder = createUnbinder(target);
    // Fails with an error naming the field if the cell lacks the id or the view is not of the
    // field's type.
    target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field \'image\'"), R.id.image, "field \'image\'");
    return unbinder;
  }

  protected CommItemGvUnbinder<T> createUnbinder(T target) {
    return new CommItemGvUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class CommItemGvUnbinder<T extends CommItemGvAdapter.ViewHolder>
      implements Unbinder {
    /**
     * Cleared by unbind, which marks the binding as released.
     */
    private T target;

    protected CommItemGvUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.image = null;
      target = null;
    }
  }
}
