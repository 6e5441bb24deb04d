/*
 * Binds the layout_common_fragment_dialog layout, whose root is a FitWindowsLinLayout. bind
 * resolves a close button and a SlidingLayoutStable below that root. It stores the root twice, as
 * root and as fitWindowsLayout. The no-parent inflate overload passes through to the
 * three-argument form, which inflates the tree and calls bind.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.view.FitWindowsLinLayout;
import com.sellatec.com.ui.livingroom.live.view.SlidingLayoutStable;

public final class LayoutCommonFragmentDialogBinding implements ViewBinding {
    public final ImageView closeButton;
    /**
     * This is the same object as root; the two fields differ only in that this one is public.
     */
    public final FitWindowsLinLayout fitWindowsLayout;
    private final FitWindowsLinLayout root;
    public final SlidingLayoutStable slideContainer;

    public static LayoutCommonFragmentDialogBinding bind(View view) {
        int id = R.id.closeBtn;
        ImageView close_button = ViewBindings.findChildViewById(view, id);
        if (close_button != null) {
            // The cast runs only after closeBtn is found, so a root of the wrong type throws
            // ClassCastException only when the close button is present.
            FitWindowsLinLayout fit_windows_layout = (FitWindowsLinLayout) view;
            id = R.id.slideContainer;
            SlidingLayoutStable slide_container = ViewBindings.findChildViewById(view, id);
            if (slide_container != null) {
                // The cast root is passed twice, once as root and once as fitWindowsLayout.
                return new LayoutCommonFragmentDialogBinding(fit_windows_layout, close_button, fit_windows_layout, slide_container);
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutCommonFragmentDialogBinding inflate(LayoutInflater layoutInflater) {
        // Passing a null parent with false means addView is never reached, and no parent is
        // available to supply layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCommonFragmentDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Inflating without attaching returns the FitWindowsLinLayout root, which bind casts.
        View view = layoutInflater.inflate(R.layout.layout_common_fragment_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private LayoutCommonFragmentDialogBinding(FitWindowsLinLayout root, ImageView closeButton, FitWindowsLinLayout fitWindowsLayout, SlidingLayoutStable slideContainer) {
        this.root = root;
        this.closeButton = closeButton;
        this.fitWindowsLayout = fitWindowsLayout;
        this.slideContainer = slideContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FitWindowsLinLayout getRoot() {
        return this.root;
    }
}
