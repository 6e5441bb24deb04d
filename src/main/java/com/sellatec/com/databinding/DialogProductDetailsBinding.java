/*
 * Binds the dialog_product_details layout to typed references, including an SVGA player view and a
 * VapAnimationView alongside image, list and text views. inflate builds the layout without
 * attaching it and hands its root to bind, which looks up eight views by id in order. If one is
 * absent, bind throws a NullPointerException naming the first missing id. Only bind reaches the
 * private constructor, so a returned binding holds all eight views non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;
import com.sellatec.com.widget.animation.VapAnimationView;

public final class DialogProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ShapeableImageView mIvAvatar;

  /**
   * Player view type from the svgaplayer library, bound to id m_svga_image.
   */
  @NonNull
  public final SVGAImageView mSvgaImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final VapAnimationView vapView;

  /**
   * Private and reached only from bind, once every lookup has returned a view.
   */
  private DialogProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ShapeableImageView mIvAvatar,
      @NonNull SVGAImageView mSvgaImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBuy, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull VapAnimationView vapView) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.mIvAvatar = mIvAvatar;
    this.mSvgaImage = mSvgaImage;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.vapView = vapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind needs; true would return parent.
    View root = inflater.inflate(R.layout.dialog_product_details, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookup order decides the reported id: if both ivImg and tvPrice are absent, the error
      // names ivImg.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The ids in this block keep the layout's snake-case spelling (m_iv_avatar, m_svga_image)
      // behind camel-case field names.
      id = R.id.m_iv_avatar;
      ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_svga_image;
      SVGAImageView mSvgaImage = ViewBindings.findChildViewById(rootView, id);
      if (mSvgaImage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.vapView;
      // The result is assigned to this app's VapAnimationView type, so a different view class
      // carrying id vapView throws ClassCastException here.
      VapAnimationView vapView = ViewBindings.findChildViewById(rootView, id);
      if (vapView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown even after
      // all eight lookups succeeded.
      return new DialogProductDetailsBinding((ConstraintLayout) rootView, ivImg, mIvAvatar,
          mSvgaImage, recyclerView, tvBuy, tvGoodsName, tvPrice, vapView);
    }
    // For example "com.sellatec.com:id/vapView" when only the animation view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
