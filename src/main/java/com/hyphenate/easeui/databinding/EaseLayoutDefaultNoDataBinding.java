/*
 * Binds the single image view of the empty-state layout. inflate builds
 * R.layout.ease_layout_default_no_data and passes the root to bind. bind looks up ivNoData and
 * wraps it together with the root. If the image is missing, a NullPointerException names its ID.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseLayoutDefaultNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseImageView ivNoData;

  private EaseLayoutDefaultNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseImageView ivNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutDefaultNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutDefaultNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.ease_layout_default_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutDefaultNoDataBinding bind(@NonNull View rootView) {
    // With only one required child, the check throws directly instead of breaking out of a labeled
    // block.
    int id = R.id.iv_no_data;
    EaseImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
    if (ivNoData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast requires the root to be a ConstraintLayout; any other root type throws a
    // ClassCastException here.
    return new EaseLayoutDefaultNoDataBinding((ConstraintLayout) rootView, ivNoData);
  }
}
