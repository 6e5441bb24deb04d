/*
 * Binds the item_invite_user_enter_room layout to six typed child views plus its ConstraintLayout
 * root. inflate creates the tree unattached, optionally adds it to parent, then calls bind. bind
 * finds the two level icons, avatar, SVGA view, name text and invite text in that order. Any
 * lookup that returns null ends the search and a NullPointerException names that resource, so a
 * binding exists only when all six views are present.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;

public final class ItemInviteUserEnterRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView anchorLevelImage;

    @NonNull
    public final ImageView wealthLevelImage;

    @NonNull
    public final ShapeableImageView mIvAvatar;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView tvInvite;

    /**
     * Reachable only from bind after every child lookup succeeded, so each final field is non-null
     * for the life of the binding.
     */
    private ItemInviteUserEnterRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView anchorLevelImage, @NonNull ImageView wealthLevelImage,
            @NonNull ShapeableImageView mIvAvatar, @NonNull SVGAImageView svgaImage,
            @NonNull TextView nameText, @NonNull TextView tvInvite) {
        this.rootView = rootView;
        this.anchorLevelImage = anchorLevelImage;
        this.wealthLevelImage = wealthLevelImage;
        this.mIvAvatar = mIvAvatar;
        this.svgaImage = svgaImage;
        this.nameText = nameText;
        this.tvInvite = tvInvite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInviteUserEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is false here so inflation only borrows parent's layout params; when the
        // flag is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_invite_user_enter_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInviteUserEnterRoomBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id pointing at the
        // missing view. For instance, if mTvName is absent, ivAnchorLevel, ivWealthLevel,
        // m_iv_avatar and m_svga_image are found first and the error names the mTvName resource.
        missingId: {
            id = R.id.ivAnchorLevel;
            ImageView anchorLevelImage = ViewBindings.findChildViewById(rootView, id);
            if (anchorLevelImage == null) {
                break missingId;
            }

            id = R.id.ivWealthLevel;
            ImageView wealthLevelImage = ViewBindings.findChildViewById(rootView, id);
            if (wealthLevelImage == null) {
                break missingId;
            }

            id = R.id.m_iv_avatar;
            ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
            if (mIvAvatar == null) {
                break missingId;
            }

            id = R.id.m_svga_image;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.mTvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tvInvite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            // The root view passed in must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ItemInviteUserEnterRoomBinding((ConstraintLayout) rootView,
                    anchorLevelImage, wealthLevelImage, mIvAvatar, svgaImage, nameText,
                    tvInvite);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
