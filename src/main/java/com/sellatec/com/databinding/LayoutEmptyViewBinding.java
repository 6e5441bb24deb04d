/*
 * Wraps the FrameLayout root of an empty-state layout and its single required tvEmpty text view.
 * bind throws if that child is absent.
 */
package com.sellatec.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
    public final TextView emptyText;
    private final FrameLayout root;

    public static LayoutEmptyViewBinding bind(View view) {
        // The root passed in must be a FrameLayout, or the cast below throws ClassCastException.
        TextView empty_text = ViewBindings.findChildViewById(view, R.id.tvEmpty);
        if (empty_text != null) {
            return new LayoutEmptyViewBinding((FrameLayout) view, empty_text);
        }
        // The only lookup here is tvEmpty, so the message always names that ID.
        String missingId = view.getResources().getResourceName(R.id.tvEmpty);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private LayoutEmptyViewBinding(FrameLayout root, TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.root;
    }
}
