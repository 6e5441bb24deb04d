// Stand-in for Fresco's former animated-drawable support class (absent from the served Fresco): an animatable drawable that hands out an animator over its duration.
package com.facebook.imagepipeline.animated.base;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.nineoldandroids.animation.ValueAnimator;

public abstract class AnimatedDrawableSupport extends Drawable implements Animatable {

    /** Length of one pass of the animation in milliseconds. */
    protected abstract int getDuration();

    /** Shows the frame at the given time of the animation. */
    protected abstract void showFrameAt(int timeMs);

    /** An animator that steps this drawable through one pass of its frames. */
    public ValueAnimator createValueAnimator() {
        int duration = Math.max(0, getDuration());
        ValueAnimator animator = ValueAnimator.ofInt(0, duration);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> showFrameAt((Integer) animation.getAnimatedValue()));
        return animator;
    }
}
