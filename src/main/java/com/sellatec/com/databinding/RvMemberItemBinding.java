/*
 * Binds the member row layout to an avatar ImageView, an SVGAImageView frame and a contribution
 * TextView. inflate inflates detached, adds the root to the parent when asked, and calls bind.
 * bind looks up the three ids in order and casts the root to ConstraintLayout; the first id not
 * found is named in a NullPointerException.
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

import com.opensource.svgaplayer.SVGAImageView;

import com.sellatec.com.R;

/**
 * Binding for a row of the room member list.
 */
public final class RvMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final SVGAImageView svgaAvatarFrame;

  @NonNull
  public final TextView tvContribution;

  private RvMemberItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvAvatar,
      @NonNull SVGAImageView svgaAvatarFrame, @NonNull TextView tvContribution) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.svgaAvatarFrame = svgaAvatarFrame;
    this.tvContribution = tvContribution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the returned view is the row;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMemberItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view that was missing; for example, when
    // svga_avatar_frame is absent, the avatar lookup has already passed and the message names
    // svga_avatar_frame.
    missingId: {
      id = R.id.m_iv_avatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.svga_avatar_frame;
      // The found view is assigned straight to SVGAImageView, so a view of another type under this
      // id fails with ClassCastException.
      SVGAImageView svgaAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaAvatarFrame == null) {
        break missingId;
      }

      id = R.id.tv_contribution;
      TextView tvContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvContribution == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RvMemberItemBinding((ConstraintLayout) rootView, mIvAvatar, svgaAvatarFrame,
          tvContribution);
    }
    // Turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
