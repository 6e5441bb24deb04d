/*
 * Wraps the ease_activity_chat_thread_list layout, a lone FrameLayout root, in a typed holder.
 * inflate creates the tree detached, adds it to the parent only when asked, and passes it to bind.
 * bind checks for null and then exposes the root twice, as the root and as flFragment, without
 * searching for children.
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

public final class EaseActivityChatThreadListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  private EaseActivityChatThreadListBinding(@NonNull FrameLayout rootView,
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
  public static EaseActivityChatThreadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseActivityChatThreadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means attachToParent true requires a non-null parent, since addView is
    // then called on it directly.
    View root = inflater.inflate(R.layout.ease_activity_chat_thread_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseActivityChatThreadListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself doubles as flFragment, so this cast needs a FrameLayout root and fails with
    // ClassCastException otherwise.
    FrameLayout flFragment = (FrameLayout) rootView;

    return new EaseActivityChatThreadListBinding((FrameLayout) rootView, flFragment);
  }
}
