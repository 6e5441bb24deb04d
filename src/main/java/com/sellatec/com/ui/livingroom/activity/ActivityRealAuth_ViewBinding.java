/*
 * Links an ActivityRealAuth to its layout. The title text view is resolved into a field, and the
 * become-anchor, become-agent and title-left views each get a debouncing click listener that
 * forwards to target.onViewClick. unbind() nulls the fields and removes all three listeners, and
 * it throws if called a second time.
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

public class ActivityRealAuth_ViewBinding implements Unbinder {
  private ActivityRealAuth target;

  private View tobeAnchorView;

  private View tobeAgentView;

  /**
   * The title-left view has no field on the target, so this reference is the only handle unbind()
   * has for clearing its listener.
   */
  private View titleLeftView;

  @UiThread
  public ActivityRealAuth_ViewBinding(final ActivityRealAuth target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", 
        TextView.class);
    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that needs it.
    view = Utils.findRequiredView(source, R.id.tv_tobe_anchor, "field 'tvTobeanchor' and method 'onViewClick'");
    target.tvTobeanchor = Utils.castView(view, R.id.tv_tobe_anchor, "field 'tvTobeanchor'", TextView.class);
    tobeAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tobe_agent, "field 'tvTobeagent' and method 'onViewClick'");
    target.tvTobeagent = Utils.castView(view, R.id.tv_tobe_agent, "field 'tvTobeagent'", TextView.class);
    tobeAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClick'");
    titleLeftView = view;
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
    ActivityRealAuth target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTobeanchor = null;
    target.tvTobeagent = null;

    // Listeners are detached only after the target's fields are nulled; these held references are
    // what make that order possible.
    tobeAnchorView.setOnClickListener(null);
    tobeAnchorView = null;
    tobeAgentView.setOnClickListener(null);
    tobeAgentView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
