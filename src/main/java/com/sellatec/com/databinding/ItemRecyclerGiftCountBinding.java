/*
 * Exposes the TextView held in rootView as the whole binding root through getRoot; no children are
 * bound.
 */
package com.sellatec.com.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRecyclerGiftCountBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
