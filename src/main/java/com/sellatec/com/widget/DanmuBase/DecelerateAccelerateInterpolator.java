/*
 * Maps animation progress through two parabolas that meet at 0.5: fast then slow in the first
 * half, and slow then fast in the second.
 */
package com.sellatec.com.widget.DanmuBase;

import android.view.animation.Interpolator;

public class DecelerateAccelerateInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        float result;
        if (input < 0.5F)
        {
            // An input of 0.25 gives 0.375; the slope is 2 at the start and 0 at the midpoint.
            result = -2.0F * input * (input - 1.0F);
        }
        else
        {
            // An input of 0.75 gives 0.625 and an input of 1 gives 1; at 0.5 both branches give
            // 0.5, so the curve is continuous.
            result = 2.0F * input * (input - 1.0F) + 1.0F;
        }
        return result;
    }}
