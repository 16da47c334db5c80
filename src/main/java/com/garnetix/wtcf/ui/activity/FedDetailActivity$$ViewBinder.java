/*
 * Binds FedDetailActivity's back image and content text for ButterKnife. The back image gets a
 * debounced listener that calls onClick, and the returned unbinder records that view so unbind can
 * detach its listener and null both fields.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class FedDetailActivity$$ViewBinder<T extends FedDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FedDetailActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description only appears in the error ButterKnife raises when the id is absent or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Recorded so unbind can clear the listener on this same view.
    unbinder.backView = view;
    view.setOnClickListener(new FedDetailBackListener(this, target));
    // Display-only view: a field only, with no record and no listener.
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    return unbinder;
  }

  protected FedDetailActivityUnbinder<T> createUnbinder(T target) {
    return new FedDetailActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class FedDetailActivityUnbinder<T extends FedDetailActivity>
      implements Unbinder {
    /**
     * Nulled at the end of unbind; a second call finds it null and throws.
     */
    private T target;
    View backView;

    protected FedDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.tvContent = null;
      target = null;
    }
  }

  /**
   * Forwards back clicks to onClick, where v is compared with ivBack, which is set before the
   * listener is attached.
   */
  static final class FedDetailBackListener extends DebouncingOnClickListener {
    private final FedDetailActivity target;

    FedDetailBackListener(FedDetailActivity$$ViewBinder<?> binder, FedDetailActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
