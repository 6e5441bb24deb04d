/*
 * Declares the data-binding type for activity_security_code. It holds final references to the code
 * entry, a title bar binding, three TextViews and a LinearLayout, plus a UserViewModel slot that a
 * concrete subclass fills through setViewModel. Both static inflate methods go through
 * ViewDataBinding.inflateInternal, which builds the concrete binding for this layout.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.widget.SeparatedEditText;

public abstract class ActivitySecurityCodeBinding extends ViewDataBinding {
  @NonNull
  public final SeparatedEditText codeEdit;

  /**
   * In the subclass this is null when the include_title view is absent, despite the annotation.
   */
  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding titleBinding;

  /**
   * Filled from R.id.tvCodeTitle by the subclass.
   */
  @NonNull
  public final TextView codeTitleText;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final LinearLayout uploadStatus;

  /**
   * In the shown subclass only setViewModel writes this field, so getViewModel returns null until
   * it is called.
   */
  protected UserViewModel mViewModel;

  protected ActivitySecurityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeparatedEditText codeEdit, ModuleBaseLayoutToolbarTitleBinding titleBinding,
      TextView codeTitleText, TextView tvForgotPassword, TextView tvEnsure,
      LinearLayout uploadStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.titleBinding = titleBinding;
    this.codeTitleText = codeTitleText;
    this.tvForgotPassword = tvForgotPassword;
    this.tvEnsure = tvEnsure;
    this.uploadStatus = uploadStatus;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned binding's root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_security_code, null, false, component);
  }
}
