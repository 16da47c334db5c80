/*
 * Butter Knife binder for ShareMenu. For each of three required views (cancel, QQ and Weibo) it
 * finds the view by id, casts it into the target's field, records it in the unbinder and sets a
 * click listener that forwards to the target's onClick. Each listener extends Butter Knife's
 * DebouncingOnClickListener, which drops rapid repeat clicks before calling doClick. unbind later
 * removes those listeners and nulls the fields.
 */
package com.garnetix.wtcf.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.garnetix.wtcf.R;

public class ShareMenu$$ViewBinder<T extends ShareMenu> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ShareMenuUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method, so an error about a missing view
        // reports both.
        view = finder.findRequiredView(source, R.id.ib_cancel, "field 'ibCancel' and method 'onClick'");
        target.ibCancel = finder.castView(view, R.id.ib_cancel, "field 'ibCancel'");
        // The view is kept in the unbinder so its listener can be cleared in unbind.
        unbinder.viewIbCancel = view;
        view.setOnClickListener(new ShareMenuCancelClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQQ' and method 'onClick'");
        target.tvShareQQ = finder.castView(view, R.id.tv_share_qq, "field 'tvShareQQ'");
        unbinder.viewTvShareQQ = view;
        view.setOnClickListener(new ShareMenuQqClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_share_weibo, "field 'tvShareWeibo' and method 'onClick'");
        target.tvShareWeibo = finder.castView(view, R.id.tv_share_weibo, "field 'tvShareWeibo'");
        unbinder.viewTvShareWeibo = view;
        view.setOnClickListener(new ShareMenuWeiboClickListener(this, target));
        return unbinder;
    }

    /**
     * bind uses whatever this returns, so a subclass can substitute its own unbinder.
     */
    protected ShareMenuUnbinder<T> createUnbinder(T target) {
        return new ShareMenuUnbinder<>(target);
    }

    /**
     * Clears what bind set: the click listeners of the recorded views and the bound fields of the
     * target. A second unbind throws.
     */
    protected static class ShareMenuUnbinder<T extends ShareMenu> implements Unbinder {
        private T target;
        View viewIbCancel;
        View viewTvShareQQ;
        View viewTvShareWeibo;

        protected ShareMenuUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // bind sets all three views before returning the unbinder, so they are non-null on the
            // first unbind.
            viewIbCancel.setOnClickListener(null);
            viewTvShareQQ.setOnClickListener(null);
            viewTvShareWeibo.setOnClickListener(null);
            target.ibCancel = null;
            target.tvShareQQ = null;
            target.tvShareWeibo = null;
            target = null;
        }
    }

    static final class ShareMenuCancelClickListener extends DebouncingOnClickListener {
        private final ShareMenu target;

        ShareMenuCancelClickListener(ShareMenu$$ViewBinder<?> binder, ShareMenu target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            // All three listeners end in the same target.onClick, which tells the views apart by
            // comparing v with the bound fields.
            target.onClick(v);
        }
    }

    static final class ShareMenuQqClickListener extends DebouncingOnClickListener {
        private final ShareMenu target;

        ShareMenuQqClickListener(ShareMenu$$ViewBinder<?> binder, ShareMenu target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }

    static final class ShareMenuWeiboClickListener extends DebouncingOnClickListener {
        private final ShareMenu target;

        ShareMenuWeiboClickListener(ShareMenu$$ViewBinder<?> binder, ShareMenu target) {
            this.target = target;
        }

        @Override
        public void doClick(View v) {
            target.onClick(v);
        }
    }
}
