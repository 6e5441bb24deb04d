/*
 * Binds the ease_layout_new_request_details layout to final fields under a ConstraintLayout root:
 * an action text, an avatar image, nickname and number texts and a title bar. The inflate
 * overloads inflate the layout and pass the root to bind, and bind may also be called on a root
 * inflated elsewhere. bind searches for the five children in field order and throws, naming the
 * first missing id, so a returned binding never holds a null view.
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
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class EaseLayoutNewRequestDetailsBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull TextView invitationAction;

  public final @NonNull EaseImageView invitationAvatar;

  public final @NonNull TextView invitationNickName;

  public final @NonNull TextView invitationNumber;

  public final @NonNull EaseTitleBar invitationTitle;

  private EaseLayoutNewRequestDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invitationAction, @NonNull EaseImageView invitationAvatar,
      @NonNull TextView invitationNickName, @NonNull TextView invitationNumber,
      @NonNull EaseTitleBar invitationTitle) {
    this.rootView = rootView;
    this.invitationAction = invitationAction;
    this.invitationAvatar = invitationAvatar;
    this.invitationNickName = invitationNickName;
    this.invitationNumber = invitationNumber;
    this.invitationTitle = invitationTitle;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull EaseLayoutNewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull EaseLayoutNewRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by addView rather than by the inflater, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.ease_layout_new_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EaseLayoutNewRequestDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path. Each null lookup breaks to the error code below
    // with id still set to the id just tried.
    missingId: {
      id = R.id.invitation_action;
      TextView invitationAction = ViewBindings.findChildViewById(rootView, id);
      if (invitationAction == null) {
        break missingId;
      }

      id = R.id.invitation_avatar;
      EaseImageView invitationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (invitationAvatar == null) {
        break missingId;
      }

      id = R.id.invitation_nickName;
      TextView invitationNickName = ViewBindings.findChildViewById(rootView, id);
      if (invitationNickName == null) {
        break missingId;
      }

      id = R.id.invitation_number;
      TextView invitationNumber = ViewBindings.findChildViewById(rootView, id);
      if (invitationNumber == null) {
        break missingId;
      }

      id = R.id.invitation_title;
      EaseTitleBar invitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (invitationTitle == null) {
        break missingId;
      }

      return new EaseLayoutNewRequestDetailsBinding((ConstraintLayout) rootView, invitationAction,
          invitationAvatar, invitationNickName, invitationNumber, invitationTitle);
    }
    // For example, if invitation_action and invitation_avatar are found but invitation_nickName is
    // not, the message names invitation_nickName and the last two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
