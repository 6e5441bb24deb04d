/*
 * Binds GooglePayActivit's title, balance and grid views to its fields and sends taps on both
 * title frames to onViewClick, which tells them apart by view id. unbind reverses this once; a
 * second call throws IllegalStateException.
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

public class GooglePayActivit_ViewBinding implements Unbinder {
  private GooglePayActivit target;

  private View flTitleRightView;

  private View flTitleLeftView;

  @UiThread
  public GooglePayActivit_ViewBinding(final GooglePayActivit target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // The right frame is both a field and a click source, so it is found as a View and then cast.
    // A missing view or a wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.fl_title_right, "field 'flTitleRight' and method 'onViewClick'");
    target.flTitleRight = Utils.castView(view, R.id.fl_title_right, "field 'flTitleRight'", FrameLayout.class);
    flTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.gvPayItem = Utils.findRequiredViewAsType(source, R.id.gv_pay_item, "field 'gvPayItem'", GridView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // The left frame is only a click source, so no target field is set and unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClick'");
    flTitleLeftView = view;
    // Both listeners pass the clicked view through, which is what lets onViewClick switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GooglePayActivit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flTitleRight = null;
    target.tvBalanceNum = null;
    target.gvPayItem = null;
    target.tvTitleLeft = null;

    // The saved views outlive the target fields, so their listeners are detached through the
    // references kept in the constructor.
    flTitleRightView.setOnClickListener(null);
    flTitleRightView = null;
    flTitleLeftView.setOnClickListener(null);
    flTitleLeftView = null;
  }
}
