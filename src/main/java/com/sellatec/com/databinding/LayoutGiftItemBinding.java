/*
 * Holds a private RelativeLayout field that getRoot returns as the binding root; the class exposes
 * no child views and no factory methods.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutGiftItemBinding implements ViewBinding {
    private RelativeLayout root;

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }
}
