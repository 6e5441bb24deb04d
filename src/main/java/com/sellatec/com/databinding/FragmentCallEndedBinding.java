/*
 * Exposes its rootView field as a ConstraintLayout through getRoot, the single ViewBinding
 * interface method.
 */
package com.sellatec.com.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentCallEndedBinding implements ViewBinding {
  private ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
