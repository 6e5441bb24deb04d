/*
 * Implements ViewBinding by handing back the RelativeLayout kept in root; no factories or child
 * views are declared.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
