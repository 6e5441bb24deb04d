/*
 * Binds the ease_fragment_reaction_user_list layout, whose root is itself a RefreshLayout wrapping
 * a RecyclerView. Bind casts the root, reuses it as the refresh field, and then finds the list by
 * ID. The constructor runs only if that lookup succeeds, so the list field is non-null in any
 * binding returned.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.RefreshLayout;

public final class EaseFragmentReactionUserListBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * The same object as rootView, exposed under a named field.
   */
  @NonNull
  public final RefreshLayout rlReactionUserList;

  @NonNull
  public final RecyclerView rvReactionUserList;

  private EaseFragmentReactionUserListBinding(@NonNull RefreshLayout rootView,
      @NonNull RefreshLayout rlReactionUserList, @NonNull RecyclerView rvReactionUserList) {
    this.rootView = rootView;
    this.rlReactionUserList = rlReactionUserList;
    this.rvReactionUserList = rvReactionUserList;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseFragmentReactionUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseFragmentReactionUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is passed. Attaching is done afterwards, and
    // only if the flag asks for it and the parent is non-null.
    View root = inflater.inflate(R.layout.ease_fragment_reaction_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseFragmentReactionUserListBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the list is even checked.
    RefreshLayout rlReactionUserList = (RefreshLayout) rootView;

    int id;
    // With a single lookup, id can only be rv_reaction_user_list when the block is left early.
    missingId: {
      id = R.id.rv_reaction_user_list;
      RecyclerView rvReactionUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvReactionUserList == null) {
        break missingId;
      }

      return new EaseFragmentReactionUserListBinding((RefreshLayout) rootView, rlReactionUserList,
          rvReactionUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
