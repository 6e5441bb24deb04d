/*
 * Wraps the dialog_universal layout: inflate creates the tree and bind resolves the required text
 * views mTvAccept, mTvCancel, mTvTitle and tv_content. An instance is constructed only when all
 * four are present. The ConstraintLayout root is returned from getRoot, and the children are
 * exposed as final public fields. Callers with an already inflated tree can skip inflate and call
 * bind.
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

public final class DialogUniversalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvContent;

  private DialogUniversalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvAccept,
      @NonNull TextView mTvCancel, @NonNull TextView mTvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.mTvAccept = mTvAccept;
    this.mTvCancel = mTvCancel;
    this.mTvTitle = mTvTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; attaching is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.dialog_universal, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniversalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of lookups (mTvAccept, mTvCancel, mTvTitle, tv_content) decides which id is
    // reported when more than one view is absent.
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

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogUniversalBinding((ConstraintLayout) rootView, mTvAccept, mTvCancel, mTvTitle,
          tvContent);
    }
    // Converts the numeric id to its package:id/name resource name so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
