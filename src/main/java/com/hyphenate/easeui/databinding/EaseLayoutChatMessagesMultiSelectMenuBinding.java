/*
 * Binds the ease_layout_chat_messages_multi_select_menu layout to typed fields: a ConstraintLayout
 * root holding a delete button and a forward button. The inflate overloads pass the new root to
 * bind, which finds the delete button first, then the forward button, and throws on the first one
 * missing. An instance is only ever built by bind through the private constructor, so both button
 * fields are always set.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class EaseLayoutChatMessagesMultiSelectMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ivMultiSelectDelete;

  @NonNull
  public final AppCompatImageButton ivMultiSelectForward;

  private EaseLayoutChatMessagesMultiSelectMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ivMultiSelectDelete,
      @NonNull AppCompatImageButton ivMultiSelectForward) {
    this.rootView = rootView;
    this.ivMultiSelectDelete = ivMultiSelectDelete;
    this.ivMultiSelectForward = ivMultiSelectForward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutChatMessagesMultiSelectMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout params from the XML and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutChatMessagesMultiSelectMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching is done below by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.ease_layout_chat_messages_multi_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutChatMessagesMultiSelectMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The break leaves id holding the failed lookup: with both buttons absent, only
    // iv_multi_select_delete is named, because the search stops there.
    missingId: {
      id = R.id.iv_multi_select_delete;
      AppCompatImageButton ivMultiSelectDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSelectDelete == null) {
        break missingId;
      }

      id = R.id.iv_multi_select_forward;
      AppCompatImageButton ivMultiSelectForward = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSelectForward == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new EaseLayoutChatMessagesMultiSelectMenuBinding((ConstraintLayout) rootView,
          ivMultiSelectDelete, ivMultiSelectForward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
