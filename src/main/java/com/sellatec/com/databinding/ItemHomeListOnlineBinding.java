/*
 * Binds the item_home_list_online layout, whose only required child is the ShapeableImageView with
 * ID m_iv_avatar. inflate creates the view unattached, optionally adds it to parent, and passes it
 * to bind. bind casts the root to ConstraintLayout and throws a NullPointerException naming the
 * resource if the avatar is absent.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;

public final class ItemHomeListOnlineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView mIvAvatar;

    private ItemHomeListOnlineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView mIvAvatar) {
        this.rootView = rootView;
        this.mIvAvatar = mIvAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_home_list_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListOnlineBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup the labeled block has a single break. Reaching the code after the block
        // means m_iv_avatar was not found under rootView, so id still holds that ID when its name
        // is resolved for the message.
        missingId: {
            id = R.id.m_iv_avatar;
            ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mIvAvatar == null) {
                break missingId;
            }

            return new ItemHomeListOnlineBinding((ConstraintLayout) rootView, mIvAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
