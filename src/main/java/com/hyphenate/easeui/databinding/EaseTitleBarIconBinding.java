/*
 * Binds the ease_title_bar_icon layout, exposing its ConstraintLayout root both as the root and as
 * iconGroup, plus an EaseImageView iv_icon and a TextView tv_status. inflate creates the tree, and
 * bind checks both child ids before building the binding.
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

public final class EaseTitleBarIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as the root, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout iconGroup;

  @NonNull
  public final EaseImageView ivIcon;

  @NonNull
  public final TextView tvStatus;

  private EaseTitleBarIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconGroup, @NonNull EaseImageView ivIcon,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.iconGroup = iconGroup;
    this.ivIcon = ivIcon;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseTitleBarIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseTitleBarIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the root is left unattached. Attaching requires
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.ease_title_bar_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException. Otherwise iv_icon is checked before tv_status, and if both are absent the
   * message names iv_icon.
   */
  @NonNull
  public static EaseTitleBarIconBinding bind(@NonNull View rootView) {
    // The root view itself is the icon group.
    ConstraintLayout iconGroup = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_icon;
      EaseImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new EaseTitleBarIconBinding((ConstraintLayout) rootView, iconGroup, ivIcon, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
