/*
 * Binds the sent URL-preview row layout to six typed child-view fields. The inflate overloads
 * inflate the layout and then hand the row to bind, and bind can also be called directly on an
 * existing view. bind resolves each ID in a fixed order and returns an instance only when every
 * lookup succeeds. Otherwise it throws, naming the first ID it could not find.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowSentUrlPreviewLayoutBinding implements ViewBinding {
  /**
   * This is the view passed to bind, exposed only through getRoot. It must be a ConstraintLayout
   * because of the cast when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This nested ConstraintLayout is looked up first. Its absence is reported even when other IDs
   * are also missing.
   */
  @NonNull
  public final ConstraintLayout describeLayout;

  @NonNull
  public final EaseImageView ivIcon;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View vDivider;

  private EaseRowSentUrlPreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout describeLayout, @NonNull EaseImageView ivIcon,
      @NonNull TextView tvDescribe, @NonNull TextView tvTitle, @NonNull TextView tvUrl,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.describeLayout = describeLayout;
    this.ivIcon = ivIcon;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowSentUrlPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach yields a standalone row without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowSentUrlPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflate call so that the returned view is the row, not the
    // parent. The parent's layout params are still applied.
    View root = inflater.inflate(R.layout.ease_row_sent_url_preview_layout, parent, false);
    // When this is true, the row is added to the parent after inflation, with the params it
    // already received.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowSentUrlPreviewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.describe_layout;
      // The lookup searches the views under rootView. The typed assignment expects a
      // ConstraintLayout at this ID.
      ConstraintLayout describeLayout = ViewBindings.findChildViewById(rootView, id);
      if (describeLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      EaseImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This is reached only when all six views were found, which is why every field can be marked
      // NonNull.
      return new EaseRowSentUrlPreviewLayoutBinding((ConstraintLayout) rootView, describeLayout,
          ivIcon, tvDescribe, tvTitle, tvUrl, vDivider);
    }
    // id holds the ID of the failed lookup. For example, with tv_title and tv_url both absent,
    // tv_title is checked first and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
