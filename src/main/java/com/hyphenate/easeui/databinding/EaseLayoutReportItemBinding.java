/*
 * Binds the ease_layout_report_item layout to final fields under a ConstraintLayout root: a
 * CheckBox, a tag text and a divider. inflate inflates the layout and hands its root to bind. bind
 * finds the three children by id and throws, naming the first absent id, instead of building a
 * binding with a null field.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class EaseLayoutReportItemBinding implements ViewBinding {
  private final @NonNull ConstraintLayout rootView;

  public final @NonNull CheckBox reportCb;

  public final @NonNull TextView reportTag;

  public final @NonNull View viewDivider;

  private EaseLayoutReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox reportCb, @NonNull TextView reportTag, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.reportCb = reportCb;
    this.reportTag = reportTag;
    this.viewDivider = viewDivider;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  public static @NonNull EaseLayoutReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull EaseLayoutReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The root is attached by addView when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.ease_layout_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull EaseLayoutReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_cb;
      CheckBox reportCb = ViewBindings.findChildViewById(rootView, id);
      if (reportCb == null) {
        break missingId;
      }

      id = R.id.report_tag;
      TextView reportTag = ViewBindings.findChildViewById(rootView, id);
      if (reportTag == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new EaseLayoutReportItemBinding((ConstraintLayout) rootView, reportCb, reportTag,
          viewDivider);
    }
    // Reached only by a break, with id at the failed lookup. For example, with report_cb found and
    // report_tag missing, the message names report_tag and view_divider is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
