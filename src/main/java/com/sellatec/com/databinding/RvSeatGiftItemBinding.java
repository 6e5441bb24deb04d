/*
 * Holds the views of one seat entry in the gift panel: a ConstraintLayout root and its avatar
 * ImageView. inflate creates the entry unattached, adds it to the parent only on request, and
 * passes it to bind, which finds the avatar by id or throws naming it.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * Binding for a seat user the gift panel can send to.
 */
public final class RvSeatGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  private RvSeatGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mIvAvatar) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSeatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.rv_seat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSeatGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing avatar breaks out of the block with id still set, so the exception names
    // m_iv_avatar.
    missingId: {
      id = R.id.m_iv_avatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new RvSeatGiftItemBinding((ConstraintLayout) rootView, mIvAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
