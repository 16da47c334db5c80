/*
 * Starts up to four independent rotation animations, one per field. Each create method builds an
 * ObjectAnimator on the target's rotation property, from fromDegress to toDegress over duration
 * milliseconds, with no start delay and an accelerating curve, and starts it at once. A slot is
 * filled only while its field is null, and nothing here clears it, so later calls to the same
 * method do nothing.
 */
package com.garnetix.util;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.animation.AccelerateInterpolator;

public class MyObjectAnimator {
  /**
   * Public, so callers can reach an animation after it has started.
   */
  public ObjectAnimator mRotateAnimation;
  public ObjectAnimator mRotateAnimation2;
  public ObjectAnimator mRotateAnimation3;
  public ObjectAnimator mRotateAnimation4;
  /*
   * 创建旋转动画
   */
  @SuppressLint("NewApi")
  public void createRotateAnim(Object target,float fromDegress, float toDegress,int duration) {
    // After the first call this returns without effect, even for a different target or different
    // angles.
    if (mRotateAnimation == null) {
      mRotateAnimation = ObjectAnimator
          .ofFloat(target, "rotation", fromDegress, toDegress)
          .setDuration(duration);
      mRotateAnimation.setStartDelay(0);
      mRotateAnimation.setInterpolator(new AccelerateInterpolator());
      mRotateAnimation.start();
    }
  }
  @SuppressLint("NewApi")
  public void createRotateAnim2(Object target,float fromDegress, float toDegress,int duration) {
    // Same as createRotateAnim, but using the second slot.
    if (mRotateAnimation2 == null) {
      mRotateAnimation2 = ObjectAnimator
          .ofFloat(target, "rotation", fromDegress, toDegress)
          .setDuration(duration);
      mRotateAnimation2.setStartDelay(0);
      mRotateAnimation2.setInterpolator(new AccelerateInterpolator());
      mRotateAnimation2.start();
    }
  }
  @SuppressLint("NewApi")
  public void createRotateAnim3(Object target,float fromDegress, float toDegress,int duration) {
    if (mRotateAnimation3 == null) {
      mRotateAnimation3 = ObjectAnimator
          .ofFloat(target, "rotation", fromDegress, toDegress)
          .setDuration(duration);
      mRotateAnimation3.setStartDelay(0);
      mRotateAnimation3.setInterpolator(new AccelerateInterpolator());
      mRotateAnimation3.start();
    }
  }
  @SuppressLint("NewApi")
  public void createRotateAnim4(Object target,float fromDegress, float toDegress,int duration) {
    if (mRotateAnimation4 == null) {
      mRotateAnimation4 = ObjectAnimator
          .ofFloat(target, "rotation", fromDegress, toDegress)
          .setDuration(duration);
      mRotateAnimation4.setStartDelay(0);
      mRotateAnimation4.setInterpolator(new AccelerateInterpolator());
      mRotateAnimation4.start();
    }
  }
}
