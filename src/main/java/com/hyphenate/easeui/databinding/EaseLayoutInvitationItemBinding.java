/*
 * Binds an invitation row: a divider, an action text, an avatar, a reason text and a title text
 * under a ConstraintLayout root. inflate loads R.layout.ease_layout_invitation_item and passes its
 * root to bind, which checks the five children in that order and builds the binding only when all
 * of them are present.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseLayoutInvitationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemAction;

  @NonNull
  public final EaseImageView itemAvatar;

  @NonNull
  public final TextView itemReason;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so bind and its null checks are the only path that fills these fields.
   */
  private EaseLayoutInvitationItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView itemAction, @NonNull EaseImageView itemAvatar, @NonNull TextView itemReason,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemAction = itemAction;
    this.itemAvatar = itemAvatar;
    this.itemReason = itemReason;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that the row's root is returned; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.ease_layout_invitation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutInvitationItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first absent view in the order divider, item_action, item_avatar,
    // item_reason, item_title.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_action;
      TextView itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      // The assignment casts the found view to EaseImageView, so a view of a different class under
      // item_avatar throws ClassCastException here.
      EaseImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_reason;
      TextView itemReason = ViewBindings.findChildViewById(rootView, id);
      if (itemReason == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new EaseLayoutInvitationItemBinding((ConstraintLayout) rootView, divider, itemAction,
          itemAvatar, itemReason, itemTitle);
    }
    // For example, with both item_reason and item_title absent, the message names only
    // item_reason, which is reached first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
