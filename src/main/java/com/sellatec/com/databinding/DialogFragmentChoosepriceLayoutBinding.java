/*
 * Keeps a LinearLayout as its root and returns it from getRoot, the one method ViewBinding
 * declares.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentChoosepriceLayoutBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
