/*
 * Implements ViewBinding by returning the LinearLayout kept in root; the class declares no
 * factories or child views.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityFriendListBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
