/*
 * Binds the ease_row_thread_unknown layout, whose ConstraintLayout root holds one required
 * EaseArrowItemView with id content. inflate loads the layout, and bind looks the view up,
 * returning a binding or throwing with the id's resource name.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseArrowItemView;

public final class EaseRowThreadUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseArrowItemView content;

  private EaseRowThreadUnknownBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseArrowItemView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowThreadUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowThreadUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. It still
    // returns the layout's own root for bind to cast.
    View root = inflater.inflate(R.layout.ease_row_thread_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowThreadUnknownBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold R.id.content when a break leaves the block.
    int id;
    missingId: {
      id = R.id.content;
      EaseArrowItemView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new EaseRowThreadUnknownBinding((ConstraintLayout) rootView, content);
    }
    // Reached only when content is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
