/*
 * Holds the views of one seat-application row: a ConstraintLayout root, the avatar, the name and
 * the accept and refuse texts. inflate creates the row unattached, adds it to the parent only when
 * attachToParent is true, and hands it to bind. bind looks up the four children in turn and throws
 * a NullPointerException naming the first one it cannot find.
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

import com.sellatec.com.R;

/**
 * Binding for a row of the seat application list.
 */
public final class RvSeatUserApplyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvAvatar;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvRefuse;

  private RvSeatUserApplyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvAvatar, @NonNull TextView mTvAccept, @NonNull TextView mTvName,
      @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mTvAccept = mTvAccept;
    this.mTvName = mTvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSeatUserApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the flag decides whether addView attaches the row.
    View root = inflater.inflate(R.layout.rv_seat_user_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSeatUserApplyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, accept, name, refuse. If both mTvAccept and tvRefuse were missing, only
    // mTvAccept would be named, since the first gap ends the block.
    missingId: {
      id = R.id.m_iv_avatar;
      ImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mTvAccept;
      TextView mTvAccept = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccept == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new RvSeatUserApplyItemBinding((ConstraintLayout) rootView, mIvAvatar, mTvAccept,
          mTvName, tvRefuse);
    }
    // getResourceName gives the full "package:type/entry" form, for example one ending in
    // ":id/tvRefuse".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
