/*
 * Holds the views of the room-join row: a LinearLayout root, the anchor and user level icons and
 * the name text. inflate builds the row without attaching it, attaches it itself only when
 * attachToParent is true, and returns bind's result. bind finds each child by id and throws a
 * NullPointerException naming the first one the layout lacks.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * Binding for the row telling that a user joined the room.
 */
public final class RvRoomJoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvAnchorLevel;

  @NonNull
  public final ImageView mIvUserLevel;

  @NonNull
  public final TextView mTvName;

  private RvRoomJoinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvAnchorLevel,
      @NonNull ImageView mIvUserLevel, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvAnchorLevel = mIvAnchorLevel;
    this.mIvUserLevel = mIvUserLevel;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRoomJoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent is used only for layout params; attaching happens below and only
    // on request.
    View root = inflater.inflate(R.layout.rv_room_join_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRoomJoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the label's break skips the constructor, leaving id on the
    // view that was not found. For example, a missing name view gives a message ending in
    // "id/mTvName".
    missingId: {
      id = R.id.m_iv_anchor_level;
      ImageView mIvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.m_iv_user_level;
      ImageView mIvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIvUserLevel == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // The row layout's root must be a LinearLayout for this cast to succeed.
      return new RvRoomJoinItemBinding((LinearLayout) rootView, mIvAnchorLevel, mIvUserLevel,
          mTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
