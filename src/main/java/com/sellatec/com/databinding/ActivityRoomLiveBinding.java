/*
 * Binds the activity_room_live layout, a ConstraintLayout screen with chat, seat, gift animation,
 * music, game and balance views, plus included top and bottom layouts. inflate builds the tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and throws on the first
 * one that is absent. The private constructor then stores every view in a final field. The root
 * object is exposed twice, through getRoot and through container.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.view.LiveChatView;
import com.sellatec.com.ui.livingroom.live.view.LiveSeatLayout;
import com.sellatec.com.ui.livingroom.live.view.RewardsLayout;
import com.sellatec.com.ui.livingroom.live.view.RoomGmView;
import com.sellatec.com.widget.animation.CustomPagView;
import com.sellatec.com.widget.animation.FullScreenViewAnimation;
import com.sellatec.com.widget.vlayout.CustomDraggableView;

public final class ActivityRoomLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LiveChatView liveChatView;

  /**
   * This is the same object as the root, because bind casts rootView instead of looking up an id.
   * For that reason it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomPagView comboPagView;

  @NonNull
  public final CustomDraggableView draggableView;

  @NonNull
  public final FullScreenViewAnimation giftAnimationView;

  @NonNull
  public final RewardsLayout giftRewardLayout;

  /**
   * A ConstraintLayout Group, which refers to other views by id instead of containing them; bind
   * only checks that it exists.
   */
  @NonNull
  public final Group groupApplySeat;

  @NonNull
  public final ImageView ivApplySeatMsg;

  @NonNull
  public final ImageView ivLivingAnchorAvator;

  /**
   * Bound from R.id.iv_music_cover. Several fields here are named differently from their ids, so
   * when tracing a view back to the layout, go by the id in bind and not by the field name.
   */
  @NonNull
  public final ShapeableImageView musicCoverView;

  /**
   * Bound from R.id.iv_room_bg.
   */
  @NonNull
  public final ImageView roomBgView;

  @NonNull
  public final ImageView ivSeatMsgTip;

  /**
   * Nested binding for the view at R.id.layoutBottoomRoom; that layout's own child views are
   * reached only through this object.
   */
  @NonNull
  public final LayoutRoomBottomBinding layoutBottom;

  /**
   * Bound from R.id.liveRoomNineView.
   */
  @NonNull
  public final LiveSeatLayout seatView;

  /**
   * Bound from R.id.llChatView. It is a different view from liveChatView, which has its own id.
   */
  @NonNull
  public final LinearLayout chatContainer;

  /**
   * Bound from R.id.rl_combo; comboPagView comes from R.id.combo_pagview.
   */
  @NonNull
  public final RelativeLayout comboLayout;

  @NonNull
  public final RelativeLayout rlMusic;

  /**
   * Bound from R.id.room_game_view.
   */
  @NonNull
  public final RoomGmView roomGameView;

  /**
   * Nested binding for the included view at R.id.roomTop.
   */
  @NonNull
  public final LayoutRoomTopBinding layoutTop;

  @NonNull
  public final TextView tvBalance;

  private ActivityRoomLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LiveChatView liveChatView, @NonNull ConstraintLayout container,
      @NonNull CustomPagView comboPagView, @NonNull CustomDraggableView draggableView,
      @NonNull FullScreenViewAnimation giftAnimationView, @NonNull RewardsLayout giftRewardLayout,
      @NonNull Group groupApplySeat, @NonNull ImageView ivApplySeatMsg,
      @NonNull ImageView ivLivingAnchorAvator, @NonNull ShapeableImageView musicCoverView,
      @NonNull ImageView roomBgView, @NonNull ImageView ivSeatMsgTip,
      @NonNull LayoutRoomBottomBinding layoutBottom, @NonNull LiveSeatLayout seatView,
      @NonNull LinearLayout chatContainer, @NonNull RelativeLayout comboLayout,
      @NonNull RelativeLayout rlMusic, @NonNull RoomGmView roomGameView,
      @NonNull LayoutRoomTopBinding layoutTop, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.liveChatView = liveChatView;
    this.container = container;
    this.comboPagView = comboPagView;
    this.draggableView = draggableView;
    this.giftAnimationView = giftAnimationView;
    this.giftRewardLayout = giftRewardLayout;
    this.groupApplySeat = groupApplySeat;
    this.ivApplySeatMsg = ivApplySeatMsg;
    this.ivLivingAnchorAvator = ivLivingAnchorAvator;
    this.musicCoverView = musicCoverView;
    this.roomBgView = roomBgView;
    this.ivSeatMsgTip = ivSeatMsgTip;
    this.layoutBottom = layoutBottom;
    this.seatView = seatView;
    this.chatContainer = chatContainer;
    this.comboLayout = comboLayout;
    this.rlMusic = rlMusic;
    this.roomGameView = roomGameView;
    this.layoutTop = layoutTop;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and the caller must place
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent;
    // attaching happens by hand afterwards. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_room_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups below run in this order. Changing the order only changes which id is reported
      // when more than one view is absent.
      id = R.id.liveChatView;
      LiveChatView liveChatView = ViewBindings.findChildViewById(rootView, id);
      if (liveChatView == null) {
        break missingId;
      }

      // There is no lookup and no id update here; the root doubles as container, so this step
      // cannot fail.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.combo_pagview;
      CustomPagView comboPagView = ViewBindings.findChildViewById(rootView, id);
      if (comboPagView == null) {
        break missingId;
      }

      id = R.id.draggableView;
      CustomDraggableView draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      id = R.id.giftAnimationView;
      FullScreenViewAnimation giftAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimationView == null) {
        break missingId;
      }

      id = R.id.giftRewardLayout;
      RewardsLayout giftRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftRewardLayout == null) {
        break missingId;
      }

      id = R.id.groupApplySeat;
      // A missing Group fails the whole bind just like a missing visible view does.
      Group groupApplySeat = ViewBindings.findChildViewById(rootView, id);
      if (groupApplySeat == null) {
        break missingId;
      }

      id = R.id.ivApplySeatMsg;
      ImageView ivApplySeatMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivApplySeatMsg == null) {
        break missingId;
      }

      id = R.id.iv_living_anchor_avator;
      ImageView ivLivingAnchorAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingAnchorAvator == null) {
        break missingId;
      }

      id = R.id.iv_music_cover;
      ShapeableImageView musicCoverView = ViewBindings.findChildViewById(rootView, id);
      if (musicCoverView == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ImageView roomBgView = ViewBindings.findChildViewById(rootView, id);
      if (roomBgView == null) {
        break missingId;
      }

      id = R.id.ivSeatMsgTip;
      ImageView ivSeatMsgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSeatMsgTip == null) {
        break missingId;
      }

      // The included bottom layout is found as a plain View and null-checked under its own id
      // first. Only then is it wrapped by LayoutRoomBottomBinding.bind.
      id = R.id.layoutBottoomRoom;
      View layoutBottoomRoom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottoomRoom == null) {
        break missingId;
      }
      LayoutRoomBottomBinding layoutBottom = LayoutRoomBottomBinding.bind(layoutBottoomRoom);

      id = R.id.liveRoomNineView;
      LiveSeatLayout seatView = ViewBindings.findChildViewById(rootView, id);
      if (seatView == null) {
        break missingId;
      }

      id = R.id.llChatView;
      LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.rl_combo;
      RelativeLayout comboLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboLayout == null) {
        break missingId;
      }

      id = R.id.rl_music;
      RelativeLayout rlMusic = ViewBindings.findChildViewById(rootView, id);
      if (rlMusic == null) {
        break missingId;
      }

      id = R.id.room_game_view;
      RoomGmView roomGameView = ViewBindings.findChildViewById(rootView, id);
      if (roomGameView == null) {
        break missingId;
      }

      // The same two steps apply to the top layout: lookup and null check under R.id.roomTop, then
      // wrapping by LayoutRoomTopBinding.bind.
      id = R.id.roomTop;
      View roomTop = ViewBindings.findChildViewById(rootView, id);
      if (roomTop == null) {
        break missingId;
      }
      LayoutRoomTopBinding layoutTop = LayoutRoomTopBinding.bind(roomTop);

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, and the same root object is passed both as rootView and as container.
      return new ActivityRoomLiveBinding((ConstraintLayout) rootView, liveChatView, container,
          comboPagView, draggableView, giftAnimationView, giftRewardLayout, groupApplySeat,
          ivApplySeatMsg, ivLivingAnchorAvator, musicCoverView, roomBgView, ivSeatMsgTip,
          layoutBottom, seatView, chatContainer, comboLayout, rlMusic, roomGameView, layoutTop,
          tvBalance);
    }
    // Example: if giftRewardLayout is absent, id holds R.id.giftRewardLayout when the block is
    // left. getResourceName then gives that entry's full resource name for the message, and the
    // thirteen lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
