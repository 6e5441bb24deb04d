/*
 * Wraps the dialog_user_seat_invite layout, whose root is a RelativeLayout. inflate creates the
 * tree and hands the root to bind. bind resolves five required children in a fixed order:
 * iv_top_close, ll_fortune_null_list, m_refresh_layout, m_tv_title and recyclerView. The instance
 * is built only when all five are found; otherwise bind throws with the first missing id. Callers
 * holding an inflated tree may call bind alone. The resolved views are exposed as final public
 * fields.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;

public final class DialogUserSeatInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llFortuneNullList;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogUserSeatInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopClose, @NonNull LinearLayout llFortuneNullList,
      @NonNull SmartRefreshLayout mRefreshLayout, @NonNull TextView mTvTitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.llFortuneNullList = llFortuneNullList;
    this.mRefreshLayout = mRefreshLayout;
    this.mTvTitle = mTvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserSeatInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; the parent argument only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.dialog_user_seat_invite, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserSeatInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is reassigned right before each lookup, after a break it always names the view
    // whose lookup returned null.
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_fortune_null_list;
      LinearLayout llFortuneNullList = ViewBindings.findChildViewById(rootView, id);
      if (llFortuneNullList == null) {
        break missingId;
      }

      id = R.id.m_refresh_layout;
      // findChildViewById infers SmartRefreshLayout from the target variable, so no cast is
      // written here.
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.m_tv_title;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for a root of any
      // other type.
      return new DialogUserSeatInviteBinding((RelativeLayout) rootView, ivTopClose,
          llFortuneNullList, mRefreshLayout, mTvTitle, recyclerView);
    }
    // The numeric id is mapped to a package:id/name resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
