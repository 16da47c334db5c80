/*
 * Binds the two ImageViewPagerActivity fields, vpContain and slideView, from the activity's layout
 * and returns an unbinder that nulls both. Each lookup throws if its id is absent, so a layout
 * missing either view fails at bind time.
 */
package com.garnetix.wtcf.ui.activity;


import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class ImageViewPagerActivity$$ViewBinder<T extends ImageViewPagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ImageViewPagerUnbinder<T> unbinder = createUnbinder(target);
    target.vpContain = finder.castView(finder.findRequiredView(source, R.id.viewpager_contain, "field 'vpContain'"), R.id.viewpager_contain, "field 'vpContain'");
    // castView casts to the field's type, ImageSlideView, so the view with this id must be one.
    target.slideView = finder.castView(finder.findRequiredView(source, R.id.viewpager_slide, "field 'slideView'"), R.id.viewpager_slide, "field 'slideView'");
    return unbinder;
  }

  protected ImageViewPagerUnbinder<T> createUnbinder(T target) {
    return new ImageViewPagerUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class ImageViewPagerUnbinder<T extends ImageViewPagerActivity>
      implements Unbinder {
    private T target;

    protected ImageViewPagerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Nulling target at the end of unbind is what makes this check fire on a repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.vpContain = null;
      target.slideView = null;
      target = null;
    }
  }
}
