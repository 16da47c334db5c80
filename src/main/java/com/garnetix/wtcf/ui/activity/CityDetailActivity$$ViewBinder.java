/*
 * Wires a CityDetailActivity to its layout. bind fills twelve activity fields by looking up each
 * id in source and casting the view. It hooks the back, detail and reload views to listeners that
 * call the activity's onClick. Those three views are recorded in the returned unbinder, whose
 * unbind detaches their listeners and sets all twelve fields to null. bind must run before the
 * activity reads any of these fields.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.garnetix.wtcf.R;

public class CityDetailActivity$$ViewBinder<T extends CityDetailActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    CityDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back, detail and reload views each get one lookup, which feeds the field, the unbinder
    // record and a new listener, in that order.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new CityDetailBackClickListener(this, target));
    target.gallery = finder.castView(finder.findRequiredView(source, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'");
    target.lltDotView = finder.castView(finder.findRequiredView(source, R.id.lltDotView, "field 'lltDotView'"), R.id.lltDotView, "field 'lltDotView'");
    target.tvTitel = finder.castView(finder.findRequiredView(source, R.id.tv_titel, "field 'tvTitel'"), R.id.tv_titel, "field 'tvTitel'");
    target.tvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
    target.lvCategory = finder.castView(finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
    // Follows the same pattern as the back button: this view gets a field and a click listener,
    // and is recorded as detailView.
    view = finder.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = finder.castView(view, R.id.iv_detail, "field 'ivDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new CityDetailDetailClickListener(this, target));
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.scrollMain = finder.castView(finder.findRequiredView(source, R.id.scroll_main, "field 'scrollMain'"), R.id.scroll_main, "field 'scrollMain'");
    target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.rlt_no_net, "field 'rltNoNet'"), R.id.rlt_no_net, "field 'rltNoNet'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new CityDetailReloadClickListener(this, target));
    target.tvDecLabel = finder.castView(finder.findRequiredView(source, R.id.tv_dec_label, "field 'tvDecLabel'"), R.id.tv_dec_label, "field 'tvDecLabel'");
    return unbinder;
  }

  /**
   * A protected factory so that a subclass binder can return its own unbinder subtype.
   */
  protected CityDetailUnbinder<T> createUnbinder(T target) {
    return new CityDetailUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class CityDetailUnbinder<T extends CityDetailActivity> implements Unbinder {
    /**
     * Kept until unbind so that unbind can set the activity's fields to null.
     */
    private T target;
    /**
     * These views are recorded during bind. unbind dereferences them directly, so it must only be
     * called on an unbinder returned from bind.
     */
    View backView;
    View detailView;
    View reloadView;

    protected CityDetailUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The listeners are removed before the fields are cleared, so the views stop calling into
      // the activity.
      backView.setOnClickListener(null);
      detailView.setOnClickListener(null);
      reloadView.setOnClickListener(null);
      target.ivBack = null;
      target.gallery = null;
      target.lltDotView = null;
      target.tvTitel = null;
      target.tvDec = null;
      target.lvCategory = null;
      target.ivDetail = null;
      target.pbLoading = null;
      target.scrollMain = null;
      target.rltNoNet = null;
      target.ivReload = null;
      target.tvDecLabel = null;
      target = null;
    }
  }

  /**
   * Holds the activity and forwards to onClick each click that the debouncing base class lets
   * through; onClick tells the views apart by comparing v with its fields.
   */
  static final class CityDetailBackClickListener extends DebouncingOnClickListener {
    private final CityDetailActivity target;

    CityDetailBackClickListener(CityDetailActivity$$ViewBinder<?> binder,
            CityDetailActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards to the same onClick as the other two listeners; the activity acts when v is ivDetail.
   */
  static final class CityDetailDetailClickListener extends DebouncingOnClickListener {
    private final CityDetailActivity target;

    CityDetailDetailClickListener(CityDetailActivity$$ViewBinder<?> binder,
            CityDetailActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * The reload listener; onClick matches it against ivReload and sends the city request again.
   */
  static final class CityDetailReloadClickListener extends DebouncingOnClickListener {
    private final CityDetailActivity target;

    CityDetailReloadClickListener(CityDetailActivity$$ViewBinder<?> binder,
            CityDetailActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
