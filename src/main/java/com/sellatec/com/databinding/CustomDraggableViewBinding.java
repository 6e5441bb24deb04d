/*
 * Binds the draggable view's FrameLayout root, an icon and a text label into final fields. The
 * root FrameLayout is stored twice, as the private root and as the public mContainer. inflate
 * builds the tree and calls bind, which finds iv_icon and then tv_text and throws a
 * NullPointerException naming the first absent id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class CustomDraggableViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout mRootView;

  @NonNull
  public final FrameLayout mContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  private CustomDraggableViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView ivIcon, @NonNull TextView tvText) {
    this.mRootView = rootView;
    this.mContainer = container;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static CustomDraggableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.custom_draggable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDraggableViewBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The container cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before any id is checked.
    missingId: {
      // the root itself serves as the container
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // The same FrameLayout instance fills both mRootView and mContainer.
      return new CustomDraggableViewBinding((FrameLayout) rootView, container, ivIcon, tvText);
    }
    // For example, a missing tv_text leaves id at R.id.tv_text, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
