/*
 * Holds a CustomCenterTextView as the layout root and returns it from getRoot; the class defines
 * no child fields, inflate or bind methods.
 */
package com.sellatec.com.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sellatec.com.ui.livingroom.view.CustomCenterTextView;

public final class ItemDrwableUtilsBinding implements ViewBinding {
  @NonNull
  private CustomCenterTextView rootView;

  @Override
  @NonNull
  public final CustomCenterTextView getRoot() {
    return rootView;
  }
}
