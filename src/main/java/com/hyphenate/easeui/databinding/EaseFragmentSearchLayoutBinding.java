/*
 * Binds the ease_fragment_search_layout layout: an edit field, a clear icon, a right-hand text
 * view, a refresh layout and a list, under a RelativeLayout root. The inflate overloads produce
 * the tree and pass it to bind. Bind finds all five children by ID in a fixed order, and the
 * private constructor is reached only when none is missing. The binding just stores references;
 * wiring text changes, clearing or refreshing is left to the code that holds it.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.EaseSearchEditText;
import com.hyphenate.easeui.widget.RefreshLayout;

public final class EaseFragmentSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The search field, typed as EaseSearchEditText and found under et_search.
   */
  @NonNull
  public final EaseSearchEditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final EaseImageView searchClear;

  @NonNull
  public final RefreshLayout srlContactRefresh;

  /**
   * Found under the tv_right ID.
   */
  @NonNull
  public final TextView tvRight;

  private EaseFragmentSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EaseSearchEditText etSearch, @NonNull RecyclerView rvList,
      @NonNull EaseImageView searchClear, @NonNull RefreshLayout srlContactRefresh,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.searchClear = searchClear;
    this.srlContactRefresh = srlContactRefresh;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseFragmentSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never attaches here. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.ease_fragment_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseFragmentSearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The lookup order is et_search, rv_list, search_clear, srl_contact_refresh, tv_right. For
    // example, if only tv_right is missing, four lookups succeed, id ends as tv_right, and the
    // message names tv_right. If several are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.et_search;
      EaseSearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_clear;
      EaseImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.srl_contact_refresh;
      RefreshLayout srlContactRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlContactRefresh == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new EaseFragmentSearchLayoutBinding((RelativeLayout) rootView, etSearch, rvList,
          searchClear, srlContactRefresh, tvRight);
    }
    // The name comes from Resources, which throws NotFoundException for an ID with no resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
