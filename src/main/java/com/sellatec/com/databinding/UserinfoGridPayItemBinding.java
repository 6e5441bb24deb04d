/*
 * Gives typed access to the views of the userinfo_grid_pay_item layout, whose root LinearLayout
 * holds an image, a LinearLayout and three text views. inflate builds the view tree and passes it
 * to bind. bind looks up each child by id under the root and creates the binding only if all five
 * are found. The first missing child stops the lookup and raises a NullPointerException that names
 * that child's resource.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class UserinfoGridPayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImgChoose;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView myCountDou;

  @NonNull
  public final TextView myPrice;

  @NonNull
  public final TextView tvGetextra;

  private UserinfoGridPayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImgChoose, @NonNull LinearLayout llNum, @NonNull TextView myCountDou,
      @NonNull TextView myPrice, @NonNull TextView tvGetextra) {
    this.rootView = rootView;
    this.ivImgChoose = ivImgChoose;
    this.llNum = llNum;
    this.myCountDou = myCountDou;
    this.myPrice = myPrice;
    this.tvGetextra = tvGetextra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoGridPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, so the parent only supplies layout params.
    // When attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.userinfo_grid_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoGridPayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break id still holds the first view not
    // found. The lookup order therefore decides which name is reported when several views are
    // missing.
    missingId: {
      id = R.id.iv_img_choose;
      ImageView ivImgChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivImgChoose == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.my_count_dou;
      TextView myCountDou = ViewBindings.findChildViewById(rootView, id);
      if (myCountDou == null) {
        break missingId;
      }

      id = R.id.my_price;
      TextView myPrice = ViewBindings.findChildViewById(rootView, id);
      if (myPrice == null) {
        break missingId;
      }

      id = R.id.tv_getextra;
      TextView tvGetextra = ViewBindings.findChildViewById(rootView, id);
      if (tvGetextra == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of any other type throws
      // ClassCastException.
      return new UserinfoGridPayItemBinding((LinearLayout) rootView, ivImgChoose, llNum,
          myCountDou, myPrice, tvGetextra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
