/*
 * Connects StoreActivity's view fields to the views in its layout and routes clicks to its
 * onViewClicked. The constructor looks up each required view by id and stores it in the activity.
 * For the five clickable views it also keeps a private reference and installs a
 * DebouncingOnClickListener that forwards the clicked view. unbind reverses this by clearing the
 * activity's fields and removing those listeners, and it can run only once per binding.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

/**
 * 商店界面
 */
public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StoreActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can still clear their
   * listeners after the activity's fields are nulled.
   */
  private View viewFlTitleLeft;

  private View viewFlTitleRight;

  private View viewTvIndicateHeadwear;

  private View viewTvIndicateRide;

  private View viewTvIndicateUniqueId;

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClicked'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    viewFlTitleLeft = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not run the
    // click handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, because onViewClicked switches on its id.
        target.onViewClicked(v);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_title_right, "field 'flTitleRight' and method 'onViewClicked'");
    target.flTitleRight = Utils.castView(view, R.id.fl_title_right, "field 'flTitleRight'", FrameLayout.class);
    viewFlTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpStore = Utils.findRequiredViewAsType(source, R.id.vp_store, "field 'vpStore'", ViewPager.class);
    // Plain View lookup with no cast, because this field's type is View.
    target.viewBottomDep = Utils.findRequiredView(source, R.id.view_top_bar_bottom, "field 'viewBottomDep'");
    view = Utils.findRequiredView(source, R.id.tv_indicate_headwear, "field 'tvIndicateHeadwear' and method 'onViewClicked'");
    target.tvIndicateHeadwear = Utils.castView(view, R.id.tv_indicate_headwear, "field 'tvIndicateHeadwear'", TextView.class);
    viewTvIndicateHeadwear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indicate_ride, "field 'tvIndicateRide' and method 'onViewClicked'");
    target.tvIndicateRide = Utils.castView(view, R.id.tv_indicate_ride, "field 'tvIndicateRide'", TextView.class);
    viewTvIndicateRide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_indicate_uniqueid, "field 'tvIndicateUniqueId' and method 'onViewClicked'");
    target.tvIndicateUniqueId = Utils.castView(view, R.id.tv_indicate_uniqueid, "field 'tvIndicateUniqueId'", TextView.class);
    viewTvIndicateUniqueId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // A second call throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity.
    this.target = null;

    target.tvTitleLeft = null;
    target.flTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.flTitleRight = null;
    target.vpStore = null;
    target.viewBottomDep = null;
    target.tvIndicateHeadwear = null;
    target.tvIndicateRide = null;
    target.tvIndicateUniqueId = null;

    // Removing the anonymous listeners, which capture target, leaves the views with no reference
    // to the activity.
    viewFlTitleLeft.setOnClickListener(null);
    viewFlTitleLeft = null;
    viewFlTitleRight.setOnClickListener(null);
    viewFlTitleRight = null;
    viewTvIndicateHeadwear.setOnClickListener(null);
    viewTvIndicateHeadwear = null;
    viewTvIndicateRide.setOnClickListener(null);
    viewTvIndicateRide = null;
    viewTvIndicateUniqueId.setOnClickListener(null);
    viewTvIndicateUniqueId = null;
  }
}
