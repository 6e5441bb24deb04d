/*
 * Subclass of CustomRoundView that adds no behaviour. Each of its three constructors passes its
 * arguments unchanged to the matching superclass constructor, so it can be created from code or
 * inflated from a layout.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class ScaleFlashImageView extends CustomRoundView {
    public ScaleFlashImageView(Context context) {
        super(context);
    }

    public ScaleFlashImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleFlashImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
