/*
 * Binds the eleven view fields of a two-item city category card from a view by id. These are each
 * item's title, click count, image, content and bottom bar, plus the second item's container. It
 * returns an unbinder that clears them all.
 */
package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class ItemCityCategoryView$$ViewBinder<T extends ItemCityCategoryView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ItemCityCategoryUnbinder<T> unbinder = createUnbinder(target);
    // Every lookup is required: a missing id or a view of another type throws an error naming the
    // field. The card layout must therefore define all eleven ids, including those of the second
    // item even when that item is later hidden.
    target.tvTitle1_1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1_1, "field \'tvTitle1_1\'"), R.id.tv_title1_1, "field \'tvTitle1_1\'");
    target.tvBrowse1_1 = finder.castView(finder.findRequiredView(source, R.id.tv_browse1_1, "field \'tvBrowse1_1\'"), R.id.tv_browse1_1, "field \'tvBrowse1_1\'");
    target.imageView1_1 = finder.castView(finder.findRequiredView(source, R.id.imageView1_1, "field \'imageView1_1\'"), R.id.imageView1_1, "field \'imageView1_1\'");
    // Field names and ids differ in places: tvContent_1 reads tv_content1, tvContent_2 reads
    // tv_content1_2, and rltBottom2 reads rlt_bottom1_2.
    target.tvContent_1 = finder.castView(finder.findRequiredView(source, R.id.tv_content1, "field \'tvContent_1\'"), R.id.tv_content1, "field \'tvContent_1\'");
    target.rltBottom1 = finder.castView(finder.findRequiredView(source, R.id.rlt_bottom1, "field \'rltBottom1\'"), R.id.rlt_bottom1, "field \'rltBottom1\'");
    target.tvTitle1_2 = finder.castView(finder.findRequiredView(source, R.id.tv_title1_2, "field \'tvTitle1_2\'"), R.id.tv_title1_2, "field \'tvTitle1_2\'");
    target.tvBrowse1_2 = finder.castView(finder.findRequiredView(source, R.id.tv_browse1_2, "field \'tvBrowse1_2\'"), R.id.tv_browse1_2, "field \'tvBrowse1_2\'");
    target.imageView1_2 = finder.castView(finder.findRequiredView(source, R.id.imageView1_2, "field \'imageView1_2\'"), R.id.imageView1_2, "field \'imageView1_2\'");
    target.tvContent_2 = finder.castView(finder.findRequiredView(source, R.id.tv_content1_2, "field \'tvContent_2\'"), R.id.tv_content1_2, "field \'tvContent_2\'");
    target.rltItem_2 = finder.castView(finder.findRequiredView(source, R.id.rlt_item2, "field \'rltItem_2\'"), R.id.rlt_item2, "field \'rltItem_2\'");
    target.rltBottom2 = finder.castView(finder.findRequiredView(source, R.id.rlt_bottom1_2, "field \'rltBottom2\'"), R.id.rlt_bottom1_2, "field \'rltBottom2\'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder, which bind then hands back.
   */
  protected ItemCityCategoryUnbinder<T> createUnbinder(T target) {
    return new ItemCityCategoryUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class ItemCityCategoryUnbinder<T extends ItemCityCategoryView>
      implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it after clearing the fields.
     */
    private T target;

    protected ItemCityCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the same eleven fields that bind set, in the same order.
      target.tvTitle1_1 = null;
      target.tvBrowse1_1 = null;
      target.imageView1_1 = null;
      target.tvContent_1 = null;
      target.rltBottom1 = null;
      target.tvTitle1_2 = null;
      target.tvBrowse1_2 = null;
      target.imageView1_2 = null;
      target.tvContent_2 = null;
      target.rltItem_2 = null;
      target.rltBottom2 = null;
      target = null;
    }
  }
}
