package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds back and content; only back is clickable and recorded on the unbinder.
 */
public class FedDetailActivity$$ViewBinder<T extends FedDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FedDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, 2131492949, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new FedDetailBackListener(this, target));
    // tvContent is looked up and cast with the same id, and gets no listener.
    target.tvContent = finder.castView(finder.a(source, 2131492960, "field 'tvContent'"), 2131492960, "field 'tvContent'");
    return unbinder;
  }

  protected FedDetailActivityUnbinder<T> createUnbinder(T target) {
    return new FedDetailActivityUnbinder<>(target);
  }
}
