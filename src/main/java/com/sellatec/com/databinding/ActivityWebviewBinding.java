/*
 * Abstract data-binding class for the activity_webview layout. It holds final references to the
 * root RelativeLayout, an included toolbar-title binding, an upload-status LinearLayout and the
 * WebView. Its static inflate methods build the concrete binding, which supplies those views
 * through the protected constructor.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding includeTitle;

  @NonNull
  public final LinearLayout uploadStatus;

  @NonNull
  public final WebView webview;

  /**
   * The subclass passes in the views it found in the inflated tree, and the super call receives
   * the count of local observable fields.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ModuleBaseLayoutToolbarTitleBinding includeTitle,
      LinearLayout uploadStatus, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.includeTitle = includeTitle;
    this.uploadStatus = uploadStatus;
    this.webview = webview;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add getRoot() to a
    // window or container itself; the component is passed on to the binding machinery.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }
}
