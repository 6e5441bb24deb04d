/*
 * Holds a RelativeLayout root and returns it from getRoot; no child views, inflate or bind methods
 * are defined here.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCallTipsLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }
}
