/*
 * Binds the two views of an image slide page holder. It looks up required views by id in the
 * source, assigns them to the holder's image and progress fields, and returns an unbinder that can
 * clear them later.
 */
package com.garnetix.wtcf.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import uk.co.senab.photoview.PhotoView;

import com.garnetix.wtcf.R;

public class ImageSlideView$PageViewHolder$$ViewBinder<T extends ImageSlideView.PageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ImageSlidePageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and Butter Knife puts it in the error it throws when
    // the view is missing.
    view = finder.findRequiredView(source, R.id.pv_image, "field 'image'");
    // castView turns the found view into the field's type, PhotoView.
    target.image = finder.castView(view, R.id.pv_image, "field 'image'");
    // progress is a plain View, so no cast step is needed.
    target.progress = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    return unbinder;
  }

  /**
   * bind always returns what this method returns, so a subclass can supply its own unbinder here.
   */
  protected ImageSlidePageUnbinder<T> createUnbinder(T target) {
    return new ImageSlidePageUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class ImageSlidePageUnbinder<T extends ImageSlideView.PageViewHolder>
      implements Unbinder {
    private T target;

    protected ImageSlidePageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.image = null;
      target.progress = null;
      // Dropping the reference also stops the unbinder from holding on to the holder.
      target = null;
    }
  }
}
