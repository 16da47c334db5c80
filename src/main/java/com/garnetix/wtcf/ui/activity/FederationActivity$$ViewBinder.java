/*
 * Binds FederationActivity's six clickable views for ButterKnife: the back image, the detail text
 * and four rows (regulations, event, xiangshan, contact). Each view is cast into its field and
 * given a debounced listener that calls onClick, where v decides the action. The returned unbinder
 * records all six views so unbind can detach every listener and null every field. There are no
 * display-only views here.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class FederationActivity$$ViewBinder<T extends FederationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each view can be recorded in it as it is found.
    FederationActivityUnbinder<T> unbinder = createUnbinder(target);
    // Reused for all six views: it holds each found view across the cast, the record and the
    // listener hook.
    View view;
    // The description names the field and the onClick method; it only appears in the error
    // ButterKnife raises for a missing id or a wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Recorded so unbind can clear the listener on this same view.
    unbinder.backView = view;
    view.setOnClickListener(new FederationBackListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    // The detail text is found and cast like the images; castView only checks that the view fits
    // the field's type.
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new FederationDetailListener(this, target));
    // The four rows follow the same steps: find, cast into the field, record, then attach the
    // listener.
    view = finder.findRequiredView(source, R.id.rlt_regulations, "field 'rltRegulations' and method 'onClick'");
    target.rltRegulations = finder.castView(view, R.id.rlt_regulations, "field 'rltRegulations'");
    unbinder.regulationsView = view;
    view.setOnClickListener(new FederationRegulationsListener(this, target));
    view = finder.findRequiredView(source, R.id.rlt_event, "field 'rltEvent' and method 'onClick'");
    target.rltEvent = finder.castView(view, R.id.rlt_event, "field 'rltEvent'");
    unbinder.eventView = view;
    view.setOnClickListener(new FederationEventListener(this, target));
    view = finder.findRequiredView(source, R.id.rlt_xiangshan, "field 'rltXiangshan' and method 'onClick'");
    target.rltXiangshan = finder.castView(view, R.id.rlt_xiangshan, "field 'rltXiangshan'");
    unbinder.xiangshanView = view;
    view.setOnClickListener(new FederationXiangshanListener(this, target));
    view = finder.findRequiredView(source, R.id.rlt_contact, "field 'rltContact' and method 'onClick'");
    target.rltContact = finder.castView(view, R.id.rlt_contact, "field 'rltContact'");
    unbinder.contactView = view;
    view.setOnClickListener(new FederationContactListener(this, target));
    // The caller keeps this to undo the binding; until then all six listeners hold target.
    return unbinder;
  }

  /**
   * The hook a subclass binder can override to supply its own unbinder type.
   */
  protected FederationActivityUnbinder<T> createUnbinder(T target) {
    return new FederationActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class FederationActivityUnbinder<T extends FederationActivity>
      implements Unbinder {
    /**
     * Nulled at the end of unbind; a second call finds it null and throws.
     */
    private T target;
    /**
     * Package-private so bind can fill them directly. unbind uses all six without null checks,
     * relying on bind having completed.
     */
    View backView;
    View detailView;
    View regulationsView;
    View eventView;
    View xiangshanView;
    View contactView;

    protected FederationActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are detached before the fields are nulled, so no click can reach onClick with
      // its comparison fields already null.
      backView.setOnClickListener(null);
      detailView.setOnClickListener(null);
      regulationsView.setOnClickListener(null);
      eventView.setOnClickListener(null);
      xiangshanView.setOnClickListener(null);
      contactView.setOnClickListener(null);
      target.ivBack = null;
      target.tvDetail = null;
      target.rltRegulations = null;
      target.rltEvent = null;
      target.rltXiangshan = null;
      target.rltContact = null;
      target = null;
    }
  }

  /**
   * Forwards a click to onClick with the clicked view, after DebouncingOnClickListener has dropped
   * clicks that come too quickly after one just handled. All six listener classes differ only in
   * name; the action is chosen from v.
   */
  static final class FederationBackListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationBackListener(FederationActivity$$ViewBinder<?> binder, FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Attached to the detail text in bind.
   */
  static final class FederationDetailListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationDetailListener(FederationActivity$$ViewBinder<?> binder, FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Attached to the regulations row in bind.
   */
  static final class FederationRegulationsListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationRegulationsListener(FederationActivity$$ViewBinder<?> binder,
            FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Attached to the event row in bind.
   */
  static final class FederationEventListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationEventListener(FederationActivity$$ViewBinder<?> binder, FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Attached to the xiangshan row in bind.
   */
  static final class FederationXiangshanListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationXiangshanListener(FederationActivity$$ViewBinder<?> binder,
            FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Attached to the contact row in bind; like the others, it keeps target and not the binder.
   */
  static final class FederationContactListener extends DebouncingOnClickListener {
    private final FederationActivity target;

    FederationContactListener(FederationActivity$$ViewBinder<?> binder, FederationActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
