/*
 * Binds the ease_fragment_chat_history layout, exposing the history layout and title bar beneath a
 * LinearLayout root. The inflate methods build the tree and defer to bind, which finds both
 * children and only then calls the private constructor. A root missing either child is rejected
 * with an exception naming that child, so callers never see a partly filled binding.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.feature.chat.chathistory.EaseChatHistoryLayout;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class EaseFragmentChatHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EaseChatHistoryLayout layoutChat;

  @NonNull
  public final EaseTitleBar titleBar;

  private EaseFragmentChatHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull EaseChatHistoryLayout layoutChat, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseFragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseFragmentChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent gives the root its layout params, while the flag decides
    // separately whether addView runs. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_fragment_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseFragmentChatHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // layout_chat is checked before title_bar. If both are missing, only layout_chat is reported.
    missingId: {
      id = R.id.layout_chat;
      EaseChatHistoryLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new EaseFragmentChatHistoryBinding((LinearLayout) rootView, layoutChat, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
