/*
 * Connects MainActivity to its layout. bind looks up twelve views into the activity's fields and
 * gives ten of them a click listener that calls the activity's onClick, while slidingMenu and
 * gallery are bound as fields only. Each listener view is also stored on MainUnbinder, so unbind
 * can remove all ten listeners before nulling the twelve fields and dropping the target. Every
 * lookup throws if its id is missing, so the layout must contain all twelve ids.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each listener view can be recorded on it as
    // soon as it is found.
    MainUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The error text names both the field and onClick because this view serves both.
    view = finder.findRequiredView(source, R.id.view_img_cities, "field 'ivCities' and method 'onClick'");
    target.ivCities = finder.castView(view, R.id.view_img_cities, "field 'ivCities'");
    unbinder.citiesView = view;
    view.setOnClickListener(new CitiesClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_img_federation, "field 'ivFederation' and method 'onClick'");
    target.ivFederation = finder.castView(view, R.id.view_img_federation, "field 'ivFederation'");
    unbinder.federationView = view;
    view.setOnClickListener(new FederationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_img_organ, "field 'ivOrgan' and method 'onClick'");
    target.ivOrgan = finder.castView(view, R.id.view_img_organ, "field 'ivOrgan'");
    unbinder.organView = view;
    view.setOnClickListener(new OrganClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_img_square, "field 'ivSquare' and method 'onClick'");
    target.ivSquare = finder.castView(view, R.id.view_img_square, "field 'ivSquare'");
    unbinder.squareView = view;
    view.setOnClickListener(new SquareClickListener(this, target));
    // The checkbox gets a click listener here as well as the checked-change listener MainActivity
    // sets after binding. Its clicks reach onClick, which does nothing for it beyond closing an
    // open menu.
    view = finder.findRequiredView(source, R.id.view_pop_checkbox, "field 'checkBox' and method 'onClick'");
    target.checkBox = finder.castView(view, R.id.view_pop_checkbox, "field 'checkBox'");
    unbinder.checkBoxView = view;
    view.setOnClickListener(new CheckBoxClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_pop_text, "field 'tvPopText' and method 'onClick'");
    target.tvPopText = finder.castView(view, R.id.view_pop_text, "field 'tvPopText'");
    unbinder.popTextView = view;
    view.setOnClickListener(new PopTextClickListener(this, target));
    // slidingMenu is only assigned: it gets no click listener, and the unbinder only resets the
    // field.
    target.slidingMenu = finder.castView(finder.findRequiredView(source, R.id.view_sliding_menu, "field 'slidingMenu'"), R.id.view_sliding_menu, "field 'slidingMenu'");
    view = finder.findRequiredView(source, R.id.view_img_menu, "field 'ivMenu' and method 'onClick'");
    target.ivMenu = finder.castView(view, R.id.view_img_menu, "field 'ivMenu'");
    unbinder.menuView = view;
    view.setOnClickListener(new MenuClickListener(this, target));
    // slidingBody is stored without castView because its field is a plain View. A click on it
    // reaches onClick, where it matches no branch and only closes an open menu.
    view = finder.findRequiredView(source, R.id.view_sliding_main, "field 'slidingBody' and method 'onClick'");
    target.slidingBody = view;
    unbinder.slidingBodyView = view;
    view.setOnClickListener(new SlidingBodyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_img_chinese, "field 'ivChinese' and method 'onClick'");
    target.ivChinese = finder.castView(view, R.id.view_img_chinese, "field 'ivChinese'");
    unbinder.chineseView = view;
    view.setOnClickListener(new ChineseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.view_img_english, "field 'ivEnglish' and method 'onClick'");
    target.ivEnglish = finder.castView(view, R.id.view_img_english, "field 'ivEnglish'");
    unbinder.englishView = view;
    view.setOnClickListener(new EnglishClickListener(this, target));
    // gallery is looked up last and, like slidingMenu, carries no listener.
    target.gallery = finder.castView(finder.findRequiredView(source, R.id.view_gallery_main, "field 'gallery'"), R.id.view_gallery_main, "field 'gallery'");
    return unbinder;
  }

  /**
   * Being protected, this can be overridden to return a MainUnbinder subclass.
   */
  protected MainUnbinder<T> createUnbinder(T target) {
    return new MainUnbinder<>(target);
  }

  /**
   * Clears what bind set: the click listeners of the recorded views and the bound fields of the
   * target. A second unbind throws.
   */
  protected static class MainUnbinder<T extends MainActivity> implements Unbinder {
    private T target;
    /**
     * These are the ten views given click listeners in bind, kept so unbind can detach them; bind
     * assigns them directly since they are package-private.
     */
    View citiesView;
    View federationView;
    View organView;
    View squareView;
    View checkBoxView;
    View popTextView;
    View menuView;
    View slidingBodyView;
    View chineseView;
    View englishView;

    protected MainUnbinder(T target) {
      this.target = target;
    }

    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners are detached before the fields are nulled, and each of these views is non-null
      // once bind has returned.
      citiesView.setOnClickListener(null);
      federationView.setOnClickListener(null);
      organView.setOnClickListener(null);
      squareView.setOnClickListener(null);
      checkBoxView.setOnClickListener(null);
      popTextView.setOnClickListener(null);
      menuView.setOnClickListener(null);
      slidingBodyView.setOnClickListener(null);
      chineseView.setOnClickListener(null);
      englishView.setOnClickListener(null);
      target.ivCities = null;
      target.ivFederation = null;
      target.ivOrgan = null;
      target.ivSquare = null;
      target.checkBox = null;
      target.tvPopText = null;
      target.slidingMenu = null;
      target.ivMenu = null;
      target.slidingBody = null;
      target.ivChinese = null;
      target.ivEnglish = null;
      target.gallery = null;
      target = null;
    }
  }

  /**
   * Each listener class below wraps one view's clicks. DebouncingOnClickListener filters repeated
   * clicks and passes the rest to doClick, which forwards them to the activity's single onClick.
   */
  static final class CitiesClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    CitiesClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards federation tile clicks; onClick opens FederationActivity.
   */
  static final class FederationClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    FederationClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards organ tile clicks; onClick opens OrganMemberActivity.
   */
  static final class OrganClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    OrganClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards square tile clicks; onClick opens SquareActivity.
   */
  static final class SquareClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    SquareClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards checkbox clicks, which in onClick only close an open menu.
   */
  static final class CheckBoxClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    CheckBoxClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards clicks on the topic text; onClick opens SubjectMainActivity only after the front page
   * has loaded.
   */
  static final class PopTextClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    PopTextClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards menu icon clicks; onClick toggles the sliding menu.
   */
  static final class MenuClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    MenuClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards clicks on the main body, which close an open menu.
   */
  static final class SlidingBodyClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    SlidingBodyClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards Chinese button clicks; onClick saves language "0" and restarts MainActivity.
   */
  static final class ChineseClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    ChineseClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }

  /**
   * Forwards English button clicks; onClick saves language "1" and restarts MainActivity.
   */
  static final class EnglishClickListener extends DebouncingOnClickListener {
    private final MainActivity target;

    EnglishClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      target.onClick(v);
    }
  }
}
