/*
 * Hides the host RiderActionHelper's rider view when an animation ends; host is read without a
 * null check, so it must be set before that.
 */
package com.sellatec.com.ui.gift;

import android.animation.Animator;
import android.view.View;

import com.sellatec.com.ui.mine.inf.MyAnimatorListener;

class HideRiderListener extends MyAnimatorListener {

    RiderActionHelper host;

    @Override
    public void onAnimationEnd(Animator animation) {
        host.riderView.setVisibility(View.INVISIBLE);
    }
}
