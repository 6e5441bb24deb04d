/*
 * Binds the item_userdata_gift_wall layout, whose root is a single ImageView. bind stores that
 * same view both as root and as imageView, so the two always refer to one object. inflate creates
 * the view and delegates to bind.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.sellatec.com.R;

public final class ItemUserdataGiftWallBinding implements ViewBinding {

    public final ImageView imageView;
    private final ImageView root;

    public static ItemUserdataGiftWallBinding bind(View view) {
        // Rejects null explicitly with the message "rootView", before the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not an ImageView throws ClassCastException here.
        ImageView img = (ImageView) view;
        return new ItemUserdataGiftWallBinding(img, img);
    }

    public static ItemUserdataGiftWallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_userdata_gift_wall, viewGroup, false);
        // Requires a non-null viewGroup when attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ItemUserdataGiftWallBinding(ImageView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.root;
    }
}
