/*
 * Binds the activity_set_account layout. inflate creates the view tree and passes its root to
 * bind, which finds five required children by id in a fixed order and throws on the first one that
 * is absent. The result holds two EditTexts, two TextViews and a nested binding for the included
 * title bar, all final once constructed.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ActivitySetAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText etVerycode;

  /**
   * Wraps the view found under R.id.include_title; the title bar's own views are reached through
   * this nested binding.
   */
  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding titleBinding;

  /**
   * Bound from R.id.m_forgot_password_tips.
   */
  @NonNull
  public final TextView mForgotPasswordTips;

  @NonNull
  public final TextView tvLogin;

  private ActivitySetAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtPhoneNum, @NonNull EditText etVerycode,
      @NonNull ModuleBaseLayoutToolbarTitleBinding titleBinding,
      @NonNull TextView mForgotPasswordTips, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.edtPhoneNum = edtPhoneNum;
    this.etVerycode = etVerycode;
    this.titleBinding = titleBinding;
    this.mForgotPasswordTips = mForgotPasswordTips;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root and not the parent. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      // The title bar is fetched as a plain View and null-checked under its own id before
      // ModuleBaseLayoutToolbarTitleBinding.bind wraps it.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      ModuleBaseLayoutToolbarTitleBinding titleBinding = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.m_forgot_password_tips;
      TextView mForgotPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (mForgotPasswordTips == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySetAccountBinding((RelativeLayout) rootView, edtPhoneNum, etVerycode,
          titleBinding, mForgotPasswordTips, tvLogin);
    }
    // Example: if m_forgot_password_tips is absent, id holds R.id.m_forgot_password_tips here, so
    // the message names it and tvLogin is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
