/*
 * Holds typed references to the views of the ease_widget_title_bar layout, so callers reach the
 * icon, status image, mark layer, toolbar, title and subtitle without repeated id lookups. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each child by id
 * in a fixed order and passes them to the private constructor, throwing as soon as one child is
 * missing. The root RelativeLayout is stored twice: as rootView for getRoot and as the public root
 * field.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseWidgetTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EaseImageView ivIcon;

    @NonNull
    public final EaseImageView ivStatus;

    @NonNull
    public final ConstraintLayout markLayer;

    /**
     * Same instance as rootView, exposed so callers can treat the layout's own root as a named
     * view.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private EaseWidgetTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull EaseImageView ivIcon,
                                      @NonNull EaseImageView ivStatus, @NonNull ConstraintLayout markLayer,
                                      @NonNull RelativeLayout root, @NonNull MaterialToolbar toolbar,
                                      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivStatus = ivStatus;
        this.markLayer = markLayer;
        this.root = root;
        this.toolbar = toolbar;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static EaseWidgetTitleBarBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_icon;
            // findChildViewById searches the children of the given view rather than matching the
            // view itself, so each id must belong to a descendant.
            EaseImageView ivIcon = ViewBindings.findChildViewById(view, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_status;
            EaseImageView ivStatus = ViewBindings.findChildViewById(view, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.mark_layer;
            ConstraintLayout markLayer = ViewBindings.findChildViewById(view, id);
            if (markLayer == null) {
                break missingId;
            }

            // The root is not looked up by id: the passed view itself is cast. A view that is not
            // a RelativeLayout fails here with ClassCastException, after the first three lookups
            // have already succeeded.
            RelativeLayout root = (RelativeLayout) view;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(view, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new EaseWidgetTitleBarBinding(root, ivIcon, ivStatus, markLayer, root, toolbar,
                    tvSubtitle, tvTitle);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null. For a
        // missing tv_subtitle, the message ends with its full resource name, in the form
        // package:id/tv_subtitle.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EaseWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container, and the
        // caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root rather than
        // the parent. The parent is still passed so the root gets layout params generated by it,
        // and attaching is done separately by addView.
        View root = inflater.inflate(R.layout.ease_widget_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
