/*
 * Binds the item_gift_num_popup layout, whose root is a single TextView. Because that root is the
 * only view, bind needs no id lookups: it rejects a null root and uses the same TextView as both
 * the root and numView.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellatec.com.R;

public final class ItemGiftNumPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so changing this view changes the whole item.
   */
  @NonNull
  public final TextView numView;

  private ItemGiftNumPopupBinding(@NonNull TextView rootView, @NonNull TextView numView) {
    this.rootView = rootView;
    this.numView = numView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftNumPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_num_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the message rootView for a null argument; a root that is not
   * a TextView fails on the cast with ClassCastException.
   */
  @NonNull
  public static ItemGiftNumPopupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView numView = (TextView) rootView;

    return new ItemGiftNumPopupBinding((TextView) rootView, numView);
  }
}
