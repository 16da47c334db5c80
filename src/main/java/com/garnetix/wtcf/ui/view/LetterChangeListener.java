/*
 * Receives the letter now under the finger together with the raw MotionEvent that reached it.
 */
package com.garnetix.wtcf.ui.view;

import android.view.MotionEvent;

/**
 * MySideBar 触摸到新字母时回调
 */
public interface LetterChangeListener {
    void onTouchingLetterChanged(String letter, MotionEvent event);
}
