/*
 * Concrete binding for the web-view layout, which has no variables or expressions. The constructor
 * maps the inflated tree into four slots, wraps the included toolbar and marks the binding dirty.
 * executeBindings then only clears the dirty flag.
 */
package com.sellatec.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These are slot indices for views found by id; slot 0 holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_title, 1);
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.upload_status, 3);
  }

  public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[1] is the root view of the included toolbar layout and is wrapped with
    // ModuleBaseLayoutToolbarTitleBinding.bind; when that slot is empty, null is passed for
    // includeTitle.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0], (bindings[1]!=null)?ModuleBaseLayoutToolbarTitleBinding.bind((android.view.View) bindings[1]):null, (android.widget.LinearLayout) bindings[3], (android.webkit.WebView) bindings[2]
        );
    // Clears the tag that marked the root for binding lookup, and setRootTag then stores this
    // binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * The layout declares no variables, so none is set.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value makes hasPendingBindings report true until the next executeBindings
        // resets the flag to 0.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
