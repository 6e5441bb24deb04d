/*
 * Binds the dialog_common layout: four text views plus the ConstraintLayout root. Either inflate
 * overload builds the tree and calls bind. bind finds each text view by id in field order and
 * throws a NullPointerException naming the first id it cannot find; otherwise it builds the
 * instance from the root and the four views.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvTitle;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvAccept,
      @NonNull TextView mTvCancel, @NonNull TextView mTvContent, @NonNull TextView mTvTitle) {
    this.rootView = rootView;
    this.mTvAccept = mTvAccept;
    this.mTvCancel = mTvCancel;
    this.mTvContent = mTvContent;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A shorthand for inflating without a parent. The root then gets no layout params from a parent
   * and stays unattached until the caller adds it, for example as dialog content.
   */
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run accept, cancel, content, title. Only the first missing id is reported, so
      // fixing one may reveal the next on the following run.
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

      id = R.id.m_tv_content;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      // The content view uses the id m_tv_content, while title, accept and cancel use the
      // camel-case ids mTvTitle, mTvAccept and mTvCancel.
      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four views are found, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new DialogCommonBinding((ConstraintLayout) rootView, mTvAccept, mTvCancel, mTvContent,
          mTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
