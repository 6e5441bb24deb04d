/*
 * Exposes a ProgressBar as this ViewBinding's root; getRoot simply returns the rootView field.
 */
package com.sellatec.com.databinding;

import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ModuleBaseLayoutProgressBarBinding implements ViewBinding {
  private ProgressBar rootView;

  @Override
  public ProgressBar getRoot() {
    return rootView;
  }
}
