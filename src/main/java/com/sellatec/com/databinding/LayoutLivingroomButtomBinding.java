/*
 * Holds a private ConstraintLayout field that getRoot returns as the binding root; the class
 * exposes no child views and no factory methods.
 */
package com.sellatec.com.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutLivingroomButtomBinding implements ViewBinding {
    private ConstraintLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
