/*
 * Wraps the activity_country layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree detached and then hand its root to
 * bind. bind resolves six required children by id in a fixed order and wraps the included title
 * view in its own ModuleBaseLayoutToolbarTitleBinding. An absent child stops binding with a
 * NullPointerException that names that resource, so a returned instance has every field set. The
 * root view must be a ConstraintLayout, because bind casts it.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;
import com.sellatec.com.widget.IndexField;

public final class ActivityCountryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding titleBinding;

  @NonNull
  public final IndexField indexField;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topSearchLayout;

  private ActivityCountryBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText searchInput,
      @NonNull ModuleBaseLayoutToolbarTitleBinding titleBinding, @NonNull IndexField indexField,
      @NonNull TextView mTvCancel, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout topSearchLayout) {
    this.root = root;
    this.searchInput = searchInput;
    this.titleBinding = titleBinding;
    this.indexField = indexField;
    this.mTvCancel = mTvCancel;
    this.recyclerView = recyclerView;
    this.topSearchLayout = topSearchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A parent, when given, only supplies layout params,
    // and addView does the attaching, so bind gets the same root view either way. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed. For
      // example, if edtSearch is found but include_title is not, id equals R.id.include_title and
      // the message names it.
      id = R.id.edtSearch;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar layout's own children and can throw for one missing
      // there.
      ModuleBaseLayoutToolbarTitleBinding titleBinding = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.index_field;
      IndexField indexField = ViewBindings.findChildViewById(rootView, id);
      if (indexField == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topSearch;
      ConstraintLayout topSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (topSearchLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ActivityCountryBinding((ConstraintLayout) rootView, searchInput, titleBinding,
          indexField, mTvCancel, recyclerView, topSearchLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
