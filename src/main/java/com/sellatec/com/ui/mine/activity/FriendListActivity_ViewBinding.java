/*
 * Wires FriendListActivity's views from an inflated layout into its fields and sends taps on the
 * left title frame to onClick. unbind undoes all of it. The constructor fills each field by
 * resource id and fails when a view is missing or has the wrong type. unbind clears the fields and
 * the listener and may run only once per binding.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

public class FriendListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
   * detected.
   */
  private FriendListActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the target's flTitleLeft field is
   * nulled separately.
   */
  private View flTitleLeftView;

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.rvFriendlist = Utils.findRequiredViewAsType(source, R.id.rv_friendlist, "field 'rvFriendlist'", RecyclerViewLoadMore.class);
    target.csrlFriend = Utils.findRequiredViewAsType(source, R.id.csrl_friend, "field 'csrlFriend'", CustomSwipeRefreshLayout.class);
    // Looked up once as a plain View, so the same instance serves as the cast field and as the
    // click source; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onClick'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    flTitleLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so onClick
    // runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvNoFriendTip = Utils.findRequiredViewAsType(source, R.id.tv_no_friend_tip, "field 'tvNoFriendTip'", TextView.class);
    target.clNullListNotice = Utils.findRequiredViewAsType(source, R.id.cl_null_list_notice, "field 'clNullListNotice'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.rvFriendlist = null;
    target.csrlFriend = null;
    target.flTitleLeft = null;
    target.tvNoFriendTip = null;
    target.clNullListNotice = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    flTitleLeftView.setOnClickListener(null);
    flTitleLeftView = null;
  }
}
