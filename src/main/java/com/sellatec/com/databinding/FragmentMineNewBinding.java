/*
 * Implements ViewBinding for a NestedScrollView-rooted layout, with getRoot returning the rootView
 * field.
 */
package com.sellatec.com.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMineNewBinding implements ViewBinding {
    private NestedScrollView rootView;

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
