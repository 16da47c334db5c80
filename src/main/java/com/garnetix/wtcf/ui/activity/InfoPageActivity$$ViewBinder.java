/*
 * Connects InfoPageActivity to its layout: bind looks up ten views, stores each in the activity's
 * field, and gives the back and reload images click listeners that call the activity's onClick.
 * The unbinder keeps those two views so unbind can detach the listeners before nulling the fields.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class InfoPageActivity$$ViewBinder<T extends InfoPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InfoPageUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This view serves as both field and click target, so it is kept in a local and also recorded
    // on the unbinder.
    view = finder.findRequiredView(source, R.id.imageview_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.imageview_back, "field 'ivBack'");
    unbinder.backView = view;
    // The listener holds the activity, which stays reachable from the view until unbind clears the
    // listener.
    view.setOnClickListener(new InfoBackClickListener(this, target));
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.textview_title, "field 'tvTitle'"), R.id.textview_title, "field 'tvTitle'");
    target.gallery = finder.castView(finder.findRequiredView(source, R.id.gallery_picture, "field 'gallery'"), R.id.gallery_picture, "field 'gallery'");
    target.tvGalTitle = finder.castView(finder.findRequiredView(source, R.id.textview_gal_title, "field 'tvGalTitle'"), R.id.textview_gal_title, "field 'tvGalTitle'");
    target.lltDotLayout = finder.castView(finder.findRequiredView(source, R.id.layout_dot, "field 'lltDotLayout'"), R.id.layout_dot, "field 'lltDotLayout'");
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.progress_loading, "field 'pbLoading'"), R.id.progress_loading, "field 'pbLoading'");
    target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.relative_no_net, "field 'rltNoNet'"), R.id.relative_no_net, "field 'rltNoNet'");
    // Reload follows the same pattern as back; both route to one onClick, which compares the
    // clicked view with ivBack and ivReload.
    view = finder.findRequiredView(source, R.id.imageview_reloading, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, R.id.imageview_reloading, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new InfoReloadClickListener(this, target));
    target.scrollMain = finder.castView(finder.findRequiredView(source, R.id.scroll_main, "field 'scrollMain'"), R.id.scroll_main, "field 'scrollMain'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.textview_content, "field 'tvContent'"), R.id.textview_content, "field 'tvContent'");
    return unbinder;
  }

  protected InfoPageUnbinder<T> createUnbinder(T target) {
    return new InfoPageUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class InfoPageUnbinder<T extends InfoPageActivity> implements Unbinder {
    private T target;
    /**
     * These are the views whose click listeners bind set, kept here because the activity's fields
     * are nulled separately.
     */
    View backView;
    View reloadView;

    protected InfoPageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      reloadView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.gallery = null;
      target.tvGalTitle = null;
      target.lltDotLayout = null;
      target.pbLoading = null;
      target.rltNoNet = null;
      target.ivReload = null;
      target.scrollMain = null;
      target.tvContent = null;
      target = null;
    }
  }

  /**
   * Debounced click handler for the back image. DebouncingOnClickListener calls doClick only for
   * clicks it does not filter out, and doClick forwards them to the activity.
   */
  static final class InfoBackClickListener extends DebouncingOnClickListener {
    private final InfoPageActivity target;

    InfoBackClickListener(InfoPageActivity$$ViewBinder<?> binder, InfoPageActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards debounced reload clicks to the same onClick, where ivReload selects the retry branch.
   */
  static final class InfoReloadClickListener extends DebouncingOnClickListener {
    private final InfoPageActivity target;

    InfoReloadClickListener(InfoPageActivity$$ViewBinder<?> binder, InfoPageActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
