/*
 * Wraps the ease_widget_chat_message_reaction layout, a LinearLayout root holding an
 * EaseFlowLayout and an image icon, in typed final fields. inflate builds the view tree and passes
 * it to bind, which looks up both children by ID and fails with a NullPointerException naming the
 * first one missing.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseFlowLayout;

public final class EaseWidgetChatMessageReactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EaseFlowLayout flowReactionList;

  @NonNull
  public final AppCompatImageView ivIcon;

  private EaseWidgetChatMessageReactionBinding(@NonNull LinearLayout rootView,
      @NonNull EaseFlowLayout flowReactionList, @NonNull AppCompatImageView ivIcon) {
    this.rootView = rootView;
    this.flowReactionList = flowReactionList;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseWidgetChatMessageReactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetChatMessageReactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; attaching,
    // when requested, is done by the addView below on a parent that must be non-null.
    View root = inflater.inflate(R.layout.ease_widget_chat_message_reaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetChatMessageReactionBinding bind(@NonNull View rootView) {
    int id;
    // The flow list is looked up before the icon, so if both are absent the message names
    // flow_reaction_list.
    missingId: {
      id = R.id.flow_reaction_list;
      EaseFlowLayout flowReactionList = (EaseFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowReactionList == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException only when both children exist.
      return new EaseWidgetChatMessageReactionBinding((LinearLayout) rootView, flowReactionList,
          ivIcon);
    }
    // id still holds the failed lookup's ID here; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
