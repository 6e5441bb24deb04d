/*
 * Wraps the ease_layout_chat_history layout, whose root is itself an EaseChatMessageListLayout
 * with no child views to look up. Inflating hands that root to bind, which only checks for null
 * and casts, so getRoot returns the list layout typed as such.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.feature.chat.widgets.EaseChatMessageListLayout;

public final class EaseLayoutChatHistoryBinding implements ViewBinding {
  @NonNull
  private final EaseChatMessageListLayout rootView;

  private EaseLayoutChatHistoryBinding(@NonNull EaseChatMessageListLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EaseChatMessageListLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_layout_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutChatHistoryBinding bind(@NonNull View rootView) {
    // This check makes a null argument fail with a NullPointerException naming rootView instead of
    // passing a null root into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is not an EaseChatMessageListLayout.
    return new EaseLayoutChatHistoryBinding((EaseChatMessageListLayout) rootView);
  }
}
