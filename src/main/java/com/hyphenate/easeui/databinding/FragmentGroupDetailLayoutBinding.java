/*
 * Wraps fragment_group_detail_layout, which exposes no child views, so the binding holds only its
 * ConstraintLayout root. inflate creates the layout and calls bind, which casts the view and wraps
 * it; getRoot returns it.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;

public final class FragmentGroupDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentGroupDetailLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FragmentGroupDetailLayoutBinding bind(@NonNull View view) {
        // With no children to look up, the only check is for a null view, which fails with the
        // message rootView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout fails here with ClassCastException.
        return new FragmentGroupDetailLayoutBinding((ConstraintLayout) view);
    }

    @NonNull
    public static FragmentGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself; adding it to parent is done
        // separately, and only on request.
        View root = inflater.inflate(R.layout.fragment_group_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
