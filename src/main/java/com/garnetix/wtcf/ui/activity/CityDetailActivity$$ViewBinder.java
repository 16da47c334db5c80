package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garnetix.wtcf.R;
import com.garnetix.wtcf.ui.widget.MyGallery;

/**
 * Binds each activity field to its view. ivBack, ivDetail and ivReload also get click listeners
 * built with this binder and the target.
 */
public class CityDetailActivity$$ViewBinder<T extends CityDetailActivity> implements butterknife.a.g<T> {
  @Override public Unbinder a(final butterknife.a.c_2 finder, final T target, Object source) {
    CityDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // For each clickable view, the looked-up view is stored in the unbinder (backView, detailView,
    // reloadView) before its listener is set.
    view = (View) finder.a(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.a(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    view.setOnClickListener(new CityDetailBackClickListener(this, target));
    target.gallery = (MyGallery) finder.a((View) finder.a(source, R.id.gallery, "field 'gallery'"), R.id.gallery, "field 'gallery'");
    target.lltDotView = (LinearLayout) finder.a((View) finder.a(source, R.id.lltDotView, "field 'lltDotView'"), R.id.lltDotView, "field 'lltDotView'");
    // The field and the id keep the spellings tvTitel and tv_titel. Renaming the field in the
    // activity requires changing this line too.
    target.tvTitel = (TextView) finder.a((View) finder.a(source, R.id.tv_titel, "field 'tvTitel'"), R.id.tv_titel, "field 'tvTitel'");
    target.tvDec = (TextView) finder.a((View) finder.a(source, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
    target.lvCategory = (ListView) finder.a((View) finder.a(source, R.id.lv_category, "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
    view = (View) finder.a(source, R.id.iv_detail, "field 'ivDetail' and method 'onClick'");
    target.ivDetail = (ImageView) finder.a(view, R.id.iv_detail, "field 'ivDetail'");
    unbinder.detailView = view;
    view.setOnClickListener(new CityDetailDetailClickListener(this, target));
    target.pbLoading = (ProgressBar) finder.a((View) finder.a(source, R.id.pb_loading, "field 'pbLoading'"), R.id.pb_loading, "field 'pbLoading'");
    target.scrollMain = (ScrollView) finder.a((View) finder.a(source, R.id.scroll_main, "field 'scrollMain'"), R.id.scroll_main, "field 'scrollMain'");
    target.rltNoNet = (RelativeLayout) finder.a((View) finder.a(source, R.id.rlt_no_net, "field 'rltNoNet'"), R.id.rlt_no_net, "field 'rltNoNet'");
    view = (View) finder.a(source, R.id.iv_reload, "field 'ivReload' and method 'onClick'");
    target.ivReload = (ImageView) finder.a(view, R.id.iv_reload, "field 'ivReload'");
    unbinder.reloadView = view;
    view.setOnClickListener(new CityDetailReloadClickListener(this, target));
    target.tvDecLabel = (TextView) finder.a((View) finder.a(source, R.id.tv_dec_label, "field 'tvDecLabel'"), R.id.tv_dec_label, "field 'tvDecLabel'");
    return unbinder;
  }

  /**
   * This is protected so a subclass binder can return its own unbinder.
   */
  protected CityDetailUnbinder<T> createUnbinder(T target) {
    return new CityDetailUnbinder<T>(target);
  }
}
