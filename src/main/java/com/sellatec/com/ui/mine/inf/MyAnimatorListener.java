package com.sellatec.com.ui.mine.inf;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing, so a subclass overrides only the ones it needs.
 */
public abstract class MyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
