/*
 * Binds the background-music dialog's ConstraintLayout root, with its close icon, list, edit label
 * and title label, into final fields. inflate creates the tree and hands it to bind. bind checks
 * the four ids in order and stops at the first one it cannot find, reporting it by resource name
 * in a NullPointerException.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class BackgroundMusicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  private BackgroundMusicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvReport, @NonNull TextView tvEdit,
      @NonNull TextView tvTitle) {
    this.mRootView = rootView;
    this.ivClose = ivClose;
    this.rvReport = rvReport;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static BackgroundMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.background_music_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundMusicDialogBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // id is reassigned before each lookup, so on a break it always names the view that failed.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_report);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BackgroundMusicDialogBinding((ConstraintLayout) rootView, ivClose, rvReport,
          tvEdit, tvTitle);
    }
    // If both iv_close and tv_title are absent, only iv_close is reported, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
