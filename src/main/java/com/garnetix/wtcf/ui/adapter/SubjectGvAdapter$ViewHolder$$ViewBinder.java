/*
 * Finds the image and title views of a topic-grid cell by id, casts them and stores them in the
 * holder. It then returns an unbinder whose single unbind call nulls both fields and releases the
 * holder.
 */
package com.garnetix.wtcf.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class SubjectGvAdapter$ViewHolder$$ViewBinder<T extends SubjectGvAdapter.ViewHolder> implements ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from the protected factory below, so a subclass can replace it.
    SubjectGvUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    // The cast fails if the view with that id is not of the field's declared type.
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    return unbinder;
  }

  protected SubjectGvUnbinder<T> createUnbinder(T target) {
    return new SubjectGvUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class SubjectGvUnbinder<T extends SubjectGvAdapter.ViewHolder>
      implements Unbinder {
    private T target;

    protected SubjectGvUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.imageView = null;
      target.textView = null;
      target = null;
    }
  }
}
