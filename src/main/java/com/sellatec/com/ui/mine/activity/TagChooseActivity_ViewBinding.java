/*
 * Connects TagChooseActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the two title frames to onViewClick through ButterKnife's debouncing listeners. The
 * constructor fills every field, while unbind clears them and detaches both listeners. Unbinding
 * is a one-time step: a second call throws.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class TagChooseActivity_ViewBinding implements Unbinder {
  private TagChooseActivity target;

  /**
   * The clicked views are kept here as well, so unbind can still remove their listeners after the
   * activity fields are cleared.
   */
  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public TagChooseActivity_ViewBinding(final TagChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing from the
    // source or the view has a different type.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClick'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    titleLeftView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleIncenter = Utils.findRequiredViewAsType(source, R.id.tv_title_incenter, "field 'tvTitleIncenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_right, "field 'flTitleRight' and method 'onViewClick'");
    target.flTitleRight = Utils.castView(view, R.id.fl_title_right, "field 'flTitleRight'", FrameLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.gvTagOccup = Utils.findRequiredViewAsType(source, R.id.gv_tag_occup, "field 'gvTagOccup'", GridView.class);
    target.gvTagLike = Utils.findRequiredViewAsType(source, R.id.gv_tag_like, "field 'gvTagLike'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagChooseActivity target = this.target;
    // A cleared target marks the binding as spent, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.flTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleIncenter = null;
    target.tvTitleRight = null;
    target.flTitleRight = null;
    // Once these are null, TagChooseActivity.loadTags sees the missing grids and returns early.
    target.gvTagOccup = null;
    target.gvTagLike = null;

    // Listeners are removed through the saved views because flTitleLeft and flTitleRight were
    // already set to null above.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
