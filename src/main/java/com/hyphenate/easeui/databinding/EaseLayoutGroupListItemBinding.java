/*
 * Binds one group list row. bind finds the divider, group avatar and group name under the row's
 * root in that order and keeps the ConstraintLayout root as both the root and itemLayout. Both
 * inflate methods inflate R.layout.ease_layout_group_list_item and route through bind, so every
 * instance passes the same checks.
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

public final class EaseLayoutGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EaseImageView groupAvatar;

  @NonNull
  public final TextView groupName;

  /**
   * The same object as the root view, not a separate child; see bind.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private EaseLayoutGroupListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EaseImageView groupAvatar, @NonNull TextView groupName,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupAvatar = groupAvatar;
    this.groupName = groupName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the row root is returned. parent may be null only when
    // attachToParent is false, because attaching is done with addView on it.
    View root = inflater.inflate(R.layout.ease_layout_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutGroupListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id at the first view not found, checked in the order divider, group_avatar,
    // group_name.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      EaseImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // No lookup is needed because the item layout is the root itself: it cannot be missing, only
      // of the wrong class, which this cast reports with ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new EaseLayoutGroupListItemBinding((ConstraintLayout) rootView, divider, groupAvatar,
          groupName, itemLayout);
    }
    // Gives the readable resource name of the id that broke out. For example, a row without
    // group_name but with the other two views reports group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
