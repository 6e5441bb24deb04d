/*
 * Exposes a RelativeLayout as this ViewBinding's root; getRoot simply returns the rootView field.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ModuleBaseDialogProcessBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
