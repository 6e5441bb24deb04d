/*
 * Exposes its rootView field as a RelativeLayout through getRoot, the single method of the
 * ViewBinding interface.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSimpleStyleBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
