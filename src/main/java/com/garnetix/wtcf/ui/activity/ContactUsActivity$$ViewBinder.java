/*
 * Binds ContactUsActivity's back image, content text and map image for ButterKnife. The back and
 * map views get debounced listeners that both call onCllick, and the returned unbinder records
 * those two views so unbind can detach them. tvContent only gets a field.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class ContactUsActivity$$ViewBinder<T extends ContactUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ContactUsActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The method name in the error text is spelled exactly as the activity declares it, onCllick.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onCllick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Recorded so unbind can clear the listener on this same view.
    unbinder.backView = view;
    view.setOnClickListener(new ContactUsBackListener(this, target));
    // Display-only view: bound without a record in the unbinder and without a listener.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onCllick'");
    target.ivMap = finder.castView(view, R.id.iv_map, "field 'ivMap'");
    unbinder.mapView = view;
    view.setOnClickListener(new ContactUsMapListener(this, target));
    // The caller keeps this to undo the binding; until then the two listeners keep holding target.
    return unbinder;
  }

  protected ContactUsActivityUnbinder<T> createUnbinder(T target) {
    return new ContactUsActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class ContactUsActivityUnbinder<T extends ContactUsActivity>
      implements Unbinder {
    /**
     * Nulled at the end of unbind; unbind checks this null on entry to detect a second call.
     */
    private T target;
    View backView;
    View mapView;

    protected ContactUsActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Calls setOnClickListener on both recorded views without null checks, relying on bind
      // having completed.
      backView.setOnClickListener(null);
      mapView.setOnClickListener(null);
      target.ivBack = null;
      target.tvContent = null;
      target.ivMap = null;
      target = null;
    }
  }

  /**
   * Forwards back clicks to onCllick. onCllick picks its action by comparing v with ivBack and
   * ivMap, which bind sets before it attaches the listener.
   */
  static final class ContactUsBackListener extends DebouncingOnClickListener {
    private final ContactUsActivity target;

    ContactUsBackListener(ContactUsActivity$$ViewBinder<?> binder, ContactUsActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onCllick(v);
    }
  }

  /**
   * Same forwarding, attached to the map image.
   */
  static final class ContactUsMapListener extends DebouncingOnClickListener {
    private final ContactUsActivity target;

    ContactUsMapListener(ContactUsActivity$$ViewBinder<?> binder, ContactUsActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onCllick(v);
    }
  }
}
