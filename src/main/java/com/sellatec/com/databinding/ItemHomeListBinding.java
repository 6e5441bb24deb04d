/*
 * Binds the item_home_list layout to typed fields. inflate creates the view tree unattached,
 * optionally adds it to parent, then hands it to bind. bind looks up eight child views by ID in a
 * fixed order and builds an immutable binding. The first lookup that returns null stops the
 * search, and the ID held in id at that moment names the missing view in the thrown
 * NullPointerException. getRoot returns the ConstraintLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;

public final class ItemHomeListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView livingImage;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ShapeableImageView mIvRoomCover;

    @NonNull
    public final SVGAImageView svgaImage;

    @NonNull
    public final RecyclerView onlineUserList;

    @NonNull
    public final TextView notificationsText;

    @NonNull
    public final TextView roomHeatText;

    @NonNull
    public final TextView roomNameText;

    /**
     * Private, so instances come only from bind after every lookup succeeded; each final field is
     * set once here.
     */
    private ItemHomeListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView livingImage,
            @NonNull ImageView ivTag, @NonNull ShapeableImageView mIvRoomCover,
            @NonNull SVGAImageView svgaImage, @NonNull RecyclerView onlineUserList,
            @NonNull TextView notificationsText, @NonNull TextView roomHeatText,
            @NonNull TextView roomNameText) {
        this.rootView = rootView;
        this.livingImage = livingImage;
        this.ivTag = ivTag;
        this.mIvRoomCover = mIvRoomCover;
        this.svgaImage = svgaImage;
        this.onlineUserList = onlineUserList;
        this.notificationsText = notificationsText;
        this.roomHeatText = roomHeatText;
        this.roomNameText = roomNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false so the parent only supplies layout params and the item
        // root itself is returned; attaching, if asked, is done by addView below. When
        // attachToParent is true, parent must be non-null despite @Nullable, or addView throws.
        View root = inflater.inflate(R.layout.item_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a single exit for failed lookups: a break skips the constructor
        // with id still set to the view not found. For example, if tvRoomHeat is absent, the first
        // six lookups succeed, id ends at R.id.tvRoomHeat and the message names that resource.
        missingId: {
            id = R.id.iv_living;
            ImageView livingImage = ViewBindings.findChildViewById(rootView, id);
            if (livingImage == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.mIvRoomCover;
            ShapeableImageView mIvRoomCover = ViewBindings.findChildViewById(rootView, id);
            if (mIvRoomCover == null) {
                break missingId;
            }

            id = R.id.m_svga_image;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.rv_onlineUser;
            RecyclerView onlineUserList = ViewBindings.findChildViewById(rootView, id);
            if (onlineUserList == null) {
                break missingId;
            }

            id = R.id.tvNotifications;
            TextView notificationsText = ViewBindings.findChildViewById(rootView, id);
            if (notificationsText == null) {
                break missingId;
            }

            id = R.id.tvRoomHeat;
            TextView roomHeatText = ViewBindings.findChildViewById(rootView, id);
            if (roomHeatText == null) {
                break missingId;
            }

            id = R.id.tvRoomName;
            TextView roomNameText = ViewBindings.findChildViewById(rootView, id);
            if (roomNameText == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemHomeListBinding((ConstraintLayout) rootView, livingImage, ivTag,
                    mIvRoomCover, svgaImage, onlineUserList, notificationsText, roomHeatText,
                    roomNameText);
        }
        // Reached only after a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
