/*
 * Binds the activity_search layout: three ImageViews, a search EditText, a SmartRefreshLayout, a
 * RecyclerView, a CustomFlowLayout and two TextViews. inflate creates the tree and passes its root
 * to bind. bind finds the nine required children by id in a fixed order and throws
 * NullPointerException, naming the id, on the first one that is absent. Once built, every field is
 * final and non-null.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;
import com.sellatec.com.widget.CustomFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDeleteRecord;

  @NonNull
  public final ImageView ivTitleLeft;

  /**
   * Bound from R.id.m_et_content.
   */
  @NonNull
  public final EditText searchEdit;

  /**
   * Bound from R.id.m_refresh_layout. This is the SmartRefreshLayout library's layout, not a
   * platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from R.id.recyclerUsers.
   */
  @NonNull
  public final RecyclerView usersRecyclerView;

  /**
   * Bound from R.id.tlowTagLayout.
   */
  @NonNull
  public final CustomFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivDeleteRecord, @NonNull ImageView ivTitleLeft,
      @NonNull EditText searchEdit, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView usersRecyclerView, @NonNull CustomFlowLayout tagFlowLayout,
      @NonNull TextView tvRecord, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivDeleteRecord = ivDeleteRecord;
    this.ivTitleLeft = ivTitleLeft;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.usersRecyclerView = usersRecyclerView;
    this.tagFlowLayout = tagFlowLayout;
    this.tvRecord = tvRecord;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root rather than the parent; a
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several views are
      // absent.
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivDeleteRecord;
      ImageView ivDeleteRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      // The field is named searchEdit although the id is m_et_content, so search by id when
      // matching the layout.
      id = R.id.m_et_content;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.m_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerUsers;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Bound under the id name exactly as written, tlowTagLayout.
      id = R.id.tlowTagLayout;
      CustomFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, ivClear, ivDeleteRecord,
          ivTitleLeft, searchEdit, refreshLayout, usersRecyclerView, tagFlowLayout, tvRecord,
          tvSearch);
    }
    // Example: if m_refresh_layout is absent, id holds R.id.m_refresh_layout here, so the message
    // names it and recyclerUsers and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
