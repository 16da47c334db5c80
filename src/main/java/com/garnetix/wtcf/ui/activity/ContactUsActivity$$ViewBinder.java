package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the back, content and map views; back and map are also recorded on the unbinder and given
 * click listeners.
 */
public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ContactUsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.a(source, 2131492949, "field 'ivBack' and method 'onCllick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new ContactUsBackListener(this, target));
    // tvContent has no listener and is not recorded on the unbinder.
    target.tvContent = finder.castView(finder.a(source, 2131492960, "field 'tvContent'"), 2131492960, "field 'tvContent'");
    view = finder.a(source, 2131492981, "field 'ivMap' and method 'onCllick'");
    target.ivMap = finder.castView(view, 2131492981, "field 'ivMap'");
    unbinder.mapView = view;
    view.setOnClickListener(new ContactUsMapListener(this, target));
    return unbinder;
  }

  protected ContactUsActivityUnbinder<T> createUnbinder(T target) {
    return new ContactUsActivityUnbinder<>(target);
  }
}
