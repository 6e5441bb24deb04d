/*
 * Satisfies the ViewBinding contract for a ConstraintLayout-rooted layout by returning the
 * rootView field from getRoot.
 */
package com.sellatec.com.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeFollowPageBinding implements ViewBinding {
    private ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
