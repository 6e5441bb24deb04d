/*
 * Wraps the dialog_user_onlie_room layout with a ConstraintLayout root. bind finds four required
 * children: the iv_top_close image, a SmartRefreshLayout from the scwang refresh library, a
 * RecyclerView and the tvOnlineCount text view. bind then builds the instance through the private
 * constructor. inflate is the usual entry point and ends by calling bind, while an existing tree
 * can be passed to bind directly. Either path returns a complete instance or throws an exception
 * naming the first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;

public final class DialogUserOnlieRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOnlineCount;

  private DialogUserOnlieRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopClose, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOnlineCount) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.mRefreshLayout = mRefreshLayout;
    this.recyclerView = recyclerView;
    this.tvOnlineCount = tvOnlineCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserOnlieRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root view, which bind casts. Parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.dialog_user_onlie_room, parent, false);
    // A true attachToParent assumes a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserOnlieRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iv_top_close, m_refresh_layout, recyclerView, tvOnlineCount. id is updated
    // before each, so it points at the failing view when the block is left by break.
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.m_refresh_layout;
      // findChildViewById is generic, so the result is typed as SmartRefreshLayout without a
      // visible cast.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogUserOnlieRoomBinding((ConstraintLayout) rootView, ivTopClose, mRefreshLayout,
          recyclerView, tvOnlineCount);
    }
    // The id is turned into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
