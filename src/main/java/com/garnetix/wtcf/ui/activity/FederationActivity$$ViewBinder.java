package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * All six views are both fields and click targets; each is recorded on the unbinder and given its
 * own listener class.
 */
public class FederationActivity$$ViewBinder<T extends FederationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FederationActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each clickable view goes through lookup, cast into the field, record on the unbinder, then
    // set listener, and a new one needs all four steps plus a matching unbinder field.
    view = finder.a(source, 2131492949, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new FederationBackListener(this, target));
    view = finder.a(source, 2131492993, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = finder.castView(view, 2131492993, "field 'tvDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new FederationDetailListener(this, target));
    view = finder.a(source, 2131492994, "field 'rltRegulations' and method 'onClick'");
    target.rltRegulations = finder.castView(view, 2131492994, "field 'rltRegulations'");
    unbinder.regulationsView = view;
    view.setOnClickListener(new FederationRegulationsListener(this, target));
    view = finder.a(source, 2131492998, "field 'rltEvent' and method 'onClick'");
    target.rltEvent = finder.castView(view, 2131492998, "field 'rltEvent'");
    unbinder.eventView = view;
    view.setOnClickListener(new FederationEventListener(this, target));
    view = finder.a(source, 2131493000, "field 'rltXiangshan' and method 'onClick'");
    target.rltXiangshan = finder.castView(view, 2131493000, "field 'rltXiangshan'");
    unbinder.xiangshanView = view;
    view.setOnClickListener(new FederationXiangshanListener(this, target));
    view = finder.a(source, 2131493002, "field 'rltContact' and method 'onClick'");
    target.rltContact = finder.castView(view, 2131493002, "field 'rltContact'");
    unbinder.contactView = view;
    view.setOnClickListener(new FederationContactListener(this, target));
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own unbinder.
   */
  protected FederationActivityUnbinder<T> createUnbinder(T target) {
    return new FederationActivityUnbinder<>(target);
  }
}
