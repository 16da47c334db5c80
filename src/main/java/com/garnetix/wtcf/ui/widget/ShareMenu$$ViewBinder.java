package com.garnetix.wtcf.ui.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * For each of the three views, the binder finds it (required, so a missing id fails at bind time),
 * casts it into the field, records it in the unbinder and then attaches its click listener.
 */
public class ShareMenu$$ViewBinder<T extends ShareMenu> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first and returned only after all three listeners are attached.
        ShareMenu$$Unbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, 2131493124, "field 'ibCancel' and method 'onClick'");
        target.ibCancel = (ImageButton) finder.castView(view, 2131493124, "field 'ibCancel'");
        unbinder.viewIbCancel = view;
        view.setOnClickListener(new ShareMenuCancelClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131493123, "field 'tvShareQQ' and method 'onClick'");
        target.tvShareQQ = (TextView) finder.castView(view, 2131493123, "field 'tvShareQQ'");
        unbinder.viewTvShareQQ = view;
        view.setOnClickListener(new ShareMenuQqClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131493125, "field 'tvShareWeibo' and method 'onClick'");
        target.tvShareWeibo = (TextView) finder.castView(view, 2131493125, "field 'tvShareWeibo'");
        unbinder.viewTvShareWeibo = view;
        view.setOnClickListener(new ShareMenuWeiboClickListener(this, target));
        return unbinder;
    }

    protected ShareMenu$$Unbinder<T> createUnbinder(T target) {
        return new ShareMenu$$Unbinder(target);
    }
}
