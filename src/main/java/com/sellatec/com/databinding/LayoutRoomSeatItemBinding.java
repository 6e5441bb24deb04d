/*
 * Binds layout_room_seat_item, a ConstraintLayout root with a HeadViewLayout, an ImageView and a
 * TextView. inflate builds the tree and hands it to bind. bind looks the three children up in the
 * order headViewLayer, ivMicClose, nameText and returns a binding only if all are found; otherwise
 * it throws naming the first missing id.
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
import com.sellatec.com.ui.livingroom.live.view.HeadViewLayout;

public final class LayoutRoomSeatItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadViewLayout headViewLayer;

  @NonNull
  public final ImageView ivMicClose;

  @NonNull
  public final TextView nameText;

  private LayoutRoomSeatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadViewLayout headViewLayer, @NonNull ImageView ivMicClose,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.headViewLayer = headViewLayer;
    this.ivMicClose = ivMicClose;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSeatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // the call still returns the layout root for bind; attaching is then done by addView.
    View root = inflater.inflate(R.layout.layout_room_seat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSeatItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Example: if headViewLayer is found but ivMicClose is not, the second check breaks out with
    // id equal to R.id.ivMicClose and mTvName is never looked up.
    missingId: {
      id = R.id.headViewLayer;
      HeadViewLayout headViewLayer = ViewBindings.findChildViewById(rootView, id);
      if (headViewLayer == null) {
        break missingId;
      }

      // nameText is read from id mTvName. Renaming that id in the layout fails only here, at run
      // time.
      id = R.id.ivMicClose;
      ImageView ivMicClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMicClose == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new LayoutRoomSeatItemBinding((ConstraintLayout) rootView, headViewLayer, ivMicClose,
          nameText);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
