package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the single required image view of a grid cell.
 */
public class CommItemGvAdapter$ViewHolder$$ViewBinder<T extends CommItemGvAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CommItemGvUnbinder<T> unbinder = createUnbinder(target);
    target.image = finder.castView(finder.findRequiredView(source, 2131492905, "field \'image\'"), 2131492905, "field \'image\'");
    return unbinder;
  }

  protected CommItemGvUnbinder<T> createUnbinder(T target) {
    return new CommItemGvUnbinder<>(target);
  }
}
