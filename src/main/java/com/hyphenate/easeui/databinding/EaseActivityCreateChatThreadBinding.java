/*
 * Wraps the ease_activity_create_chat_thread layout, whose ConstraintLayout root exposes no child
 * views, in a holder. The inflate overloads inflate the tree detached, attach it to the parent on
 * request and pass it to bind. bind only checks for null and casts, so the holder gives access to
 * nothing beyond the root.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;

public final class EaseActivityCreateChatThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EaseActivityCreateChatThreadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseActivityCreateChatThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseActivityCreateChatThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent, so that case needs a non-null parent even
    // though the parameter is nullable.
    View root = inflater.inflate(R.layout.ease_activity_create_chat_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseActivityCreateChatThreadBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here; because no children are looked up, the only other failure
    // is the cast below when the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EaseActivityCreateChatThreadBinding((ConstraintLayout) rootView);
  }
}
