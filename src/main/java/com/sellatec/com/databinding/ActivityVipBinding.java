/*
 * Implements ViewBinding for a layout with a ConstraintLayout root; getRoot returns whatever the
 * rootView field holds.
 */
package com.sellatec.com.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVipBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
