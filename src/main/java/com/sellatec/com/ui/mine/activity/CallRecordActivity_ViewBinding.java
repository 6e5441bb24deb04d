/*
 * Wires CallRecordActivity's title, list and refresh views into its fields and makes the title's
 * left frame call onViewClicked(), which closes the screen. The constructor does every lookup at
 * bind time. unbind nulls the fields and removes the click listener, and it may run only once.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

public class CallRecordActivity_ViewBinding implements Unbinder {
  private CallRecordActivity target;

  /**
   * The left frame has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View viewFlTitleLeft;

  @UiThread
  public CallRecordActivity_ViewBinding(final CallRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rvCallRecord = Utils.findRequiredViewAsType(source, R.id.rv_call_record, "field 'rvCallRecord'", RecyclerViewLoadMore.class);
    target.csrlCallRecord = Utils.findRequiredViewAsType(source, R.id.csrl_call_record, "field 'csrlCallRecord'", CustomSwipeRefreshLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // This view is bound only for its click, so the description string names the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClicked'");
    viewFlTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRecordActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.rvCallRecord = null;
    target.csrlCallRecord = null;
    target.tvTitleLeft = null;

    viewFlTitleLeft.setOnClickListener(null);
    viewFlTitleLeft = null;
  }
}
