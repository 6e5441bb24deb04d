/*
 * Wraps the view tree of the home_fragment layout and gives typed access to fifteen of its views
 * plus the ConstraintLayout root. inflate builds the tree from the layout resource and hands its
 * root to bind. bind looks up every required child by id and, if all are present, passes them to
 * the private constructor. If any is absent it throws a NullPointerException that names the first
 * id it could not find. The object keeps no other state: its fields are set once and point into
 * the same view tree that getRoot returns.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;
import com.sellatec.com.widget.vlayout.CustomDraggableView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomDraggableView draggableView;

  @NonNull
  public final ImageView imageDaily;

  @NonNull
  public final ImageView ivCloseLive;

  @NonNull
  public final ImageView ivHonorList;

  @NonNull
  public final ImageView ivLiveRoom;

  @NonNull
  public final ShapeableImageView ivRoomBg;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivStartLive;

  @NonNull
  public final ShapeableImageView ivSuspendedBg;

  @NonNull
  public final ImageView ivSuspendedWave;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlDraggable;

  @NonNull
  public final ImageView sharedImage;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomDraggableView draggableView, @NonNull ImageView imageDaily,
      @NonNull ImageView ivCloseLive, @NonNull ImageView ivHonorList, @NonNull ImageView ivLiveRoom,
      @NonNull ShapeableImageView ivRoomBg, @NonNull ImageView ivSearch,
      @NonNull ImageView ivStartLive, @NonNull ShapeableImageView ivSuspendedBg,
      @NonNull ImageView ivSuspendedWave, @NonNull ImageView ivTopBg,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlDraggable,
      @NonNull ImageView sharedImage, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.draggableView = draggableView;
    this.imageDaily = imageDaily;
    this.ivCloseLive = ivCloseLive;
    this.ivHonorList = ivHonorList;
    this.ivLiveRoom = ivLiveRoom;
    this.ivRoomBg = ivRoomBg;
    this.ivSearch = ivSearch;
    this.ivStartLive = ivStartLive;
    this.ivSuspendedBg = ivSuspendedBg;
    this.ivSuspendedWave = ivSuspendedWave;
    this.ivTopBg = ivTopBg;
    this.magicIndicator = magicIndicator;
    this.rlDraggable = rlDraggable;
    this.sharedImage = sharedImage;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and LayoutInflater has no parent
   * to build layout params from.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachment, because with true LayoutInflater would return
   * the parent rather than the layout's root, and bind needs the root. When attachToParent is true
   * the root is added to parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child in a fixed order, draggableView first and viewPager2 last. A failed lookup
   * breaks out of the labeled block with id still holding that lookup's resource id, so only the
   * first missing view is reported.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.draggableView;
      // The generic lookup takes CustomDraggableView from the assignment, so a view of another
      // type under this id fails here with a ClassCastException.
      CustomDraggableView draggableView = ViewBindings.findChildViewById(rootView, id);
      if (draggableView == null) {
        break missingId;
      }

      id = R.id.image_daily;
      ImageView imageDaily = ViewBindings.findChildViewById(rootView, id);
      if (imageDaily == null) {
        break missingId;
      }

      id = R.id.iv_close_live;
      ImageView ivCloseLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseLive == null) {
        break missingId;
      }

      id = R.id.ivHonorList;
      ImageView ivHonorList = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorList == null) {
        break missingId;
      }

      id = R.id.iv_live_room;
      ImageView ivLiveRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ShapeableImageView ivRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivStartLive;
      ImageView ivStartLive = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLive == null) {
        break missingId;
      }

      id = R.id.iv_suspended_bg;
      ShapeableImageView ivSuspendedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendedBg == null) {
        break missingId;
      }

      id = R.id.iv_suspended_wave;
      ImageView ivSuspendedWave = ViewBindings.findChildViewById(rootView, id);
      if (ivSuspendedWave == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_draggable;
      RelativeLayout rlDraggable = ViewBindings.findChildViewById(rootView, id);
      if (rlDraggable == null) {
        break missingId;
      }

      id = R.id.shared_image;
      ImageView sharedImage = ViewBindings.findChildViewById(rootView, id);
      if (sharedImage == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the cast assumes rootView is the
      // ConstraintLayout at the top of home_fragment.
      return new HomeFragmentBinding((ConstraintLayout) rootView, draggableView, imageDaily,
          ivCloseLive, ivHonorList, ivLiveRoom, ivRoomBg, ivSearch, ivStartLive, ivSuspendedBg,
          ivSuspendedWave, ivTopBg, magicIndicator, rlDraggable, sharedImage, viewPager2);
    }
    // getResourceName turns the numeric id back into its full name in the form package:id/entry,
    // so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
