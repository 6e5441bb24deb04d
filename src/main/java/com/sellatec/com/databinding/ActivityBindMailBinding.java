/*
 * View binding for the activity_bind_mail layout, holding its RelativeLayout root, two EditTexts,
 * a nested toolbar title binding, a LinearLayout and two TextViews. inflate inflates the layout
 * and hands the root to bind. bind finds each child by id in field order and throws with the
 * resource name of the first one that is missing.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * A view binding for a layout.
 */
public final class ActivityBindMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText etVerycode;

  /**
   * Wrapper around the included toolbar view, created by ModuleBaseLayoutToolbarTitleBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llRequestStatus;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  private ActivityBindMailBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPhoneNum, @NonNull EditText etVerycode,
      @NonNull ModuleBaseLayoutToolbarTitleBinding includeTitle,
      @NonNull LinearLayout llRequestStatus, @NonNull TextView tvGetCode, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edtPhoneNum = edtPhoneNum;
    this.etVerycode = etVerycode;
    this.includeTitle = includeTitle;
    this.llRequestStatus = llRequestStatus;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_mail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtPhoneNum;
      EditText edtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verycode;
      EditText etVerycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerycode == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include's root is fetched as a plain View because its children are bound by the nested
      // binding's own bind call on the next line.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // is missing and this method then throws.
      ModuleBaseLayoutToolbarTitleBinding binding_includeTitle = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.ll_request_status;
      LinearLayout llRequestStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRequestStatus == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityBindMailBinding((RelativeLayout) rootView, edtPhoneNum, etVerycode,
          binding_includeTitle, llRequestStatus, tvGetCode, tvLogin);
    }
    // id still holds the failed lookup, so the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
