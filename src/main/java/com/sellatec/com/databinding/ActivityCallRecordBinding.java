/*
 * Exposes the layout's root LinearLayout through the ViewBinding getRoot contract, and references
 * no child views.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout.
 */
public final class ActivityCallRecordBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
