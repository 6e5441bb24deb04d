/*
 * Connects StoreRecordActivity's title views, record list and refresh layout to their layout ids.
 * Clicks on the back frame go to onViewClicked through a DebouncingOnClickListener. The back frame
 * is also kept privately, so unbind, which may run only once, can remove its listener after
 * nulling the activity's fields.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

public class StoreRecordActivity_ViewBinding implements Unbinder {
  private StoreRecordActivity target;

  private View viewFlTitleLeft;

  @UiThread
  public StoreRecordActivity_ViewBinding(final StoreRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClicked'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    viewFlTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments in this activity, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rvStoreRecord = Utils.findRequiredViewAsType(source, R.id.rv_store_record, "field 'rvStoreRecord'", RecyclerViewLoadMore.class);
    target.csrlStoreRecord = Utils.findRequiredViewAsType(source, R.id.csrl_store_record, "field 'csrlStoreRecord'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRecordActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleLeft = null;
    target.flTitleLeft = null;
    target.tvTitleCenter = null;
    target.rvStoreRecord = null;
    target.csrlStoreRecord = null;

    viewFlTitleLeft.setOnClickListener(null);
    viewFlTitleLeft = null;
  }
}
