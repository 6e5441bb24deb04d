/*
 * Holds a ConstraintLayout root and returns it from getRoot; no child views, inflate or bind
 * methods are defined here.
 */
package com.sellatec.com.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDailyCheckBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
