/*
 * Binds a toolbar layout: bind takes a root view that is already inflated, looks up its seven
 * required children by resource id, and wraps them with the root in an immutable holder whose
 * getRoot returns the root as a Toolbar. The lookups run in a fixed order and stop at the first id
 * that is absent, and that id becomes a resource name in the exception message.
 * OpinionActivityBinding calls bind on its included toolbar view, so a missing child here also
 * fails that outer bind.
 */
package com.sellatec.com.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ModuleBaseLayoutToolbarTitleBinding implements ViewBinding {
  /**
   * Typed as Toolbar because bind casts the root it is given; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout flTitleLeft;

  @NonNull
  public final FrameLayout flTitleRight;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final TextView tvTitleIncenter;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewTopBarBottom;

  private ModuleBaseLayoutToolbarTitleBinding(@NonNull Toolbar rootView,
      @NonNull FrameLayout flTitleLeft, @NonNull FrameLayout flTitleRight,
      @NonNull TextView tvTitleCenter, @NonNull TextView tvTitleIncenter,
      @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight,
      @NonNull View viewTopBarBottom) {
    this.rootView = rootView;
    this.flTitleLeft = flTitleLeft;
    this.flTitleRight = flTitleRight;
    this.tvTitleCenter = tvTitleCenter;
    this.tvTitleIncenter = tvTitleIncenter;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
    this.viewTopBarBottom = viewTopBarBottom;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleBaseLayoutToolbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a lookup that finds nothing breaks out while id still holds the failing
    // resource id, so the code after the block knows which view was missing without a separate
    // flag.
    missingId: {
      id = R.id.fl_title_left;
      FrameLayout flTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (flTitleLeft == null) {
        break missingId;
      }

      id = R.id.fl_title_right;
      FrameLayout flTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (flTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_title_incenter;
      TextView tvTitleIncenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIncenter == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.view_top_bar_bottom;
      View viewTopBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBarBottom == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root view is not a Toolbar.
      return new ModuleBaseLayoutToolbarTitleBinding((Toolbar) rootView, flTitleLeft, flTitleRight,
          tvTitleCenter, tvTitleIncenter, tvTitleLeft, tvTitleRight, viewTopBarBottom);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // view. For example, a layout without tv_title_right passes the first five lookups and reports
    // tv_title_right here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
