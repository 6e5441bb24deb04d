/*
 * Binds an already inflated view tree whose ConstraintLayout root holds eleven required children,
 * from a nested ConstraintLayout and image views to a RecyclerView and several TextViews. There is
 * no inflate method here, so callers must obtain the root view elsewhere and pass it to bind. bind
 * looks the children up in a fixed order and either returns a binding with all eleven or throws
 * naming the first id it could not find.
 */
package com.sellatec.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;
import com.sellatec.com.widget.CustomRoundView;

public final class LayoutRoomTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id cl_userinfo; several fields here are named differently from their ids, such as
   * onlineCountLayout from llOnlineCount, roomIdText from m_tv_id and roomTopList from
   * rvThreeContribution.
   */
  @NonNull
  public final ConstraintLayout userInfoLayout;

  @NonNull
  public final ImageView ivExitRoom;

  @NonNull
  public final ImageView ivFocusRoom;

  @NonNull
  public final ImageView ivNarrow;

  @NonNull
  public final LinearLayout onlineCountLayout;

  /**
   * Typed as CustomRoundView although the same id m_iv_avatar is read as ShapeableImageView in
   * other bindings; lookups stay under this root, so each layout decides the class.
   */
  @NonNull
  public final CustomRoundView mIvAvatar;

  @NonNull
  public final TextView roomIdText;

  @NonNull
  public final RecyclerView roomTopList;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRunningList;

  private LayoutRoomTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout userInfoLayout, @NonNull ImageView ivExitRoom,
      @NonNull ImageView ivFocusRoom, @NonNull ImageView ivNarrow,
      @NonNull LinearLayout onlineCountLayout, @NonNull CustomRoundView mIvAvatar,
      @NonNull TextView roomIdText, @NonNull RecyclerView roomTopList,
      @NonNull TextView tvOnlineCount, @NonNull TextView tvRoomName,
      @NonNull TextView tvRunningList) {
    this.rootView = rootView;
    this.userInfoLayout = userInfoLayout;
    this.ivExitRoom = ivExitRoom;
    this.ivFocusRoom = ivFocusRoom;
    this.ivNarrow = ivNarrow;
    this.onlineCountLayout = onlineCountLayout;
    this.mIvAvatar = mIvAvatar;
    this.roomIdText = roomIdText;
    this.roomTopList = roomTopList;
    this.tvOnlineCount = tvOnlineCount;
    this.tvRoomName = tvRoomName;
    this.tvRunningList = tvRunningList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that must be a ConstraintLayout containing every id below; the root's own class
   * is not checked until the final cast.
   */
  @NonNull
  public static LayoutRoomTopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Example: if cl_userinfo through m_tv_id are found but rvThreeContribution is missing, eight
    // lookups run and the exception names rvThreeContribution; the last three ids are not
    // searched.
    missingId: {
      id = R.id.cl_userinfo;
      ConstraintLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_exit_room;
      ImageView ivExitRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivExitRoom == null) {
        break missingId;
      }

      id = R.id.ivFocusRoom;
      ImageView ivFocusRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusRoom == null) {
        break missingId;
      }

      id = R.id.iv_narrow;
      ImageView ivNarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNarrow == null) {
        break missingId;
      }

      id = R.id.llOnlineCount;
      LinearLayout onlineCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountLayout == null) {
        break missingId;
      }

      id = R.id.m_iv_avatar;
      CustomRoundView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_tv_id;
      TextView roomIdText = ViewBindings.findChildViewById(rootView, id);
      if (roomIdText == null) {
        break missingId;
      }

      id = R.id.rvThreeContribution;
      RecyclerView roomTopList = ViewBindings.findChildViewById(rootView, id);
      if (roomTopList == null) {
        break missingId;
      }

      id = R.id.tvOnlineCount;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.tvRoomName;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_running_list;
      TextView tvRunningList = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningList == null) {
        break missingId;
      }

      // Only reached when all eleven views were found; the argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new LayoutRoomTopBinding((ConstraintLayout) rootView, userInfoLayout, ivExitRoom,
          ivFocusRoom, ivNarrow, onlineCountLayout, mIvAvatar, roomIdText, roomTopList,
          tvOnlineCount, tvRoomName, tvRunningList);
    }
    // getResourceName turns the numeric id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
