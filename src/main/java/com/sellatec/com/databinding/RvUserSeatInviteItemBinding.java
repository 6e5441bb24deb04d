/*
 * Maps the rv_user_seat_invite_item layout onto typed fields for its root and six children,
 * including the invite-seat text. The layout is inflated without attaching it, added to the parent
 * only when asked, and then checked by bind. bind only returns a binding after every child is
 * found, and the private constructor fixes each final field once.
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

public final class RvUserSeatInviteItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAnchorLevel;

  public final ImageView ivWealthLevel;

  public final ShapeableImageView mIvAvatar;

  public final SVGAImageView mSvgaImage;

  public final TextView mTvName;

  public final TextView tvInviteSeat;

  private RvUserSeatInviteItemBinding(ConstraintLayout rootView, ImageView ivAnchorLevel,
      ImageView ivWealthLevel, ShapeableImageView mIvAvatar, SVGAImageView mSvgaImage,
      TextView mTvName, TextView tvInviteSeat) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivWealthLevel = ivWealthLevel;
    this.mIvAvatar = mIvAvatar;
    this.mSvgaImage = mSvgaImage;
    this.mTvName = mTvName;
    this.tvInviteSeat = tvInviteSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvUserSeatInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind needs; a given
    // parent only supplies the root's layout params here.
    View root = inflater.inflate(R.layout.rv_user_seat_invite_item, parent, false);
    // parent is dereferenced in this branch, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvUserSeatInviteItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    // The order of lookups decides which ID is reported: if mTvName and tvInviteSeat are both
    // absent, id is R.id.mTvName when control leaves the block, because the search stops there.
    missingId: {
      id = R.id.ivAnchorLevel;
      ImageView ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.ivWealthLevel;
      ImageView ivWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLevel == null) {
        break missingId;
      }

      id = R.id.m_iv_avatar;
      ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_svga_image;
      SVGAImageView mSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (mSvgaImage == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvInviteSeat;
      TextView tvInviteSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteSeat == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new RvUserSeatInviteItemBinding((ConstraintLayout) rootView, ivAnchorLevel, ivWealthLevel,
          mIvAvatar, mSvgaImage, mTvName, tvInviteSeat);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
