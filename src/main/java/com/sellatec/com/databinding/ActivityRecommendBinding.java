/*
 * Implements ViewBinding for a screen rooted at a ConstraintLayout; getRoot returns the rootView
 * field, and the class declares nothing else.
 */
package com.sellatec.com.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
