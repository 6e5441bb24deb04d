/*
 * Implements ViewBinding by returning the RelativeLayout held in mRootView from getRoot, with no
 * other views.
 */
package com.sellatec.com.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DanmakuChannelLayoutBinding implements ViewBinding {
  private RelativeLayout mRootView;

  @Override
  public RelativeLayout getRoot() {
    return mRootView;
  }
}
