/*
 * Implements ViewBinding for a layout rooted at a LinearLayout, returning the stored rootView.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class GvTagItemBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
