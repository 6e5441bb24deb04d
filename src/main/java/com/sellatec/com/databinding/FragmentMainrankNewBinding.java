/*
 * Implements ViewBinding for a RelativeLayout-rooted layout, with getRoot returning the rootView
 * field.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainrankNewBinding implements ViewBinding {
    private RelativeLayout rootView;

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
