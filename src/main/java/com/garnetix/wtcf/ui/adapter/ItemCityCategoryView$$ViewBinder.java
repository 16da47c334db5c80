package com.garnetix.wtcf.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds eleven required views covering both slots. A layout missing any of them fails the bind.
 * The quoted names appear in the error message.
 */
public class ItemCityCategoryView$$ViewBinder<T extends ItemCityCategoryView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, and it is returned after all eleven
    // are set.
    ItemCityCategoryUnbinder<T> unbinder = createUnbinder(target);
    target.tvTitle1_1 = finder.castView(finder.findRequiredView(source, 2131493084, "field \'tvTitle1_1\'"), 2131493084, "field \'tvTitle1_1\'");
    target.tvBrowse1_1 = finder.castView(finder.findRequiredView(source, 2131493085, "field \'tvBrowse1_1\'"), 2131493085, "field \'tvBrowse1_1\'");
    target.imageView1_1 = finder.castView(finder.findRequiredView(source, 2131493082, "field \'imageView1_1\'"), 2131493082, "field \'imageView1_1\'");
    target.tvContent_1 = finder.castView(finder.findRequiredView(source, 2131493086, "field \'tvContent_1\'"), 2131493086, "field \'tvContent_1\'");
    target.rltBottom1 = finder.castView(finder.findRequiredView(source, 2131493083, "field \'rltBottom1\'"), 2131493083, "field \'rltBottom1\'");
    target.tvTitle1_2 = finder.castView(finder.findRequiredView(source, 2131493090, "field \'tvTitle1_2\'"), 2131493090, "field \'tvTitle1_2\'");
    target.tvBrowse1_2 = finder.castView(finder.findRequiredView(source, 2131493091, "field \'tvBrowse1_2\'"), 2131493091, "field \'tvBrowse1_2\'");
    target.imageView1_2 = finder.castView(finder.findRequiredView(source, 2131493088, "field \'imageView1_2\'"), 2131493088, "field \'imageView1_2\'");
    target.tvContent_2 = finder.castView(finder.findRequiredView(source, 2131493092, "field \'tvContent_2\'"), 2131493092, "field \'tvContent_2\'");
    target.rltItem_2 = finder.castView(finder.findRequiredView(source, 2131493087, "field \'rltItem_2\'"), 2131493087, "field \'rltItem_2\'");
    target.rltBottom2 = finder.castView(finder.findRequiredView(source, 2131493089, "field \'rltBottom2\'"), 2131493089, "field \'rltBottom2\'");
    return unbinder;
  }

  protected ItemCityCategoryUnbinder<T> createUnbinder(T target) {
    return new ItemCityCategoryUnbinder<>(target);
  }

  /**
   * Clears the fields of the target that bind set. A second unbind throws.
   */
  protected static class ItemCityCategoryUnbinder<T extends ItemCityCategoryView>
      implements Unbinder {
    private T target;

    protected ItemCityCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
