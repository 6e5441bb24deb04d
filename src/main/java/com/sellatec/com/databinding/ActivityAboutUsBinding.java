/*
 * Exposes a layout's root ConstraintLayout through the ViewBinding getRoot contract, and keeps no
 * references to child views.
 */
package com.sellatec.com.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
