/*
 * Binds the dialog_fragment_common layout to typed references: inflate builds the layout and
 * passes its root to bind. bind looks up the accept, cancel, content and title TextViews in that
 * order and throws a NullPointerException naming the first id it cannot find. Every field is final
 * and set once by the private constructor, which only bind calls.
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

public final class DialogFragmentCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private DialogFragmentCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mTvAccept, @NonNull TextView mTvCancel, @NonNull TextView contentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.mTvAccept = mTvAccept;
    this.mTvCancel = mTvCancel;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated layout root itself; with true it would return
    // parent, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.dialog_fragment_common, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.mTvAccept;
      TextView mTvAccept = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccept == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      // contentText maps to the snake-case id m_tv_content, while the neighbouring ids use camel
      // case.
      id = R.id.m_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when all ids were found.
      return new DialogFragmentCommonBinding((ConstraintLayout) rootView, mTvAccept, mTvCancel,
          contentText, titleText);
    }
    // Only reached through a break; getResourceName gives a name such as
    // "com.sellatec.com:id/m_tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
