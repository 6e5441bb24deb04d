/*
 * Connects the rv_user_online_item layout to typed view fields: inflate builds the tree
 * unattached, adds it to the parent only on request, then passes the root to bind. bind finds six
 * required children by ID and hands them to the private constructor. A binding therefore exists
 * only when every lookup succeeds, so the layout must keep these IDs and view types.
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

public final class RvUserOnlineItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivAnchorLevel;

  public final ImageView ivFocus;

  public final ImageView ivWealthLevel;

  public final ShapeableImageView mIvAvatar;

  public final SVGAImageView mSvgaImage;

  public final TextView mTvName;

  private RvUserOnlineItemBinding(ConstraintLayout rootView, ImageView ivAnchorLevel,
      ImageView ivFocus, ImageView ivWealthLevel, ShapeableImageView mIvAvatar,
      SVGAImageView mSvgaImage, TextView mTvName) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivFocus = ivFocus;
    this.ivWealthLevel = ivWealthLevel;
    this.mIvAvatar = mIvAvatar;
    this.mSvgaImage = mSvgaImage;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvUserOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent, so
    // bind searches the right tree; a non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.rv_user_online_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvUserOnlineItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    // Lookups run in order and stop at the first failure, so only one ID is reported; if
    // ivAnchorLevel is found but ivFocus is not, id holds R.id.ivFocus at the throw.
    missingId: {
      id = R.id.ivAnchorLevel;
      ImageView ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.ivFocus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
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

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root fails
      // here with a ClassCastException.
      return new RvUserOnlineItemBinding((ConstraintLayout) rootView, ivAnchorLevel, ivFocus,
          ivWealthLevel, mIvAvatar, mSvgaImage, mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
