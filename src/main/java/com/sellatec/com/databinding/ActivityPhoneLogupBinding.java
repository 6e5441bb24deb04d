/*
 * Binds the activity_phone_logup layout's views to typed fields: two EditText inputs, two
 * LinearLayout groups, an inner ConstraintLayout, a back ImageView and five TextViews. inflate
 * creates the tree detached, attaches it only when asked, and forwards the root to bind. bind
 * resolves the eleven children one by one in a fixed order. The first absent child ends the
 * labeled block, and a NullPointerException reports its resource name, so a binding is returned
 * only when every view is present. The root must be a ConstraintLayout because bind casts it.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ActivityPhoneLogupBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private, with getRoot as its only accessor.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Child ConstraintLayout under cl_code, separate from the root.
   */
  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText etVerycode;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout phoneNumLayout;

  @NonNull
  public final LinearLayout requestStatusLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView getCodeText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView privacyPolicyText;

  private ActivityPhoneLogupBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText edtPhoneNum,
      @NonNull EditText etVerycode, @NonNull ImageView backIcon,
      @NonNull LinearLayout phoneNumLayout, @NonNull LinearLayout requestStatusLayout,
      @NonNull TextView titleText, @NonNull TextView countryCodeText,
      @NonNull TextView getCodeText, @NonNull TextView loginText,
      @NonNull TextView privacyPolicyText) {
    this.root = root;
    this.codeLayout = codeLayout;
    this.edtPhoneNum = edtPhoneNum;
    this.etVerycode = etVerycode;
    this.backIcon = backIcon;
    this.phoneNumLayout = phoneNumLayout;
    this.requestStatusLayout = requestStatusLayout;
    this.titleText = titleText;
    this.countryCodeText = countryCodeText;
    this.getCodeText = getCodeText;
    this.loginText = loginText;
    this.privacyPolicyText = privacyPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhoneLogupBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLogupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent instead adds the root
    // through addView, which requires a non-null parent, and bind then sees the same root.
    View root = inflater.inflate(R.layout.activity_phone_logup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLogupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // id takes each view's id before its lookup, so on break it names the failing view. For
      // example, if cl_code is found but edtPhoneNum is missing, the message names edtPhoneNum,
      // not cl_code.
      id = R.id.cl_code;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edtPhoneNum;
      // edtPhoneNum and etVerycode are typed as EditText, so the views under these ids must be
      // EditText or a subclass.
      EditText edtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verycode;
      EditText etVerycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerycode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout phoneNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_request_status;
      LinearLayout requestStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusLayout == null) {
        break missingId;
      }

      id = R.id.m_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeText == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView getCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getCodeText == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPhoneLogupBinding((ConstraintLayout) rootView, codeLayout, edtPhoneNum,
          etVerycode, backIcon, phoneNumLayout, requestStatusLayout, titleText, countryCodeText,
          getCodeText, loginText, privacyPolicyText);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
