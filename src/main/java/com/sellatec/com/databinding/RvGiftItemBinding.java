/*
 * Binds the gift item layout to typed fields. inflate always inflates detached and optionally adds
 * the root to the parent. bind then looks up six child views by id in a fixed order and casts the
 * root to ConstraintLayout. The first id that is not found stops the lookup and is named in a
 * NullPointerException, so a layout that loses or renames one of these views fails on its first
 * bind.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * Binding for a gift cell of the room's gift panel.
 */
public final class RvGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCurrency;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLable;

  @NonNull
  public final TextView mTvGiftName;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  private RvGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCurrency,
      @NonNull ImageView ivGift, @NonNull ImageView ivLable, @NonNull TextView mTvGiftName,
      @NonNull TextView tvGiftName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCurrency = ivCurrency;
    this.ivGift = ivGift;
    this.ivLable = ivLable;
    this.mTvGiftName = mTvGiftName;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the returned root the
    // item itself, not the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.rv_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id still holding
    // the view that was missing; for example, if iv_lable is absent, id equals R.id.iv_lable and
    // the message names it.
    missingId: {
      id = R.id.iv_currency;
      // findChildViewById searches the root's descendants, so a view found elsewhere in the window
      // does not count.
      ImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_lable;
      ImageView ivLable = ViewBindings.findChildViewById(rootView, id);
      if (ivLable == null) {
        break missingId;
      }

      id = R.id.m_tv_gift_name;
      TextView mTvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (mTvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RvGiftItemBinding((ConstraintLayout) rootView, ivCurrency, ivGift, ivLable,
          mTvGiftName, tvGiftName, tvPrice);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
