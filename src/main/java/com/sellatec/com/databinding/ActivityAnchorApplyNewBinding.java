/*
 * Exposes the layout's root ScrollView through the ViewBinding getRoot contract, and references no
 * child views.
 */
package com.sellatec.com.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout.
 */
public final class ActivityAnchorApplyNewBinding implements ViewBinding {
  @NonNull
  private ScrollView rootView;

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
