/*
 * Implements ViewBinding by returning the ConstraintLayout held in mRootView from getRoot, with no
 * other views.
 */
package com.sellatec.com.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomRight19Binding implements ViewBinding {
  private ConstraintLayout mRootView;

  @Override
  public ConstraintLayout getRoot() {
    return mRootView;
  }
}
