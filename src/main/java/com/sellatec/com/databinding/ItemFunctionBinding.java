/*
 * Binds the item_function layout, a ConstraintLayout root with two text views, a title and a
 * position. inflate builds the tree and passes its root to bind, which resolves mTvTitle then
 * tv_position and throws a NullPointerException naming the first missing one.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id mTvTitle, not the m_tv_title id that the channel, config and emoji item
   * bindings use.
   */
  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvPosition;

  private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvTitle,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.mTvTitle = mTvTitle;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the item root comes back. With attachToParent true the root is
   * then added to parent, which must be non-null.
   */
  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If mTvTitle is missing, tv_position is never looked up and the message names mTvTitle; the
   * position view is reported only when the title exists.
   */
  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Both lookups found a view; the cast needs a ConstraintLayout root or throws
      // ClassCastException.
      return new ItemFunctionBinding((ConstraintLayout) rootView, mTvTitle, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
