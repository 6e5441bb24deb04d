/*
 * Binds ActivityNewbeeList's title, list and refresh views, and routes clicks on the left title
 * area to onViewClicked. unbind clears these fields and the listener. Each lookup is required, so
 * a missing or mistyped view throws when the binding is built.
 */
package com.sellatec.com.ui.chat;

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

public class ActivityNewbeeList_ViewBinding implements Unbinder {
  private ActivityNewbeeList target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewTitleLeft;

  @UiThread
  public ActivityNewbeeList_ViewBinding(ActivityNewbeeList target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rvChatlist = Utils.findRequiredViewAsType(source, R.id.rv_chatlist, "field 'rvChatlist'", RecyclerViewLoadMore.class);
    target.csrlChatlistRefresh = Utils.findRequiredViewAsType(source, R.id.csrl_chatlist_refresh, "field 'csrlChatlistRefresh'", CustomSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClicked'");
    viewTitleLeft = view;
    // DebouncingOnClickListener ignores a second click arriving right after the first, so finish
    // is not called twice in quick succession.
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
    ActivityNewbeeList target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.rvChatlist = null;
    target.csrlChatlistRefresh = null;

    // Removing the listener drops the view's reference back to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
  }
}
