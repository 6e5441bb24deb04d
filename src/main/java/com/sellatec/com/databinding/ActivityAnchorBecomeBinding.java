/*
 * View binding for the activity_anchor_become layout: it holds the RelativeLayout root and
 * eighteen child views, namely four ConstraintLayouts, two ImageViews and twelve TextViews.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * they call bind directly on an existing tree. bind looks up every required child by id and
 * constructs the binding only when all of them are found, so a returned instance never holds a
 * null view.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * A view binding for a layout.
 */
public final class ActivityAnchorBecomeBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts the passed view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final ConstraintLayout clStepThree;

  @NonNull
  public final ConstraintLayout clStepTwo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final TextView mTvCreate;

  @NonNull
  public final ImageView tvBack;

  @NonNull
  public final TextView tvDescOne;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final TextView tvPriceSymbolThree;

  @NonNull
  public final TextView tvPriceThree;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepDescThree;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepOneNum;

  @NonNull
  public final TextView tvStepOnePercent;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAnchorBecomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clStepOne, @NonNull ConstraintLayout clStepThree,
      @NonNull ConstraintLayout clStepTwo, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivStepOne, @NonNull TextView mTvCreate, @NonNull ImageView tvBack,
      @NonNull TextView tvDescOne, @NonNull TextView tvPrice, @NonNull TextView tvPriceSymbol,
      @NonNull TextView tvPriceSymbolThree, @NonNull TextView tvPriceThree,
      @NonNull TextView tvStepDesc, @NonNull TextView tvStepDescThree, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepOneNum, @NonNull TextView tvStepOnePercent, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clStepOne = clStepOne;
    this.clStepThree = clStepThree;
    this.clStepTwo = clStepTwo;
    this.clTop = clTop;
    this.ivStepOne = ivStepOne;
    this.mTvCreate = mTvCreate;
    this.tvBack = tvBack;
    this.tvDescOne = tvDescOne;
    this.tvPrice = tvPrice;
    this.tvPriceSymbol = tvPriceSymbol;
    this.tvPriceSymbolThree = tvPriceSymbolThree;
    this.tvPriceThree = tvPriceThree;
    this.tvStepDesc = tvStepDesc;
    this.tvStepDescThree = tvStepDescThree;
    this.tvStepOne = tvStepOne;
    this.tvStepOneNum = tvStepOneNum;
    this.tvStepOnePercent = tvStepOnePercent;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorBecomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnchorBecomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater build layout params from it, and
    // attaching happens separately below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_anchor_become, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorBecomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first missing view.
    int id;
    // A labeled block used as an early exit: any null lookup breaks out to the exception below and
    // skips the constructor call.
    missingId: {
      id = R.id.cl_step_one;
      // findChildViewById searches below the root for the id, and the lookups run in the fixed
      // order of the fields.
      ConstraintLayout clStepOne = ViewBindings.findChildViewById(rootView, id);
      if (clStepOne == null) {
        break missingId;
      }

      id = R.id.cl_step_three;
      ConstraintLayout clStepThree = ViewBindings.findChildViewById(rootView, id);
      if (clStepThree == null) {
        break missingId;
      }

      id = R.id.cl_step_two;
      ConstraintLayout clStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (clStepTwo == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_step_one;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = R.id.mTvCreate;
      TextView mTvCreate = ViewBindings.findChildViewById(rootView, id);
      if (mTvCreate == null) {
        break missingId;
      }

      id = R.id.tv_back;
      // The tv_back view is fetched as an ImageView; a view of another type under that id would
      // throw ClassCastException at this assignment.
      ImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      TextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol_three;
      TextView tvPriceSymbolThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbolThree == null) {
        break missingId;
      }

      id = R.id.tv_price_three;
      TextView tvPriceThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceThree == null) {
        break missingId;
      }

      id = R.id.tv_step_desc;
      TextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      id = R.id.tv_step_desc_three;
      TextView tvStepDescThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDescThree == null) {
        break missingId;
      }

      id = R.id.tv_step_one;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tv_step_one_num;
      TextView tvStepOneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneNum == null) {
        break missingId;
      }

      id = R.id.tv_step_one_percent;
      TextView tvStepOnePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOnePercent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityAnchorBecomeBinding((RelativeLayout) rootView, clStepOne, clStepThree,
          clStepTwo, clTop, ivStepOne, mTvCreate, tvBack, tvDescOne, tvPrice, tvPriceSymbol,
          tvPriceSymbolThree, tvPriceThree, tvStepDesc, tvStepDescThree, tvStepOne, tvStepOneNum,
          tvStepOnePercent, tvTips);
    }
    // getResourceName turns the failing id into its full resource name for the message; for
    // example, a missing tv_tips yields com.sellatec.com:id/tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
