/*
 * Binds the ease_layout_item_header layout to final fields under a ConstraintLayout root: a header
 * item view, an unread-count container and its count text. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three children in turn and throws, naming
 * the first missing id, rather than return a partly filled binding.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseArrowItemView;

public final class EaseLayoutItemHeaderBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull EaseArrowItemView headerItem;

  public final @NonNull RelativeLayout rlUnreadRight;

  public final @NonNull TextView unreadCount;

  private EaseLayoutItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseArrowItemView headerItem, @NonNull RelativeLayout rlUnreadRight,
      @NonNull TextView unreadCount) {
    this.rootView = rootView;
    this.headerItem = headerItem;
    this.rlUnreadRight = rlUnreadRight;
    this.unreadCount = unreadCount;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull EaseLayoutItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params to the inflater. Attaching is done afterward with addView, so
   * attachToParent true with a null parent fails there.
   */
  public static @NonNull EaseLayoutItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ease_layout_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EaseLayoutItemHeaderBinding bind(@NonNull View rootView) {
    // The label lets any failed lookup jump past the constructor to the shared error path while id
    // still holds the id that failed. For example, if header_item was found but rl_unread_right
    // was not, id is R.id.rl_unread_right.
    int id;
    missingId: {
      id = R.id.header_item;
      EaseArrowItemView headerItem = ViewBindings.findChildViewById(rootView, id);
      if (headerItem == null) {
        break missingId;
      }

      id = R.id.rl_unread_right;
      RelativeLayout rlUnreadRight = ViewBindings.findChildViewById(rootView, id);
      if (rlUnreadRight == null) {
        break missingId;
      }

      id = R.id.unread_count;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      return new EaseLayoutItemHeaderBinding((ConstraintLayout) rootView, headerItem, rlUnreadRight,
          unreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
