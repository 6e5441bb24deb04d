/*
 * Declares the data-binding base for the nick edit layout: the views it exposes, the UserViewModel
 * variable slot, and inflate entry points that hand R.layout.nick_edit_activity to the data
 * binding runtime. Reading and writing the variable are split. getUserViewModel reads the
 * protected field here, while setUserViewModel is abstract so the concrete subclass can mark its
 * bindings dirty when the variable changes.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public abstract class NickEditActivityBinding extends ViewDataBinding {
  @NonNull

  public final EditText nickInput;

  /**
   * Nullable because the concrete subclass binds the included toolbar only when the layout yields
   * that view.
   */
  @Nullable

  public final ModuleBaseLayoutToolbarTitleBinding includeToolbar;

  @NonNull

  public final TextView tvContentLength;

  @NonNull

  public final TextView tvEnsure;

  /**
   * Meant to be written through setUserViewModel; assigning it directly marks nothing dirty and
   * triggers no rebind.
   */
  protected UserViewModel mUserViewModel;

  protected NickEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText nickInput, @Nullable ModuleBaseLayoutToolbarTitleBinding includeToolbar,
      @NonNull TextView tvContentLength, @NonNull TextView tvEnsure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickInput = nickInput;
    this.includeToolbar = includeToolbar;
    this.tvContentLength = tvContentLength;
    this.tvEnsure = tvEnsure;
  }

  public abstract void setUserViewModel(@Nullable UserViewModel userViewModel);

  @Nullable
  public UserViewModel getUserViewModel() {
    return mUserViewModel;
  }

  @NonNull
  public static NickEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component registered in DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NickEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nick_edit_activity, null, false, component);
  }
}
