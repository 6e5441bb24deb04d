/*
 * Binds the fragment's list and refresh view fields to the views with ids rv_ranklist and
 * csrl_rank_refresh in the inflated root, and clears them again on unbind.
 */
package com.sellatec.com.ui.livingroom.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

public class FragmentRankList_ViewBinding implements Unbinder {
  private FragmentRankList target;

  @UiThread
  public FragmentRankList_ViewBinding(FragmentRankList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or of another type, so the layout must
    // contain both views.
    target.rvRanklist = Utils.findRequiredViewAsType(source, R.id.rv_ranklist, "field 'rvRanklist'", RecyclerViewLoadMore.class);
    target.csrlRankRefresh = Utils.findRequiredViewAsType(source, R.id.csrl_rank_refresh, "field 'csrlRankRefresh'", CustomSwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRankList target = this.target;
    // unbind works only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRanklist = null;
    target.csrlRankRefresh = null;
  }
}
