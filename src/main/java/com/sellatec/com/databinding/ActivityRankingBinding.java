/*
 * Implements ViewBinding for a screen rooted at a RelativeLayout; getRoot returns the rootView
 * field, and the class has no other members.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
