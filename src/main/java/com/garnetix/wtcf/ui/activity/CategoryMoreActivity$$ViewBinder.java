/*
 * Wires a CategoryMoreActivity to its layout. bind looks up each view by id in source and casts it
 * into the matching activity field. It gives the back and reload views a click listener that calls
 * the activity's onClick. Those two views are also stored in the returned unbinder, whose unbind
 * removes the listeners and sets every bound field to null. bind has to run before the activity
 * touches any of these fields.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garnetix.wtcf.R;

public class CategoryMoreActivity$$ViewBinder<T extends CategoryMoreActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    CategoryMoreUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One lookup serves three uses: the field, the unbinder record and the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept in the unbinder so unbind can remove the listener without going through the activity's
    // fields.
    unbinder.backView = view;
    view.setOnClickListener(new CategoryMoreBackClickListener(this, target));
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.rlt_no_net, "field 'rltNoNet'"), R.id.rlt_no_net, "field 'rltNoNet'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'btReload' and method 'onClick'");
    target.btReload = finder.castView(view, R.id.iv_reload, "field 'btReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new CategoryMoreReloadClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder subtype.
   */
  protected CategoryMoreUnbinder<T> createUnbinder(T target) {
    return new CategoryMoreUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class CategoryMoreUnbinder<T extends CategoryMoreActivity> implements Unbinder {
    private T target;
    View backView;
    View reloadView;

    protected CategoryMoreUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      reloadView.setOnClickListener(null);
      target.ivBack = null;
      target.listView = null;
      target.tvTitle = null;
      target.pbLoading = null;
      target.rltNoNet = null;
      target.btReload = null;
      target = null;
    }
  }

  /**
   * Holds the activity and forwards to onClick each click that the debouncing base class lets
   * through; the reload listener below works the same way.
   */
  static final class CategoryMoreBackClickListener extends DebouncingOnClickListener {
    private final CategoryMoreActivity target;

    CategoryMoreBackClickListener(CategoryMoreActivity$$ViewBinder<?> binder,
            CategoryMoreActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class CategoryMoreReloadClickListener extends DebouncingOnClickListener {
    private final CategoryMoreActivity target;

    CategoryMoreReloadClickListener(CategoryMoreActivity$$ViewBinder<?> binder,
            CategoryMoreActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
