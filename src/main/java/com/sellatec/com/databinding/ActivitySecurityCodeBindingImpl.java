/*
 * Concrete data binding for activity_security_code. The constructor maps the inflated tree into a
 * seven-slot array, casts each slot into the parent's fields, and tags the root with this binding.
 * mDirtyFlags tracks pending work under a lock on this object. executeBindings only clears that
 * value, so the view model never writes to any view.
 */
package com.sellatec.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.widget.SeparatedEditText;

public class ActivitySecurityCodeBindingImpl extends ActivitySecurityCodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdsMap;

  static {
    // No layouts are registered as includes, so include_title is mapped as a plain view and
    // wrapped by hand in the constructor.
    includedLayouts = null;
    // Maps each view id to its index in the bindings array.
    viewIdsMap = new SparseIntArray();
    viewIdsMap.put(R.id.include_title, 1);
    viewIdsMap.put(R.id.tvCodeTitle, 2);
    viewIdsMap.put(R.id.etSecurityCode, 3);
    viewIdsMap.put(R.id.tvForgotPassword, 4);
    viewIdsMap.put(R.id.tvEnsure, 5);
    viewIdsMap.put(R.id.upload_status, 6);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootView;

  public ActivitySecurityCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses seven slots: index 0 is the root, and 1 to 6 are filled through viewIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are registered, since the local field count passed up is 0, so no field
    // change ever triggers a rebind.
    return false;
  }

  private ActivitySecurityCodeBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // A null slot for include_title gives a null titleBinding instead of an exception; index 3 is
    // the code entry and index 2 the title text.
    super(bindingComponent, root, 0, (SeparatedEditText) bindings[3], bindings[1] != null ? ModuleBaseLayoutToolbarTitleBinding.bind((View) bindings[1]) : null, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6]);

    this.rootView = (ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root.
    this.rootView.setTag(null);

    setRootTag(root);

    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the invalidate-all bit; any nonzero value keeps hasPendingBindings true until
      // executeBindings runs.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // This only resets the flags. No view is written, so a requested rebind leaves the layout
      // unchanged.
      mDirtyFlags = 0;
    }
  }

  @Override
  public void setViewModel(@Nullable UserViewModel viewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id is ignored, and false reports it as not handled.
    if (com.sellatec.com.BR.viewModel == variableId) {
      setViewModel((com.sellatec.com.ui.livingroom.live.model.UserViewModel) variable);
      return true;
    }
    return false;
  }
}
