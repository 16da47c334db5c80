/*
 * Binds EventDetailActivity's gallery, dot layout, back image and two text views for ButterKnife.
 * Only the back image gets a debounced listener, which calls onClick. The returned unbinder
 * records that one view so unbind can detach it and null all five fields.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class EventDetailActivity$$ViewBinder<T extends EventDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    EventDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    // Display-only views bound before the back button; the order only decides which missing id
    // fails bind first.
    target.gallery = finder.castView(finder.findRequiredView(source, R.id.iv_card_img, "field 'gallery'"), R.id.iv_card_img, "field 'gallery'");
    target.dotLayout = finder.castView(finder.findRequiredView(source, R.id.llt_dot_layout, "field 'dotLayout'"), R.id.llt_dot_layout, "field 'dotLayout'");
    // Holds the found back view across the cast, the unbinder record and the listener hook.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Recorded so unbind can clear the listener on this same view.
    unbinder.backView = view;
    // The listener is attached after the field is set, so onClick can already compare v with
    // ivBack.
    view.setOnClickListener(new EventDetailBackListener(this, target));
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_event_content, "field 'tvContent'"), R.id.tv_event_content, "field 'tvContent'");
    target.tvEventTitle = finder.castView(finder.findRequiredView(source, R.id.tv_event_title, "field 'tvEventTitle'"), R.id.tv_event_title, "field 'tvEventTitle'");
    // The caller keeps this to undo the binding; until then the back listener keeps holding
    // target.
    return unbinder;
  }

  protected EventDetailActivityUnbinder<T> createUnbinder(T target) {
    return new EventDetailActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class EventDetailActivityUnbinder<T extends EventDetailActivity>
      implements Unbinder {
    /**
     * Nulled at the end of unbind, which makes a second unbind fail the check on entry.
     */
    private T target;
    View backView;

    protected EventDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Called on the recorded view without a null check, so it relies on bind having reached the
      // back button.
      backView.setOnClickListener(null);
      target.gallery = null;
      target.dotLayout = null;
      target.ivBack = null;
      target.tvContent = null;
      target.tvEventTitle = null;
      target = null;
    }
  }

  /**
   * Forwards back-button clicks to onClick with the clicked view, after DebouncingOnClickListener
   * has dropped clicks that come too quickly after one just handled.
   */
  static final class EventDetailBackListener extends DebouncingOnClickListener {
    private final EventDetailActivity target;

    EventDetailBackListener(EventDetailActivity$$ViewBinder<?> binder, EventDetailActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
