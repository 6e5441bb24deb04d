/*
 * Builds and starts a two-leg horizontal slide of a view and returns the running set, so callers
 * can attach listeners to it.
 */
package com.sellatec.com.widget.DanmuBase;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper2 {
    public static AnimatorSet startSlideAnimation(View view, int start, int end) {
        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        // The midpoint uses integer division, so start 1080 and end -300 give 390, where the first
        // leg ends and the second begins.
        ObjectAnimator trans1 = ObjectAnimator.ofFloat(view, "translationX", start, (start + end) / 2);
        trans1.setDuration(5000);
        ObjectAnimator trans2 = ObjectAnimator.ofFloat(view, "translationX", (start + end) / 2, end);
        trans2.setDuration(5000);
        // The second leg waits 1000 ms after the first ends, so the view holds at the midpoint and
        // the whole slide takes 11 seconds.
        trans2.setStartDelay(1000);

        animatorSet.play(trans2).after(trans1);
        animatorSet.start();
        return animatorSet;
    }
}
