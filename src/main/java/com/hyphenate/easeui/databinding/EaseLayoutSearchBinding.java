/*
 * Binds the ease_layout_search layout, a search icon and a search text, under a LinearLayout root
 * that is also exposed as searchRoot. inflate inflates the layout and passes the root to bind.
 * bind looks up the two children by id and throws, naming the first missing one.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class EaseLayoutSearchBinding implements ViewBinding {
  private final @NonNull LinearLayout rootView;

  public final @NonNull ImageView ivSearchIcon;

  /**
   * Refers to the same object as rootView and getRoot.
   */
  public final @NonNull LinearLayout searchRoot;

  public final @NonNull TextView tvSearchText;

  private EaseLayoutSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchIcon,
      @NonNull LinearLayout searchRoot, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.ivSearchIcon = ivSearchIcon;
    this.searchRoot = searchRoot;
    this.tvSearchText = tvSearchText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  public static @NonNull EaseLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull EaseLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching happens with addView when requested and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EaseLayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so there is no null check and id is not
      // changed for it. A failure before or after this line still reports iv_search_icon or
      // tv_search_text.
      LinearLayout searchRoot = (LinearLayout) rootView;

      id = R.id.tv_search_text;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      return new EaseLayoutSearchBinding((LinearLayout) rootView, ivSearchIcon, searchRoot,
          tvSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
