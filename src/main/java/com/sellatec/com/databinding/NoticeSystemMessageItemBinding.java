/*
 * Binds a notice item layout that has a LinearLayout root and nineteen required children: text
 * views, a RecyclerView, divider views, a confirm row and a Barrier. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing an exception that names it; otherwise it returns an immutable
 * holder of all the views. A view whose type in the layout differs from its field fails with a
 * cast error at its lookup.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class NoticeSystemMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier positions other views and draws no content, yet it is still a
   * required lookup.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvTitle;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDollar;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvAutoConfirm;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvOrderConfirm;

  @NonNull
  public final TextView tvOrderDetail;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views as given; only bind calls it, after every lookup has succeeded.
   */
  private NoticeSystemMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llConfirm, @NonNull TextView mTvContent, @NonNull TextView mTvTitle,
      @NonNull RecyclerView rvDataList, @NonNull TextView tvAccept, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountDollar, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvAutoConfirm, @NonNull TextView tvConfirm, @NonNull TextView tvDecline,
      @NonNull TextView tvOrderConfirm, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderState, @NonNull TextView tvSupport, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.line1 = line1;
    this.line2 = line2;
    this.llConfirm = llConfirm;
    this.mTvContent = mTvContent;
    this.mTvTitle = mTvTitle;
    this.rvDataList = rvDataList;
    this.tvAccept = tvAccept;
    this.tvAmount = tvAmount;
    this.tvAmountDollar = tvAmountDollar;
    this.tvAmountTitle = tvAmountTitle;
    this.tvAutoConfirm = tvAutoConfirm;
    this.tvConfirm = tvConfirm;
    this.tvDecline = tvDecline;
    this.tvOrderConfirm = tvOrderConfirm;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOrderState = tvOrderState;
    this.tvSupport = tvSupport;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeSystemMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root, not the parent, and that
    // root is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.notice_system_message_item, parent, false);
    // A true flag needs a non-null parent, since the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeSystemMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing view's id; the checks run in
    // declaration order, so only the first missing id is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.m_tv_content;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.rv_data_list;
      RecyclerView rvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rvDataList == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_dollar;
      TextView tvAmountDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDollar == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_confirm;
      TextView tvAutoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = R.id.tv_order_confirm;
      TextView tvOrderConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new NoticeSystemMessageItemBinding((LinearLayout) rootView, barrier, line1, line2,
          llConfirm, mTvContent, mTvTitle, rvDataList, tvAccept, tvAmount, tvAmountDollar,
          tvAmountTitle, tvAutoConfirm, tvConfirm, tvDecline, tvOrderConfirm, tvOrderDetail,
          tvOrderState, tvSupport, tvTime);
    }
    // Turns the numeric id into its resource name for the message. For example, a layout lacking
    // tv_support passes the seventeen earlier lookups and reports that name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
