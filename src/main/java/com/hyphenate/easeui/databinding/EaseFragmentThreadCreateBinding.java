/*
 * Binds the ease_fragment_thread_create layout: a title bar, a divider, a message list and an
 * input menu under a ConstraintLayout root. Inflation goes through bind, which resolves the four
 * children in a fixed order and builds the binding only when all are present. When one is absent,
 * bind throws with that child's resource name instead of returning, so callers can rely on every
 * field.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.feature.chat.widgets.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class EaseFragmentThreadCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View chatHeaderDivider;

  @NonNull
  public final EaseChatInputMenu layoutMenu;

  /**
   * The field is rvTopicMsg, while the resource ID is rv_topicMsg.
   */
  @NonNull
  public final RecyclerView rvTopicMsg;

  @NonNull
  public final EaseTitleBar titleBar;

  private EaseFragmentThreadCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chatHeaderDivider, @NonNull EaseChatInputMenu layoutMenu,
      @NonNull RecyclerView rvTopicMsg, @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.chatHeaderDivider = chatHeaderDivider;
    this.layoutMenu = layoutMenu;
    this.rvTopicMsg = rvTopicMsg;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseFragmentThreadCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseFragmentThreadCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The later addView happens only when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_fragment_thread_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseFragmentThreadCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Checks chat_header_divider, layout_menu, rv_topicMsg and title_bar in that order. If the
    // divider and menu exist but rv_topicMsg does not, id is left at rv_topicMsg and title_bar is
    // never checked.
    missingId: {
      id = R.id.chat_header_divider;
      View chatHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (chatHeaderDivider == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      EaseChatInputMenu layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.rv_topicMsg;
      RecyclerView rvTopicMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicMsg == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EaseFragmentThreadCreateBinding((ConstraintLayout) rootView, chatHeaderDivider,
          layoutMenu, rvTopicMsg, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
