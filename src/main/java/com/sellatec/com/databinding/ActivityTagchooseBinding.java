/*
 * Implements ViewBinding for a layout with a LinearLayout root; getRoot returns whatever the
 * rootView field holds.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityTagchooseBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
