/*
 * Gives typed access to the layout_contact_detail_item views: an item_bubble LinearLayout, an icon
 * and a title text, inside a LinearLayout root. inflate creates the layout and passes the root to
 * bind. bind resolves the three children by id in order and throws a NullPointerException naming
 * the first one missing. getRoot returns the outer LinearLayout, which is a different object from
 * itemBubble.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class LayoutContactDetailItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemBubble;

    @NonNull
    public final AppCompatImageView itemIcon;

    @NonNull
    public final TextView itemTitle;

    /**
     * Only bind calls this, with every view already found.
     */
    private LayoutContactDetailItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemBubble,
                                           @NonNull AppCompatImageView itemIcon, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemBubble = itemBubble;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static LayoutContactDetailItemBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.item_bubble;
            // itemBubble is a child LinearLayout found below the root; findChildViewById does not
            // match the root itself, even if the root carries this id.
            LinearLayout itemBubble = ViewBindings.findChildViewById(view, id);
            if (itemBubble == null) {
                break missingId;
            }

            id = R.id.itemIcon;
            AppCompatImageView itemIcon = ViewBindings.findChildViewById(view, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = ViewBindings.findChildViewById(view, id);
            if (itemTitle == null) {
                break missingId;
            }

            // The cast comes after the three lookups; a root of another type throws
            // ClassCastException.
            return new LayoutContactDetailItemBinding((LinearLayout) view, itemBubble, itemIcon, itemTitle);
        }
        // id holds the failed lookup's id, e.g. R.id.itemTitle when only the title is missing, and
        // is turned into its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutContactDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContactDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item root while parent gives it layout params; addView
        // below attaches it only on request.
        View root = inflater.inflate(R.layout.layout_contact_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
