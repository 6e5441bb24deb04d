/*
 * Exposes the layout's root FrameLayout through the ViewBinding getRoot contract, and references
 * no child views.
 */
package com.sellatec.com.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout.
 */
public final class ActivityCallEndBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
