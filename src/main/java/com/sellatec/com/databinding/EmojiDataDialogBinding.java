/*
 * Wraps the emoji_data_dialog layout. bind stores the ConstraintLayout root twice, as rootView and
 * as container, and finds two required children by id: the rv_report RecyclerView and the
 * tv_emoji_title text view. inflate creates the tree and calls bind. Either entry point yields a
 * complete instance or throws an exception naming the first missing id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class EmojiDataDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvEmojiTitle;

  private EmojiDataDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvReport,
      @NonNull TextView tvEmojiTitle) {
    this.rootView = rootView;
    this.container = container;
    this.rvReport = rvReport;
    this.tvEmojiTitle = tvEmojiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiDataDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind casts. Parent is passed for layout
    // params only.
    View root = inflater.inflate(R.layout.emoji_data_dialog, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiDataDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container comes from casting the root, not from a lookup. A non-ConstraintLayout root
      // therefore throws ClassCastException before rv_report is searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rv_report is tried before tv_emoji_title, so it is the one reported when both are missing.
      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_emoji_title;
      TextView tvEmojiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiTitle == null) {
        break missingId;
      }

      return new EmojiDataDialogBinding((ConstraintLayout) rootView, container, rvReport,
          tvEmojiTitle);
    }
    // The id becomes a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
