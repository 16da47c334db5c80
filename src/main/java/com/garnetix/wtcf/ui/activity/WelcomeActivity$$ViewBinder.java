/*
 * Looks up the welcome screen's root layout in a source by id, casts it and stores it on the
 * activity's rltMian field. It then returns an unbinder that clears that field again, so each bind
 * is meant to be paired with one unbind.
 */
package com.garnetix.wtcf.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookup, so the instance returned always holds this same
    // target.
    WelcomeUnbinder<T> unbinder = createUnbinder(target);
    target.rltMian = finder.castView(finder.findRequiredView(source, R.id.rltMian, "field \'rltMian\'"), R.id.rltMian, "field \'rltMian\'");
    return unbinder;
  }

  protected WelcomeUnbinder<T> createUnbinder(T target) {
    return new WelcomeUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class WelcomeUnbinder<T extends WelcomeActivity> implements Unbinder {
    private T target;

    protected WelcomeUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rltMian = null;
      target = null;
    }
  }
}
