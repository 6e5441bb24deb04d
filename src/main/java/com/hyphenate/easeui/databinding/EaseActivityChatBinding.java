/*
 * Wraps the ease_activity_chat layout, a single FrameLayout root, in a typed holder. The inflate
 * overloads inflate the tree detached and hand it to bind. bind rejects null and then casts the
 * root, and it stores that same view both as the root and as flFragment.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;

public final class EaseActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  private EaseActivityChatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent only for layout params; the optional
    // addView afterwards needs a non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.ease_activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseActivityChatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flFragment is the root view itself rather than a looked-up child, so the layout must have a
    // FrameLayout at its top.
    FrameLayout flFragment = (FrameLayout) rootView;

    return new EaseActivityChatBinding((FrameLayout) rootView, flFragment);
  }
}
