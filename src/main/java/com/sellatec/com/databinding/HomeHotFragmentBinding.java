/*
 * Binds the home_hot_fragment layout, whose root is a SmartRefreshLayout, and exposes its banner,
 * scroll container, list views and empty-list layout as typed fields. inflate creates the view
 * tree and passes its root to bind. bind finds each child by id in a fixed order and builds the
 * binding through the private constructor. If a child is absent, bind instead throws a
 * NullPointerException naming the first missing id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.CustomRecyclerView;
import com.youth.banner.Banner;

public final class HomeHotFragmentBinding implements ViewBinding {
  /**
   * Same object as refreshLayout: bind uses the root view itself for both, so getRoot and
   * refreshLayout never differ.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final NestedScrollView coordinatorLayout;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final LinearLayout llFortuneNullList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomRecyclerView rvFilter;

  private HomeHotFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
      @NonNull NestedScrollView coordinatorLayout, @NonNull FrameLayout flTopBanner,
      @NonNull LinearLayout llFortuneNullList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull CustomRecyclerView rvFilter) {
    this.rootView = rootView;
    this.banner = banner;
    this.coordinatorLayout = coordinatorLayout;
    this.flTopBanner = flTopBanner;
    this.llFortuneNullList = llFortuneNullList;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.rvFilter = rvFilter;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that it returns the layout's root, then attaches that root
   * itself when asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static HomeHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_hot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is banner, coordinatorLayout, fl_top_banner, ll_fortune_null_list, recyclerView,
   * rv_filter. A break leaves id set to the failed lookup, which the code after the block reports.
   */
  @NonNull
  public static HomeHotFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      NestedScrollView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_top_banner;
      FrameLayout flTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (flTopBanner == null) {
        break missingId;
      }

      id = R.id.ll_fortune_null_list;
      LinearLayout llFortuneNullList = ViewBindings.findChildViewById(rootView, id);
      if (llFortuneNullList == null) {
        break missingId;
      }

      // refreshLayout needs no lookup because it is the root view itself. This step therefore
      // never reports a missing id and leaves id unchanged; a root of another type throws
      // ClassCastException here instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_filter;
      CustomRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      // All lookups have succeeded here; rootView is cast again for the root field, giving the
      // same object as refreshLayout.
      return new HomeHotFragmentBinding((SmartRefreshLayout) rootView, banner, coordinatorLayout,
          flTopBanner, llFortuneNullList, refreshLayout, recyclerView, rvFilter);
    }
    // Converts the failed id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
