/*
 * Holds typed references to the views of the activity_googlepay layout: a GridView and a
 * RecyclerView for pay items, an inner ConstraintLayout, an icon, four text views and the toolbar
 * title include. The inflate overloads create the tree without attaching it and then call bind.
 * bind resolves nine children in a fixed order and throws a NullPointerException naming the first
 * one that is absent. Every field is found before the constructor runs, so a returned binding
 * carries no null view field. The root is cast to ConstraintLayout.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ActivityGooglepayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * ConstraintLayout found under cl_num; it is a child, separate from the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout numberLayout;

  @NonNull
  public final GridView payItemGrid;

  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding titleBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView payItemList;

  @NonNull
  public final TextView balanceNumText;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView diamondRechargeText;

  @NonNull
  public final TextView rechargeAgreementText;

  private ActivityGooglepayBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout numberLayout, @NonNull GridView payItemGrid,
      @NonNull ModuleBaseLayoutToolbarTitleBinding titleBinding, @NonNull ImageView iconView,
      @NonNull RecyclerView payItemList, @NonNull TextView balanceNumText,
      @NonNull TextView tvCheckDetail, @NonNull TextView diamondRechargeText,
      @NonNull TextView rechargeAgreementText) {
    this.root = root;
    this.numberLayout = numberLayout;
    this.payItemGrid = payItemGrid;
    this.titleBinding = titleBinding;
    this.iconView = iconView;
    this.payItemList = payItemList;
    this.balanceNumText = balanceNumText;
    this.tvCheckDetail = tvCheckDetail;
    this.diamondRechargeText = diamondRechargeText;
    this.rechargeAgreementText = rechargeAgreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGooglepayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGooglepayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A true attachToParent adds the root through addView and needs
    // a non-null parent, and bind receives the same root in both cases.
    View root = inflater.inflate(R.layout.activity_googlepay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGooglepayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id is set before every lookup so a break leaves the failing id in it. For example, if
      // cl_num and gv_pay_item are found but include_title is not, the exception names
      // include_title.
      id = R.id.cl_num;
      ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.gv_pay_item;
      GridView payItemGrid = ViewBindings.findChildViewById(rootView, id);
      if (payItemGrid == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // This nested bind resolves the toolbar layout's own views and may throw for a child missing
      // there.
      ModuleBaseLayoutToolbarTitleBinding titleBinding = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rv_pay_item;
      RecyclerView payItemList = ViewBindings.findChildViewById(rootView, id);
      if (payItemList == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      TextView balanceNumText = ViewBindings.findChildViewById(rootView, id);
      if (balanceNumText == null) {
        break missingId;
      }

      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tv_diamond_recharge;
      TextView diamondRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (diamondRechargeText == null) {
        break missingId;
      }

      id = R.id.tv_recharge_agreement;
      TextView rechargeAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAgreementText == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityGooglepayBinding((ConstraintLayout) rootView, numberLayout, payItemGrid,
          titleBinding, iconView, payItemList, balanceNumText, tvCheckDetail, diamondRechargeText,
          rechargeAgreementText);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
