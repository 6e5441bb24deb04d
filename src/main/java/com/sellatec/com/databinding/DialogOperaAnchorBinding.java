/*
 * Binds the dialog_opera_anchor layout to typed references: inflate builds the layout and passes
 * its root to bind. bind treats the root LinearLayout itself as contentLayout and looks up one
 * avatar image and four TextViews by id. The first id not found is named in a
 * NullPointerException; otherwise the private constructor stores all six views in final fields.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;

public final class DialogOperaAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView mIvAvatar;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvNoSeat;

  @NonNull
  public final TextView tvSeatDown;

  /**
   * Called only by bind, which passes the root as both rootView and contentLayout.
   */
  private DialogOperaAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView mIvAvatar,
      @NonNull TextView mTvCancel, @NonNull TextView mTvName, @NonNull TextView tvNoSeat,
      @NonNull TextView tvSeatDown) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mIvAvatar = mIvAvatar;
    this.mTvCancel = mTvCancel;
    this.mTvName = mTvName;
    this.tvNoSeat = tvNoSeat;
    this.tvSeatDown = tvSeatDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOperaAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root, which bind needs; true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_opera_anchor, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperaAnchorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The avatar is checked first, so its absence is reported even if later views are missing
      // too.
      id = R.id.m_iv_avatar;
      ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // m_tv_name is snake case while the neighbouring ids are camel case, which the field names
      // do not show.
      id = R.id.m_tv_name;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvNoSeat;
      TextView tvNoSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatDown;
      TextView tvSeatDown = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatDown == null) {
        break missingId;
      }

      return new DialogOperaAnchorBinding((LinearLayout) rootView, contentLayout, mIvAvatar,
          mTvCancel, mTvName, tvNoSeat, tvSeatDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
