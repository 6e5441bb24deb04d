/*
 * Abstract data-binding class for the agency_activity layout. It holds final references to
 * twenty-one views and one nullable UserViewModel variable. A subclass finds every view, passes
 * each one through the protected constructor in a fixed parameter order, and implements
 * setViewModel. Callers get an instance from inflate, which inflates the layout detached from any
 * parent. They then set the model and use the view fields directly.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public abstract class AgencyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgencyInfo;

  @NonNull
  public final ConstraintLayout clApply;

  @NonNull
  public final ConstraintLayout clSupport;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ShapeableImageView mIvAvatar;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView mTvId;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RelativeLayout rlAgencyInfo;

  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final RecyclerView rvApply;

  @NonNull
  public final RecyclerView rvJoin;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvJion;

  @NonNull
  public final TextView tvJion1;

  @NonNull
  public final TextView tvJion2;

  @NonNull
  public final TextView tvJioned;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupportContent;

  /**
   * Holds the model last passed to setViewModel and is null before any call, which is why
   * getViewModel is Nullable.
   */
  protected UserViewModel mViewModel;

  /**
   * Ten of these parameters are TextViews, so swapping two of them would still compile but would
   * bind the wrong views; keep the order in step with the casts the subclass passes.
   */
  protected AgencyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgencyInfo, ConstraintLayout clApply, ConstraintLayout clSupport,
      ImageView ivSupport, ImageView ivTop, ShapeableImageView mIvAvatar, ImageView mIvClose,
      TextView mTvId, TextView mTvName, TextView mTvTitle, RelativeLayout rlAgencyInfo,
      RelativeLayout rlApply, RecyclerView rvApply, RecyclerView rvJoin, TextView tvApply,
      TextView tvJion, TextView tvJion1, TextView tvJion2, TextView tvJioned, TextView tvSupport,
      TextView tvSupportContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgencyInfo = clAgencyInfo;
    this.clApply = clApply;
    this.clSupport = clSupport;
    this.ivSupport = ivSupport;
    this.ivTop = ivTop;
    this.mIvAvatar = mIvAvatar;
    this.mIvClose = mIvClose;
    this.mTvId = mTvId;
    this.mTvName = mTvName;
    this.mTvTitle = mTvTitle;
    this.rlAgencyInfo = rlAgencyInfo;
    this.rlApply = rlApply;
    this.rvApply = rvApply;
    this.rvJoin = rvJoin;
    this.tvApply = tvApply;
    this.tvJion = tvJion;
    this.tvJion1 = tvJion1;
    this.tvJion2 = tvJion2;
    this.tvJioned = tvJioned;
    this.tvSupport = tvSupport;
    this.tvSupportContent = tvSupportContent;
  }

  /**
   * The subclass decides whether storing the model also marks bindings dirty; the base class only
   * reads mViewModel back.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AgencyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgencyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller attaches getRoot() itself,
    // for example with setContentView.
    return ViewDataBinding.<AgencyActivityBinding>inflateInternal(inflater, R.layout.agency_activity, null, false, component);
  }
}
