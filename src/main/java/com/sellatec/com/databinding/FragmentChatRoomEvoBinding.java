/*
 * Exposes its rootView field as a LinearLayout through the ViewBinding getRoot method.
 */
package com.sellatec.com.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentChatRoomEvoBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
