/*
 * Implements ViewBinding for a screen rooted at a LinearLayout; getRoot returns the rootView
 * field, and the class has no other members.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
