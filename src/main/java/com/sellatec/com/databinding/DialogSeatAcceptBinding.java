/*
 * Wraps the dialog_seat_accept layout: inflate builds the view tree and hands its root to bind,
 * which finds the four required children by id and stores them with the ConstraintLayout root in
 * final fields. Callers either call inflate, or call bind directly when they already hold an
 * inflated tree. Both return a fully populated instance or throw. Every field is set once in the
 * private constructor, so an instance never holds a partial set of views.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class DialogSeatAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView mTvAccept;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView tvRefuse;

  private DialogSeatAcceptBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView mTvAccept, @NonNull TextView mTvName, @NonNull TextView tvRefuse) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.mTvAccept = mTvAccept;
    this.mTvName = mTvName;
    this.tvRefuse = tvRefuse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which bind needs for its cast. Parent is still passed so the root gets layout params built
    // from it.
    View root = inflater.inflate(R.layout.dialog_seat_accept, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatAcceptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order llTop, mTvAccept, mTvName, tvRefuse, and id is reassigned before
    // each one. If both mTvName and tvRefuse are absent, only mTvName is reported.
    missingId: {
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mTvAccept;
      TextView mTvAccept = ViewBindings.findChildViewById(rootView, id);
      if (mTvAccept == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSeatAcceptBinding((ConstraintLayout) rootView, llTop, mTvAccept, mTvName,
          tvRefuse);
    }
    // getResourceName turns the int id into a readable package:id/name string for the message. For
    // example, a missing mTvName yields a name ending in id/mTvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
