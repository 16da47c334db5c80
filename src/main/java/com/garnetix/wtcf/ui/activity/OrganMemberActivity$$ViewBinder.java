package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds every field of OrganMemberActivity to its view. It routes back, search and reload clicks
 * to onClick, and the unbinder keeps those three views.
 */
public class OrganMemberActivity$$ViewBinder<T extends OrganMemberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    OrganMemberUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the layout, so each id here must exist in
    // the activity's content view.
    view = finder.findRequiredView(source, 2131492949, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131492971, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, 2131492971, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131493141, "field 'sideBar'");
    target.sideBar = finder.castView(view, 2131493141, "field 'sideBar'");
    view = finder.findRequiredView(source, 2131492980, "field 'tvShowChar'");
    target.tvShowChar = finder.castView(view, 2131492980, "field 'tvShowChar'");
    view = finder.findRequiredView(source, 2131492978, "field 'gridView'");
    target.gridView = finder.castView(view, 2131492978, "field 'gridView'");
    view = finder.findRequiredView(source, 2131492975, "field 'myGallery'");
    target.myGallery = finder.castView(view, 2131492975, "field 'myGallery'");
    view = finder.findRequiredView(source, 2131492976, "field 'lltDotView'");
    target.lltDotView = finder.castView(view, 2131492976, "field 'lltDotView'");
    // This id must stay equal to the one in tvTitle's @BindView annotation.
    view = finder.findRequiredView(source, 2131492972, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131492972, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131492953, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, 2131492953, "field 'pbLoading'");
    view = finder.findRequiredView(source, 2131492973, "field 'rltMain'");
    target.rltMain = finder.castView(view, 2131492973, "field 'rltMain'");
    view = finder.findRequiredView(source, 2131492952, "field 'rltNoNet'");
    target.rltNoNet = finder.castView(view, 2131492952, "field 'rltNoNet'");
    view = finder.findRequiredView(source, 2131493118, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, 2131493118, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected OrganMemberUnbinder<T> createUnbinder(T target) {
    return new OrganMemberUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class OrganMemberUnbinder<T extends OrganMemberActivity> implements Unbinder {
    private T target;
    View backView;
    View searchView;
    View reloadView;

    protected OrganMemberUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      backView.setOnClickListener(null);
      searchView.setOnClickListener(null);
      reloadView.setOnClickListener(null);
      target.ivBack = null;
      target.ivSearch = null;
      target.sideBar = null;
      target.tvShowChar = null;
      target.gridView = null;
      target.myGallery = null;
      target.lltDotView = null;
      target.tvTitle = null;
      target.pbLoading = null;
      target.rltMain = null;
      target.rltNoNet = null;
      target.ivReload = null;
      target = null;
    }
  }
}
