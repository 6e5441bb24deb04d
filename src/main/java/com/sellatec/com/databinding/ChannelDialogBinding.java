/*
 * Binds the channel dialog's ConstraintLayout root, its RecyclerView and its official label into
 * final fields. inflate builds the tree and calls bind. bind finds rv_report first, then
 * tv_official, and throws a NullPointerException naming whichever id it could not find.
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

public final class ChannelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout mRootView;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvOfficial;

  private ChannelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvReport,
      @NonNull TextView tvOfficial) {
    this.mRootView = rootView;
    this.rvReport = rvReport;
    this.tvOfficial = tvOfficial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static ChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.channel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelDialogBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // The order matters for error reporting: if both ids are absent, rv_report is the one named.
    missingId: {
      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_report);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_official);
      if (tvOfficial == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this throws ClassCastException after both lookups
      // have passed.
      return new ChannelDialogBinding((ConstraintLayout) rootView, rvReport, tvOfficial);
    }
    // getResourceName turns the failed id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
