/*
 * Binds the backpack screen's title bar and its three sections (headwear, rider and id, each with
 * a button, a background layout, a RecyclerView and a parent layout) to fields of
 * BackpackActivity. It also sends the four clickable views to its onViewClicked(View). The
 * constructor does every lookup once against the given root view, and unbind reverses them. unbind
 * may run only once, since a second call throws. The binding keeps its own references to the
 * clicked views so it can detach their listeners after the activity's fields are nulled.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class BackpackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private BackpackActivity target;

  /**
   * Kept apart from target.flTitleLeft because unbind nulls that field before it removes the click
   * listener.
   */
  private View viewFlTitleLeft;

  private View viewNullHeadwearBtn;

  private View viewNullRiderBtn;

  private View viewNullIdBtn;

  @UiThread
  public BackpackActivity_ViewBinding(final BackpackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClicked'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    viewFlTitleLeft = view;
    // ButterKnife's debouncing listener ignores taps that come in quick succession, then forwards
    // the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.viewTopBarBottom = Utils.findRequiredView(source, R.id.view_top_bar_bottom, "field 'viewTopBarBottom'");
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The v_check_backpack view is stored in vNullHeadwearBtn; the id and the field name differ,
    // so renaming either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.v_check_backpack, "field 'vNullHeadwearBtn' and method 'onViewClicked'");
    target.vNullHeadwearBtn = view;
    viewNullHeadwearBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vNullHeadwearBg = Utils.findRequiredViewAsType(source, R.id.v_null_headwear_bg, "field 'vNullHeadwearBg'", ConstraintLayout.class);
    target.rvHeadwear = Utils.findRequiredViewAsType(source, R.id.rv_headwear, "field 'rvHeadwear'", RecyclerView.class);
    target.clHeadwearParent = Utils.findRequiredViewAsType(source, R.id.cl_headwear_parent, "field 'clHeadwearParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.v_null_rider_btn, "field 'vNullRiderBtn' and method 'onViewClicked'");
    target.vNullRiderBtn = view;
    viewNullRiderBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vNullRiderBg = Utils.findRequiredViewAsType(source, R.id.v_null_rider_bg, "field 'vNullRiderBg'", ConstraintLayout.class);
    target.rvRider = Utils.findRequiredViewAsType(source, R.id.rv_rider, "field 'rvRider'", RecyclerView.class);
    target.clRiderParent = Utils.findRequiredViewAsType(source, R.id.cl_rider_parent, "field 'clRiderParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.v_null_id_btn, "field 'vNullIdBtn' and method 'onViewClicked'");
    target.vNullIdBtn = view;
    viewNullIdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vNullIdBg = Utils.findRequiredViewAsType(source, R.id.v_null_id_bg, "field 'vNullIdBg'", ConstraintLayout.class);
    target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
    target.clIdParent = Utils.findRequiredViewAsType(source, R.id.cl_id_parent, "field 'clIdParent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackpackActivity target = this.target;
    // Because target is cleared first, any later unbind throws here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitleLeft = null;
    target.tvTitleLeft = null;
    target.viewTopBarBottom = null;
    target.tvTitleCenter = null;
    target.vNullHeadwearBtn = null;
    target.vNullHeadwearBg = null;
    target.rvHeadwear = null;
    target.clHeadwearParent = null;
    target.vNullRiderBtn = null;
    target.vNullRiderBg = null;
    target.rvRider = null;
    target.clRiderParent = null;
    target.vNullIdBtn = null;
    target.vNullIdBg = null;
    target.rvId = null;
    target.clIdParent = null;

    // Listeners are detached through the binding's own references, since the target's fields were
    // nulled just above.
    viewFlTitleLeft.setOnClickListener(null);
    viewFlTitleLeft = null;
    viewNullHeadwearBtn.setOnClickListener(null);
    viewNullHeadwearBtn = null;
    viewNullRiderBtn.setOnClickListener(null);
    viewNullRiderBtn = null;
    viewNullIdBtn.setOnClickListener(null);
    viewNullIdBtn = null;
  }
}
