/*
 * Wraps the ease_widget_chat_emojicon layout, a LinearLayout root holding an indicator, a pager
 * and a scrolling tab bar, in typed final fields. Both inflate methods build the view tree and
 * hand its root to bind, and bind can also be called directly on a view already inflated from the
 * same layout. bind finds each required child by ID and builds the holder, or throws a
 * NullPointerException naming the first child it could not find. llFaceContainer and getRoot refer
 * to the same LinearLayout.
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
import com.hyphenate.easeui.feature.chat.widgets.EaseEmojiScrollTabBar;
import com.hyphenate.easeui.feature.chat.widgets.EaseEmojiconIndicatorView;
import com.hyphenate.easeui.feature.chat.widgets.EaseEmojiconPagerView;

public final class EaseWidgetChatEmojiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EaseEmojiconIndicatorView indicatorView;

  @NonNull
  public final LinearLayout llFaceContainer;

  @NonNull
  public final EaseEmojiconPagerView pagerView;

  @NonNull
  public final EaseEmojiScrollTabBar tabBar;

  private EaseWidgetChatEmojiconBinding(@NonNull LinearLayout rootView,
      @NonNull EaseEmojiconIndicatorView indicatorView, @NonNull LinearLayout llFaceContainer,
      @NonNull EaseEmojiconPagerView pagerView, @NonNull EaseEmojiScrollTabBar tabBar) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    // llFaceContainer is the root view itself, not a child, so it and getRoot() return the same
    // object.
    this.llFaceContainer = llFaceContainer;
    this.pagerView = pagerView;
    this.tabBar = tabBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseWidgetChatEmojiconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no parent LayoutParams to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseWidgetChatEmojiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the new root rather than the
    // parent, while a non-null parent still supplies layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.ease_widget_chat_emojicon, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseWidgetChatEmojiconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id holding the
    // first view not found; lookups run indicator, pager, tab bar.
    missingId: {
      id = R.id.indicator_view;
      EaseEmojiconIndicatorView indicatorView = (EaseEmojiconIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The container carries the root's own ID, and findChildViewById searches only below the
      // root, so the root is cast directly; a root of another type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llFaceContainer = (LinearLayout) rootView;

      id = R.id.pager_view;
      EaseEmojiconPagerView pagerView = (EaseEmojiconPagerView) ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      EaseEmojiScrollTabBar tabBar = (EaseEmojiScrollTabBar) ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      return new EaseWidgetChatEmojiconBinding((LinearLayout) rootView, indicatorView,
          llFaceContainer, pagerView, tabBar);
    }
    // The numeric ID becomes its resource name for the message; a layout without the tab bar
    // reports a name ending in id/tab_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
