/*
 * Implements ViewBinding for a layout with a RelativeLayout root; getRoot returns whatever the
 * rootView field holds.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityUsercenterNewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
