/*
 * Binds the item_message_order layout. inflate builds the view tree unattached, optionally adds it
 * to parent and passes it to bind. bind looks up the m_tv_content and m_tv_title text views in
 * that order, casts the root to RelativeLayout and returns a binding holding all three. A missing
 * child raises a NullPointerException naming its resource.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ItemMessageOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private ItemMessageOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false applies its layout params to the item root; if
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.item_message_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.m_tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.m_tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemMessageOrderBinding((RelativeLayout) rootView, contentText, titleText);
        }
        // Reached only through a break, so id is the first text view not found, e.g. m_tv_title
        // when the content view exists but the title does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
