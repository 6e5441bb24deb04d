/*
 * Declares the data-binding base for the activity_notice_system layout, holding a title bar, a
 * back icon, a SmartRefreshLayout, a RecyclerView and the included empty-view binding. Both
 * inflate entry points go through ViewDataBinding.inflateInternal. It inflates the layout with no
 * parent and no attaching and returns the generated subclass, cast to this type.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;

public abstract class ActivityNoticeSystemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout topTitleLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutEmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static ActivityNoticeSystemBinding inflate(LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which is null unless one was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeSystemBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    return (ActivityNoticeSystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_notice_system, null, false, component
        );
  }

  /**
   * Receives the views under their layout id names and stores them in the renamed public fields;
   * localFieldCount is passed on to ViewDataBinding for observable tracking.
   */
  protected ActivityNoticeSystemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout clTopTitle, ImageView ivBack, SmartRefreshLayout mRefreshLayout,
      LayoutEmptyViewBinding viewEmpty, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.topTitleLayout = clTopTitle;
    this.backIcon = ivBack;
    this.refreshLayout = mRefreshLayout;
    this.emptyView = viewEmpty;
    this.recyclerView = recyclerView;
  }
}
