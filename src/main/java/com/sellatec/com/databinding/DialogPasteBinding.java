/*
 * Uses a single TextView as the whole layout and returns it from getRoot to satisfy ViewBinding.
 */
package com.sellatec.com.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPasteBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
