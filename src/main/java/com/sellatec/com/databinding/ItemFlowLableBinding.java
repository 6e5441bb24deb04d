/*
 * Holds a LinearLayout root and returns it from getRoot; no child views, inflate or bind methods
 * are defined here.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFlowLableBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }
}
