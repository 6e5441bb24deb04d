/*
 * Exposes the RelativeLayout held in rootView as the binding's root through the ViewBinding
 * getRoot contract, binding no child views.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemLiveDanmuBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
