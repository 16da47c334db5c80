/*
 * Connects OrganMemberActivity's view fields to the views of its layout and undoes that later.
 * bind looks up each required id under the source root, casts it into the matching target field,
 * and handles the back, search and reload views further. For those three it also records the view
 * on the unbinder and attaches a debounced click listener that forwards to target.onClick. The
 * returned unbinder is the only holder of those recorded views, so unbind can strip the listeners
 * and null every field that bind set; it may be called once at most.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Bounding T by the activity lets this binder fill the fields of any subclass of it too.
 */
public class OrganMemberActivity$$ViewBinder<T extends OrganMemberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found; unbind
    // later relies on all three being set.
    OrganMemberUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description in its message when the id is absent, so a
    // layout missing any of these views stops binding at that view.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    // Butter Knife's debouncing listener drops a repeat click that comes before it has re-enabled
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here views are only located and assigned; they get no listener and aren't recorded,
    // since unbind only needs to null their fields.
    view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.side_bar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.show_char, "field 'tvShowChar'");
    target.tvShowChar = finder.castView(view, R.id.show_char, "field 'tvShowChar'");
    view = finder.findRequiredView(source, R.id.city_gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.city_gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.my_gallery, "field 'myGallery'");
    target.myGallery = finder.castView(view, R.id.my_gallery, "field 'myGallery'");
    view = finder.findRequiredView(source, R.id.llt_dot_view, "field 'lltDotView'");
    target.lltDotView = finder.castView(view, R.id.llt_dot_view, "field 'lltDotView'");
    view = finder.findRequiredView(source, R.id.tv_member_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_member_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.rltMian, "field 'rltMain'");
    target.rltMain = finder.castView(view, R.id.rltMian, "field 'rltMain'");
    view = finder.findRequiredView(source, R.id.rlt_no_net, "field 'rltNoNet'");
    target.rltNoNet = finder.castView(view, R.id.rlt_no_net, "field 'rltNoNet'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload' and method 'onClick'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so a subclass binder can return its own unbinder type.
   */
  protected OrganMemberUnbinder<T> createUnbinder(T target) {
    return new OrganMemberUnbinder<T>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class OrganMemberUnbinder<T extends OrganMemberActivity> implements Unbinder {
    /**
     * Becomes null after unbind and doubles as the already-cleared flag.
     */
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
      // These references were filled by bind; the listeners hold the target, so they are detached
      // before the fields are nulled.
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
