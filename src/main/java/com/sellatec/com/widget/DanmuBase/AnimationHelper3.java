/*
 * Builds and starts the same two-leg horizontal slide with short legs and a long hold at the
 * midpoint, and returns the running set.
 */
package com.sellatec.com.widget.DanmuBase;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationHelper3 {

    public static AnimatorSet startSlideAnimationDelayed(View view, int start, int end) {
        AnimatorSet animatorSet = new AnimatorSet(); //组合动画
        ObjectAnimator trans1 = ObjectAnimator.ofFloat(view, "translationX", start, (start + end) / 2);
        trans1.setDuration(500);
        ObjectAnimator trans2 = ObjectAnimator.ofFloat(view, "translationX", (start + end) / 2, end);
        trans2.setDuration(500);
        // Two 500 ms legs around a 2000 ms hold leave the view still at the midpoint for two
        // seconds; the set ends about 3 seconds after start.
        trans2.setStartDelay(2000);
        animatorSet.play(trans2).after(trans1);
        animatorSet.start();
        return animatorSet;
    }

}
