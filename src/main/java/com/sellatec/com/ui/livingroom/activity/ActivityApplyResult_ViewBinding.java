/*
 * Binds an ActivityApplyResult to its layout. The constructor looks up the title and apply-content
 * text views by id, stores them on the target, and wires the title's left area to call
 * target.onViewClicked(). unbind() undoes all of this and may run only once.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class ActivityApplyResult_ViewBinding implements Unbinder {
  private ActivityApplyResult target;

  /**
   * Kept only so that unbind() can still detach the click listener from this view.
   */
  private View titleLeftView;

  @UiThread
  public ActivityApplyResult_ViewBinding(final ActivityApplyResult target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", 
        TextView.class);
    target.tvApplyContent = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'tvApplyContent'", 
        TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApplyResult target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvApplyContent = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
