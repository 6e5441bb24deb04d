/*
 * Wraps the dialog_seat_lsit_apply layout, whose root is a RelativeLayout. inflate creates the
 * tree and passes its root to bind. bind resolves four required children (iv_top_close,
 * ll_fortune_null_list, m_tv_title, recyclerView) and builds the instance only when every one is
 * found. Callers holding an existing tree can call bind alone. The result exposes the views as
 * final public fields, and getRoot returns the root.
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

import com.sellatec.com.R;

public final class DialogSeatLsitApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llFortuneNullList;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSeatLsitApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTopClose, @NonNull LinearLayout llFortuneNullList,
      @NonNull TextView mTvTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.llFortuneNullList = llFortuneNullList;
    this.mTvTitle = mTvTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatLsitApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, not parent. Parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.dialog_seat_lsit_apply, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatLsitApplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the most recently tried id, so the code after this block reports exactly the
    // view that failed. Lookup order fixes which name appears when several views are missing.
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

      // The root is cast to RelativeLayout here, so a layout whose root is another type fails with
      // ClassCastException only after all four lookups succeed.
      return new DialogSeatLsitApplyBinding((RelativeLayout) rootView, ivTopClose,
          llFortuneNullList, mTvTitle, recyclerView);
    }
    // The numeric id is converted to its package:id/name resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
