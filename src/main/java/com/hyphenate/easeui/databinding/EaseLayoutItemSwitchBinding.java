/*
 * Binds the ease_layout_item_switch layout to final fields rooted in a ConstraintLayout: an
 * avatar, a SwitchCompat, hint and title texts and a divider. Callers get a binding either from
 * inflate, which inflates and then calls bind, or from bind on an existing root. bind checks the
 * five children in field order and stops at the first absent one with an exception naming it, so
 * no binding is built with a null field.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseLayoutItemSwitchBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull EaseImageView avatar;

  public final @NonNull SwitchCompat switchItem;

  public final @NonNull TextView tvHint;

  public final @NonNull TextView tvTitle;

  public final @NonNull View viewDivider;

  private EaseLayoutItemSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView avatar, @NonNull SwitchCompat switchItem, @NonNull TextView tvHint,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.switchItem = switchItem;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull EaseLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull EaseLayoutItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root rather than parent.
    // When attachToParent is true the root is added with addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ease_layout_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EaseLayoutItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      EaseImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.switch_item;
      SwitchCompat switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new EaseLayoutItemSwitchBinding((ConstraintLayout) rootView, avatar, switchItem, tvHint,
          tvTitle, viewDivider);
    }
    // Reached only through a break, with id left at the failed lookup. For example, with avatar
    // and switch_item present but tv_hint absent, the message names tv_hint and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
