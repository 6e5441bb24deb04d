/*
 * Implements ViewBinding by returning the FrameLayout kept in root; no factories or child views
 * appear.
 */
package com.sellatec.com.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityHistroyBinding implements ViewBinding {
  @NonNull
  private FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
