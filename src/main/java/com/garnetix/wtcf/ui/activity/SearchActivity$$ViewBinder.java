package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds the search screen's views. Back, the search button, clear and the content area route
 * debounced clicks to onClick, and the unbinder keeps those four views.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    SearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131492949, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id must stay equal to the one in tvTitle's @BindView annotation.
    view = finder.findRequiredView(source, 2131492954, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131492954, "field 'tvTitle'");
    // findRequiredView throws when the layout has no view with this id.
    view = finder.findRequiredView(source, 2131493033, "field 'tvInputor'");
    target.tvInputor = finder.castView(view, 2131493033, "field 'tvInputor'");
    view = finder.findRequiredView(source, 2131493030, "field 'lltSearchBt' and method 'onClick'");
    target.lltSearchBt = finder.castView(view, 2131493030, "field 'lltSearchBt'");
    unbinder.searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493036, "field 'tvNoResult'");
    target.tvNoResult = finder.castView(view, 2131493036, "field 'tvNoResult'");
    view = finder.findRequiredView(source, 2131493038, "field 'lvResult'");
    target.lvResult = finder.castView(view, 2131493038, "field 'lvResult'");
    view = finder.findRequiredView(source, 2131493037, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, 2131493037, "field 'tvClear'");
    unbinder.clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493035, "field 'tvContentLabel'");
    target.tvContentLabel = finder.castView(view, 2131493035, "field 'tvContentLabel'");
    // The content area is clickable so that a tap can hide the keyboard.
    view = finder.findRequiredView(source, 2131493034, "field 'rltContent' and method 'onClick'");
    target.rltContent = finder.castView(view, 2131493034, "field 'rltContent'");
    unbinder.contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected SearchUnbinder<T> createUnbinder(T target) {
    return new SearchUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class SearchUnbinder<T extends SearchActivity> implements Unbinder {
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
