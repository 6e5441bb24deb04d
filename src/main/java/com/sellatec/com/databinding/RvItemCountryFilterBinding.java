/*
 * Wraps a layout whose root is its only bound view. No child is looked up, so bind just checks the
 * root for null and casts it to LinearLayout, and inflate inflates detached and adds the root to
 * the parent only when asked.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellatec.com.R;

/**
 * Binding for a country filter chip; the flags and the name are added to the root at run time.
 */
public final class RvItemCountryFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RvItemCountryFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_item_country_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCountryFilterBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at first use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new RvItemCountryFilterBinding((LinearLayout) rootView);
  }
}
