/*
 * Exposes a TextView as the binding's root, which getRoot returns straight from the rootView
 * field.
 */
package com.sellatec.com.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ModuleBaseItemRecyclerNoMoreBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
