/*
 * Toggles the home page topic title with a 300 ms fade: it is hidden when checked and shown when
 * unchecked.
 */
package com.garnetix.wtcf.ui.activity;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 专题标题的开关：选中时淡出隐藏，取消时淡入显示
 */
class MainCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final MainActivity activity;

    MainCheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.fadeOutAnimation.setDuration(300);
            activity.tvPopText.startAnimation(activity.fadeOutAnimation);
            // A running animation still draws an invisible view, so the fade plays out and the
            // title then stays hidden.
            activity.tvPopText.setVisibility(View.INVISIBLE);
        } else {
            activity.fadeInAnimation.setDuration(300);
            activity.tvPopText.startAnimation(activity.fadeInAnimation);
            activity.tvPopText.setVisibility(View.VISIBLE);
        }
    }
}
