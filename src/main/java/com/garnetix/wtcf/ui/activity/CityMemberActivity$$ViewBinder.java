package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Assigns each activity field from source; the three clickable views are also recorded on the
 * unbinder and given click listeners.
 */
public class CityMemberActivity$$ViewBinder<T extends CityMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    CityMemberActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A view that is both a field and a click target is looked up once, stored on the target,
    // recorded on the unbinder, then given its listener.
    view = finder.findRequiredView(source, 2131492949, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131492949, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new CityMemberBackListener(this, target));
    view = finder.findRequiredView(source, 2131492971, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, 2131492971, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new CityMemberSearchListener(this, target));
    // Plain fields are looked up and cast in one expression, and the id passed to both calls must
    // match.
    target.sideBar = finder.castView(finder.findRequiredView(source, 2131493141, "field 'sideBar'"), 2131493141, "field 'sideBar'");
    target.tvShowChar = finder.castView(finder.findRequiredView(source, 2131492980, "field 'tvShowChar'"), 2131492980, "field 'tvShowChar'");
    target.gridView = finder.castView(finder.findRequiredView(source, 2131492978, "field 'gridView'"), 2131492978, "field 'gridView'");
    target.myGallery = finder.castView(finder.findRequiredView(source, 2131492975, "field 'myGallery'"), 2131492975, "field 'myGallery'");
    target.lltDotView = finder.castView(finder.findRequiredView(source, 2131492976, "field 'lltDotView'"), 2131492976, "field 'lltDotView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, 2131492972, "field 'tvTitle'"), 2131492972, "field 'tvTitle'");
    target.pbLoading = finder.castView(finder.findRequiredView(source, 2131492953, "field 'pbLoading'"), 2131492953, "field 'pbLoading'");
    target.rltMain = finder.castView(finder.findRequiredView(source, 2131492973, "field 'rltMain'"), 2131492973, "field 'rltMain'");
    target.rltNoNet = finder.castView(finder.findRequiredView(source, 2131492952, "field 'rltNoNet'"), 2131492952, "field 'rltNoNet'");
    view = finder.findRequiredView(source, 2131493118, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, 2131493118, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new CityMemberReloadListener(this, target));
    return unbinder;
  }

  /**
   * This is protected so a subclass can supply its own unbinder.
   */
  protected CityMemberActivityUnbinder<T> createUnbinder(T target) {
    return new CityMemberActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class CityMemberActivityUnbinder<T extends CityMemberActivity>
      implements Unbinder {
    private T target;
    View backView;
    View searchView;
    View reloadView;

    protected CityMemberActivityUnbinder(T target) {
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

  static final class CityMemberBackListener extends DebouncingOnClickListener {
    private final CityMemberActivity target;

    CityMemberBackListener(CityMemberActivity$$ViewBinder<?> binder, CityMemberActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class CityMemberSearchListener extends DebouncingOnClickListener {
    private final CityMemberActivity target;

    CityMemberSearchListener(CityMemberActivity$$ViewBinder<?> binder, CityMemberActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  static final class CityMemberReloadListener extends DebouncingOnClickListener {
    private final CityMemberActivity target;

    CityMemberReloadListener(CityMemberActivity$$ViewBinder<?> binder, CityMemberActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
