/*
 * Connects MessageActivity's title bar, empty-list notice, message list and refresh layout to its
 * fields, and sends taps on both title frames to onViewClicked. Each lookup is required, so a
 * layout that lacks one of these ids, or holds a view of another type, fails in the constructor.
 * unbind nulls the fields and detaches both listeners. It can run once; a second call throws.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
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

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null here means the bindings were already cleared.
   */
  private MessageActivity target;

  /**
   * The two frames get no target fields, only listeners, so these references are the only way
   * unbind can reach them.
   */
  private View flTitleLeftView;

  private View flTitleRightView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Each found view is cast to the field's declared type; for example, rv_msglist must be a
    // RecyclerViewLoadMore or the binding fails at this point.
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivNoMsgPic = Utils.findRequiredViewAsType(source, R.id.iv_no_msg_pic, "field 'ivNoMsgPic'", ImageView.class);
    target.tvNoMsgTip = Utils.findRequiredViewAsType(source, R.id.tv_no_msg_tip, "field 'tvNoMsgTip'", TextView.class);
    target.clNullListNotice = Utils.findRequiredViewAsType(source, R.id.cl_null_list_notice, "field 'clNullListNotice'", ConstraintLayout.class);
    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", RecyclerViewLoadMore.class);
    target.csrlMsgRefresh = Utils.findRequiredViewAsType(source, R.id.csrl_msg_refresh, "field 'csrlMsgRefresh'", CustomSwipeRefreshLayout.class);
    // The view variable is reused for the second frame below, which is why its value is copied
    // into flTitleLeftView before it is overwritten.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClicked'");
    flTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_title_right, "method 'onViewClicked'");
    flTitleRightView = view;
    // As with the left frame, taps pass the clicked view on, and onViewClicked picks finish or the
    // delete dialog by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes unbind one-shot.
    this.target = null;

    target.tvTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.ivNoMsgPic = null;
    target.tvNoMsgTip = null;
    target.clNullListNotice = null;
    target.rvMsglist = null;
    target.csrlMsgRefresh = null;

    // Listener removal comes after the fields are nulled and uses the saved views, since the
    // target holds no field for either frame.
    flTitleLeftView.setOnClickListener(null);
    flTitleLeftView = null;
    flTitleRightView.setOnClickListener(null);
    flTitleRightView = null;
  }
}
