/*
 * Abstract data-binding base for the activity_account_manager layout: it holds final references to
 * the layout's sections, dividers and status text views, plus the UserViewModel variable.
 * Instances come from the static inflate methods, which inflate the layout without a parent and
 * let the data binding runtime build the concrete subclass; that subclass assigns every field
 * through the protected constructor. Subclasses implement setViewModel, store the value in
 * mViewModel and schedule a rebind, while getViewModel only reads that field back.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

/**
 * A view binding for a layout.
 */
public abstract class ActivityAccountManagerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clSet1;

  @NonNull
  public final ConstraintLayout clSet2;

  @NonNull
  public final ConstraintLayout clSet3;

  /**
   * Nested binding for the included toolbar title layout, built from that include's own root view.
   */
  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding includeTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPasswordUnset;

  @NonNull
  public final TextView tvPasswordSet;

  @NonNull
  public final TextView tvAccountTips;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleBindHint;

  @NonNull
  public final TextView tvGoogleBound;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvMailBindHint;

  @NonNull
  public final TextView tvMailBound;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneBindHint;

  @NonNull
  public final TextView tvPhoneBound;

  @NonNull
  public final TextView tvSecurityCode;

  @NonNull
  public final TextView tvSecurityCodeBind;

  @NonNull
  public final LinearLayout uploadStatus;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Current binding variable; it is written by the subclass's setViewModel and stays null until
   * one is set.
   */
  protected UserViewModel mViewModel;

  /**
   * Passes the binding component, root view and count of observed local fields to ViewDataBinding,
   * then stores each view reference exactly as the caller supplied it.
   */
  protected ActivityAccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccount, ConstraintLayout clEmail, ConstraintLayout clSet1,
      ConstraintLayout clSet2, ConstraintLayout clSet3, ModuleBaseLayoutToolbarTitleBinding includeTitle,
      TextView tvAccount, TextView tvPasswordUnset, TextView tvPasswordSet, TextView tvAccountTips,
      TextView tvCancelAccount, TextView tvGoogle, TextView tvGoogleBindHint, TextView tvGoogleBound,
      TextView tvMail, TextView tvMailBindHint, TextView tvMailBound, TextView tvPhoneNumber,
      TextView tvPhoneBindHint, TextView tvPhoneBound, TextView tvSecurityCode,
      TextView tvSecurityCodeBind, LinearLayout uploadStatus, View vLine1, View vLine2, View vLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccount = clAccount;
    this.clEmail = clEmail;
    this.clSet1 = clSet1;
    this.clSet2 = clSet2;
    this.clSet3 = clSet3;
    this.includeTitle = includeTitle;
    this.tvAccount = tvAccount;
    this.tvPasswordUnset = tvPasswordUnset;
    this.tvPasswordSet = tvPasswordSet;
    this.tvAccountTips = tvAccountTips;
    this.tvCancelAccount = tvCancelAccount;
    this.tvGoogle = tvGoogle;
    this.tvGoogleBindHint = tvGoogleBindHint;
    this.tvGoogleBound = tvGoogleBound;
    this.tvMail = tvMail;
    this.tvMailBindHint = tvMailBindHint;
    this.tvMailBound = tvMailBound;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneBindHint = tvPhoneBindHint;
    this.tvPhoneBound = tvPhoneBound;
    this.tvSecurityCode = tvSecurityCode;
    this.tvSecurityCodeBind = tvSecurityCodeBind;
    this.uploadStatus = uploadStatus;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Implementations store the view model and request a rebind; the subclass decides which views
   * change as a result.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the application-wide default binding component from DataBindingUtil, which is null unless
   * one has been set.
   */
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself, and the root gets no parent layout params.
   */
  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_manager, null, false, component);
  }
}
