/*
 * Looks up CreateRoomActivity's views in a source view and stores them in the activity's fields.
 * It attaches click listeners that all forward to the activity's onViewClicked. Each clickable
 * view is also kept in a field here, so unbind can detach its listener later. The constructor runs
 * on the UI thread. unbind then clears both the activity's view fields and the listeners, and it
 * can succeed only once.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

/**
 * Binds CreateRoomActivity's @BindView fields and routes its five @OnClick ids to onViewClicked.
 */
public class CreateRoomActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is how a second unbind is detected.
   */
  private CreateRoomActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. iv_close has no field on the
   * activity, so this is the only reference to it.
   */
  private View closeView;

  private View freeView;

  private View applyView;

  private View goView;

  private View createHeadView;

  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is absent from source and names the field in its
    // message, so a layout missing any of these ids fails at bind time rather than later.
    target.rvCreateThemeItem = Utils.findRequiredViewAsType(source, R.id.rv_create_theme_item, "field 'rvCreateThemeItem'", RecyclerView.class);
    target.et_room_title = Utils.findRequiredViewAsType(source, R.id.et_room_title, "field 'et_room_title'", EditText.class);
    target.et_announcement = Utils.findRequiredViewAsType(source, R.id.et_announcement, "field 'et_announcement'", EditText.class);
    // For a view that is both a field and a click target, the view is found once and then cast to
    // the field's type, so the same instance is stored and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'onViewClicked'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    freeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onViewClicked'");
    target.tv_apply = Utils.castView(view, R.id.tv_apply, "field 'tv_apply'", TextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_head, "field 'ivCreateHead' and method 'onViewClicked'");
    target.ivCreateHead = Utils.castView(view, R.id.iv_create_head, "field 'ivCreateHead'", ImageView.class);
    createHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", LinearLayout.class);
    // iv_close is only a click target, so no activity field is set and the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    CreateRoomActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity no longer holds views from this binding once these are nulled.
    target.rvCreateThemeItem = null;
    target.et_room_title = null;
    target.et_announcement = null;
    target.tv_free = null;
    target.tv_apply = null;
    target.ivCreateHead = null;
    target.tvGo = null;
    target.tvLocation = null;
    target.uploadStatus = null;

    // The listeners are removed as well as the references dropped, because each anonymous listener
    // captures the activity and would keep it reachable from the view.
    freeView.setOnClickListener(null);
    freeView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    createHeadView.setOnClickListener(null);
    createHeadView = null;
    goView.setOnClickListener(null);
    goView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
