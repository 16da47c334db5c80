package com.garnetix.wtcf.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SquareCommAdapter$ViewHolder$$ViewBinder<T extends SquareCommAdapter$ViewHolder> implements ViewBinder<T>{
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any field is set and is returned once all fields are bound.
    SquareCommUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131493101, "field 'ivHead'");
    target.ivHead = finder.castView(view, 2131493101, "field 'ivHead'");
    view = finder.findRequiredView(source, 2131493102, "field 'tvName'");
    target.tvName = finder.castView(view, 2131493102, "field 'tvName'");
    view = finder.findRequiredView(source, 2131493103, "field 'tvContent'");
    target.tvContent = finder.castView(view, 2131493103, "field 'tvContent'");
    view = finder.findRequiredView(source, 2131493104, "field 'gvImages'");
    target.gvImages = finder.castView(view, 2131493104, "field 'gvImages'");
    view = finder.findRequiredView(source, 2131493105, "field 'tvTime'");
    target.tvTime = finder.castView(view, 2131493105, "field 'tvTime'");
    view = finder.findRequiredView(source, 2131493114, "field 'ivPraiseBt'");
    target.ivPraiseBt = finder.castView(view, 2131493114, "field 'ivPraiseBt'");
    view = finder.findRequiredView(source, 2131493113, "field 'ivCommentBt'");
    target.ivCommentBt = finder.castView(view, 2131493113, "field 'ivCommentBt'");
    view = finder.findRequiredView(source, 2131493106, "field 'rltComemtList'");
    target.rltComemtList = finder.castView(view, 2131493106, "field 'rltComemtList'");
    view = finder.findRequiredView(source, 2131493108, "field 'tvPraiseNames'");
    target.tvPraiseNames = finder.castView(view, 2131493108, "field 'tvPraiseNames'");
    view = finder.findRequiredView(source, 2131493110, "field 'lvCommList'");
    target.lvCommList = finder.castView(view, 2131493110, "field 'lvCommList'");
    view = finder.findRequiredView(source, 2131493107, "field 'ivPraiseLabel'");
    target.ivPraiseLabel = finder.castView(view, 2131493107, "field 'ivPraiseLabel'");
    view = finder.findRequiredView(source, 2131493111, "field 'ivTriangle'");
    target.ivTriangle = finder.castView(view, 2131493111, "field 'ivTriangle'");
    // vLine is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, 2131493109, "field 'vLine'");
    target.vLine = view;
    return unbinder;
  }

  protected SquareCommUnbinder<T> createUnbinder(T target) {
    return new SquareCommUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class SquareCommUnbinder<T extends SquareCommAdapter$ViewHolder>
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
      target = null;
    }
  }
}
