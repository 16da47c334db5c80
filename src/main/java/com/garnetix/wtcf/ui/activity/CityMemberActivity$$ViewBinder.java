/*
 * Wires a CityMemberActivity to its layout for ButterKnife. bind finds each required view by id in
 * source and casts it into the matching field of target. It hooks the three clickable views (back,
 * search, reload) to debounced listeners that all forward to target.onClick. The returned unbinder
 * records those three views, so unbind can detach their listeners and null every field it set. A
 * missing id or a wrong view type fails bind at that view instead of leaving a null field.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class CityMemberActivity$$ViewBinder<T extends CityMemberActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as soon as it is
    // found. createUnbinder is the hook a subclass binder can override to supply its own unbinder
    // type.
    CityMemberActivityUnbinder<T> unbinder = createUnbinder(target);
    // Reused for every clickable view: it holds the found view across the cast, the unbinder
    // record and the listener hook. Display-only views skip this and nest the lookup inside
    // castView.
    View view;
    // The description string only appears in the error ButterKnife raises when the id is absent or
    // the type is wrong. It names both the field and the method that needed this view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so unbind can clear the listener on this same view object.
    unbinder.backView = view;
    // The listener keeps only target. onClick tells the three buttons apart by comparing v with
    // the bound fields, and those fields are already set here because castView ran on the line
    // above.
    view.setOnClickListener(new CityMemberBackListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new CityMemberSearchListener(this, target));
    // The display-only views from here on are bound to fields with no unbinder record and no
    // listener, so unbind only has to null them.
    target.sideBar = finder.castView(finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'"), R.id.side_bar, "field 'sideBar'");
    target.tvShowChar = finder.castView(finder.findRequiredView(source, R.id.show_char, "field 'tvShowChar'"), R.id.show_char, "field 'tvShowChar'");
    target.gridView = finder.castView(finder.findRequiredView(source, R.id.city_gridView, "field 'gridView'"), R.id.city_gridView, "field 'gridView'");
    target.myGallery = finder.castView(finder.findRequiredView(source, R.id.my_gallery, "field 'myGallery'"), R.id.my_gallery, "field 'myGallery'");
    target.lltDotView = finder.castView(finder.findRequiredView(source, R.id.llt_dot_view, "field 'lltDotView'"), R.id.llt_dot_view, "field 'lltDotView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_member_title, "field 'tvTitle'"), R.id.tv_member_title, "field 'tvTitle'");
    target.pbLoading = finder.castView(finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.rltMain = finder.castView(finder.findRequiredView(source, R.id.rltMian, "field 'rltMain'"), R.id.rltMian, "field 'rltMain'");
    target.rltNoNet = finder.castView(finder.findRequiredView(source, R.id.rlt_no_net, "field 'rltNoNet'"), R.id.rlt_no_net, "field 'rltNoNet'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    // Recorded last of the three, so unbind finds all three recorded views set only when bind
    // reached this point without a lookup failing.
    unbinder.reloadView = view;
    view.setOnClickListener(new CityMemberReloadListener(this, target));
    // Callers keep this to undo the binding. Until unbind runs, the listeners keep holding target.
    return unbinder;
  }

  protected CityMemberActivityUnbinder<T> createUnbinder(T target) {
    return new CityMemberActivityUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class CityMemberActivityUnbinder<T extends CityMemberActivity>
      implements Unbinder {
    /**
     * Nulled at the end of unbind; that null is the only sign, checked on entry, that the bindings
     * are already cleared.
     */
    private T target;
    /**
     * Package-private so bind can fill them directly. unbind calls setOnClickListener on all three
     * without a null check, so it relies on bind having set each of them.
     */
    View backView;
    View searchView;
    View reloadView;

    protected CityMemberActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are detached before the fields are nulled, so a click can no longer reach
      // onClick once the fields it compares against are gone.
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

  /**
   * Forwards back-button clicks to onClick with the clicked view; DebouncingOnClickListener
   * ignores clicks that come in too quickly after one it has just passed on.
   */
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

  /**
   * Same forwarding as the back listener, attached to the search view; onClick tells it apart by
   * v, not by the listener class.
   */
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

  /**
   * Same forwarding again, attached to the reload view.
   */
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
