/*
 * Exposes the rootView field as a RelativeLayout through getRoot; it binds no child views.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TagHrolistItemBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
