/*
 * Looks up each of the thirteen views that a comment-row holder needs, finds each one in the
 * source by its resource id, casts it to the type of the holder's field and stores it there. It
 * then returns an object that can later null those same fields. bind has to run before unbind, and
 * the returned unbinder keeps a reference to the holder until its unbind is called.
 */
package com.garnetix.wtcf.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

/**
 * Binds the fields of SquareCommAdapter.ViewHolder, and of subclasses of it, to the views found in
 * a given source.
 */
public class SquareCommAdapter$ViewHolder$$ViewBinder<T extends SquareCommAdapter.ViewHolder> implements ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through an overridable factory, and it holds the
    // same target that the lookups below fill in.
    SquareCommUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and casts it to the field's declared type. The quoted field
    // name only labels the error that is reported when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ivHead, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.ivHead, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gvImages, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gvImages, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivPraiseBt, "field 'ivPraiseBt'");
    target.ivPraiseBt = finder.castView(view, R.id.ivPraiseBt, "field 'ivPraiseBt'");
    view = finder.findRequiredView(source, R.id.ivCommentBt, "field 'ivCommentBt'");
    target.ivCommentBt = finder.castView(view, R.id.ivCommentBt, "field 'ivCommentBt'");
    view = finder.findRequiredView(source, R.id.rltComemtList, "field 'rltComemtList'");
    target.rltComemtList = finder.castView(view, R.id.rltComemtList, "field 'rltComemtList'");
    view = finder.findRequiredView(source, R.id.tvPraiseNames, "field 'tvPraiseNames'");
    target.tvPraiseNames = finder.castView(view, R.id.tvPraiseNames, "field 'tvPraiseNames'");
    view = finder.findRequiredView(source, R.id.lvCommList, "field 'lvCommList'");
    target.lvCommList = finder.castView(view, R.id.lvCommList, "field 'lvCommList'");
    view = finder.findRequiredView(source, R.id.ivPraiseLabel, "field 'ivPraiseLabel'");
    target.ivPraiseLabel = finder.castView(view, R.id.ivPraiseLabel, "field 'ivPraiseLabel'");
    view = finder.findRequiredView(source, R.id.ivTriangle, "field 'ivTriangle'");
    target.ivTriangle = finder.castView(view, R.id.ivTriangle, "field 'ivTriangle'");
    view = finder.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // No cast is needed here because vLine is declared as a plain View.
    target.vLine = view;
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own unbinder subtype.
   */
  protected SquareCommUnbinder<T> createUnbinder(T target) {
    return new SquareCommUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class SquareCommUnbinder<T extends SquareCommAdapter.ViewHolder>
      implements Unbinder {
    private T target;

    protected SquareCommUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ivHead = null;
      target.tvName = null;
      target.tvContent = null;
      target.gvImages = null;
      target.tvTime = null;
      target.ivPraiseBt = null;
      target.ivCommentBt = null;
      target.rltComemtList = null;
      target.tvPraiseNames = null;
      target.lvCommList = null;
      target.ivPraiseLabel = null;
      target.ivTriangle = null;
      target.vLine = null;
      // Dropping the reference lets the holder be garbage-collected even if this unbinder object
      // stays alive.
      target = null;
    }
  }
}
