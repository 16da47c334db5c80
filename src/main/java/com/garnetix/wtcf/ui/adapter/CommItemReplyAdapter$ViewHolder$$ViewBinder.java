/*
 * Binds a reply row holder's name and content text fields from a row view by id, and returns an
 * unbinder that sets both back to null.
 */
package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class CommItemReplyAdapter$ViewHolder$$ViewBinder<T extends CommItemReplyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommItemReplyUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with an error naming the field if the row has no view with that id or the
    // view's type differs, so the reply layout needs both ids.
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field \'tvName\'"), R.id.tv_name, "field \'tvName\'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field \'tvContent\'"), R.id.tv_content, "field \'tvContent\'");
    return unbinder;
  }

  protected CommItemReplyUnbinder<T> createUnbinder(T target) {
    return new CommItemReplyUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class CommItemReplyUnbinder<T extends CommItemReplyAdapter.ViewHolder>
      implements Unbinder {
    /**
     * Null after unbind, which is how a second call is caught.
     */
    private T target;

    protected CommItemReplyUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tvName = null;
      target.tvContent = null;
      target = null;
    }
  }
}
