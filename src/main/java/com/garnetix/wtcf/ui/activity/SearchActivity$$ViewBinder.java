/*
 * Binds SearchActivity's nine view fields to its layout and returns an unbinder that undoes them.
 * For the back button, search button, clear text and content area, bind also records the view on
 * the unbinder. It attaches to each of those four a debounced listener that forwards the click to
 * target.onClick, which tells them apart by view; the other views are only located and cast.
 * unbind removes those four listeners, nulls every field and nulls its own target, so calling it
 * twice throws.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Made before the lookups so each clickable view can be stored on it right away.
    SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails here with the description in the message, before any later field is set.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_inputor, "field 'tvInputor'");
    target.tvInputor = finder.castView(view, R.id.tv_inputor, "field 'tvInputor'");
    // Same pattern as the back button: store the view on the unbinder, then attach a listener that
    // forwards to onClick.
    view = finder.findRequiredView(source, R.id.llt_search_bt, "field 'lltSearchBt' and method 'onClick'");
    target.lltSearchBt = finder.castView(view, R.id.llt_search_bt, "field 'lltSearchBt'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_result, "field 'tvNoResult'");
    target.tvNoResult = finder.castView(view, R.id.tv_no_result, "field 'tvNoResult'");
    view = finder.findRequiredView(source, R.id.lv_result, "field 'lvResult'");
    target.lvResult = finder.castView(view, R.id.lv_result, "field 'lvResult'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content_label, "field 'tvContentLabel'");
    target.tvContentLabel = finder.castView(view, R.id.tv_content_label, "field 'tvContentLabel'");
    // The content area gets a listener too; SearchActivity uses that click to hide the keyboard.
    view = finder.findRequiredView(source, R.id.rlt_content, "field 'rltContent' and method 'onClick'");
    target.rltContent = finder.castView(view, R.id.rlt_content, "field 'rltContent'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for a subclass binder.
   */
  protected SearchUnbinder<T> createUnbinder(T target) {
    return new SearchUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class SearchUnbinder<T extends SearchActivity> implements Unbinder {
    /**
     * Set to null once unbind has run.
     */
    private T target;
    View backView;
    View searchButtonView;
    View clearView;
    View contentView;

    protected SearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      // Guards against a second unbind, which would otherwise dereference the cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      searchButtonView.setOnClickListener(null);
      clearView.setOnClickListener(null);
      contentView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      target.tvInputor = null;
      target.lltSearchBt = null;
      target.tvNoResult = null;
      target.lvResult = null;
      target.tvClear = null;
      target.tvContentLabel = null;
      target.rltContent = null;
      target = null;
    }
  }
}
