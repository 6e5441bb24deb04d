/*
 * Wraps the ease_activity_block_list layout, whose root is a FrameLayout, in a typed holder. Both
 * inflate overloads build the view tree and pass it to bind, which wraps it without looking up any
 * child. The root is exposed both as the root and as flFragment, so the two fields refer to the
 * same view.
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

public final class EaseActivityBlockListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  private EaseActivityBlockListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, so the parent only supplies layout params; attaching
    // is a separate step so the root is added once, and attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ease_activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseActivityBlockListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here: the root itself serves as flFragment, so a root that is not a
    // FrameLayout fails at this cast with ClassCastException.
    FrameLayout flFragment = (FrameLayout) rootView;

    return new EaseActivityBlockListBinding((FrameLayout) rootView, flFragment);
  }
}
