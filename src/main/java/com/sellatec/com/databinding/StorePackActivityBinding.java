/*
 * Binds the store_pack_activity layout to typed fields for a container, three images, a title, a
 * MagicIndicator and a ViewPager2. Either inflate overload leads to bind, which finds all seven
 * children by ID under the root before the private constructor stores them. If any child is absent
 * or the root is not a ConstraintLayout, no binding is returned and an exception is thrown.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sellatec.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class StorePackActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RelativeLayout flContainer;

  public final ImageView ivPack;

  public final ImageView ivTopBg;

  public final ImageView mIvClose;

  public final TextView mTvTitle;

  public final MagicIndicator magicIndicator;

  public final ViewPager2 viewPager2;

  private StorePackActivityBinding(ConstraintLayout rootView, RelativeLayout flContainer,
      ImageView ivPack, ImageView ivTopBg, ImageView mIvClose, TextView mTvTitle,
      MagicIndicator magicIndicator, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivPack = ivPack;
    this.ivTopBg = ivTopBg;
    this.mIvClose = mIvClose;
    this.mTvTitle = mTvTitle;
    this.magicIndicator = magicIndicator;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorePackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is added anywhere and the root gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorePackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's root and not the parent,
    // keeping bind's search on this layout.
    View root = inflater.inflate(R.layout.store_pack_activity, parent, false);
    // addView is called on parent here, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorePackActivityBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    // Seven lookups run in order and the first absent view ends the block; for example, a layout
    // lacking both magicIndicator and viewPager2 reports only R.id.magicIndicator.
    missingId: {
      id = R.id.flContainer;
      RelativeLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_pack;
      ImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.mTvTitle;
      TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Runs only once every child is found; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new StorePackActivityBinding((ConstraintLayout) rootView, flContainer, ivPack, ivTopBg,
          mIvClose, mTvTitle, magicIndicator, viewPager2);
    }
    // The message uses the resource name, not the raw integer, so the missing entry can be located
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
