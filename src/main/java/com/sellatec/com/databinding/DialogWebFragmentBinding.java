/*
 * Wraps the dialog_web_fragment layout, a CardView root holding one required WebView with id
 * lay_webview. inflate creates the tree and delegates to bind. bind returns an instance only when
 * that WebView is found, and otherwise throws with its resource name.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class DialogWebFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WebView layWebview;

  private DialogWebFragmentBinding(@NonNull CardView rootView, @NonNull WebView layWebview) {
    this.rootView = rootView;
    this.layWebview = layWebview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the CardView root rather than parent.
    View root = inflater.inflate(R.layout.dialog_web_fragment, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // With a single lookup, a break always means lay_webview was not found.
    missingId: {
      id = R.id.lay_webview;
      WebView layWebview = ViewBindings.findChildViewById(rootView, id);
      if (layWebview == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new DialogWebFragmentBinding((CardView) rootView, layWebview);
    }
    // The id is converted to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
