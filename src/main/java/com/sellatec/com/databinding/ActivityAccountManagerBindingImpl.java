/*
 * Concrete binding for the account management layout that turns the view model's bound-account
 * info into visibility and text on eight status views. Construction maps the inflated tree into a
 * 27-slot array, hands the slots to the base constructor and schedules a first pass with
 * invalidateAll. The dirtyFlags bitmask is shared state: setViewModel, invalidateAll and
 * field-change callbacks set bits under a lock. executeBindings snapshots and clears the mask,
 * then recomputes every visibility and the mail text whenever any of the low three bits is set.
 */
package com.sellatec.com.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.bean.BindBean;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public class ActivityAccountManagerBindingImpl extends ActivityAccountManagerBinding  {

  /**
   * No included layouts are declared to mapBindings, so the toolbar title is found by its view id
   * and bound by hand in the constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Assigns slots 9 to 26 of the bindings array to views found by id; slots 0 to 8 hold the root
    // and the eight views that receive binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_title, 9);
    sViewsWithIds.put(R.id.cl_set1, 10);
    sViewsWithIds.put(R.id.tv_phone_number, 11);
    sViewsWithIds.put(R.id.v_line2, 12);
    sViewsWithIds.put(R.id.cl_email, 13);
    sViewsWithIds.put(R.id.tv_mail, 14);
    sViewsWithIds.put(R.id.v_line3, 15);
    sViewsWithIds.put(R.id.cl_account, 16);
    sViewsWithIds.put(R.id.tv_account, 17);
    sViewsWithIds.put(R.id.tv_account_tips, 18);
    sViewsWithIds.put(R.id.cl_set2, 19);
    sViewsWithIds.put(R.id.tv_google, 20);
    sViewsWithIds.put(R.id.v_line1, 21);
    sViewsWithIds.put(R.id.cl_set3, 22);
    sViewsWithIds.put(R.id.tv_security_code, 23);
    sViewsWithIds.put(R.id.tv_security_code_bind, 24);
    sViewsWithIds.put(R.id.tv_cancel_account, 25);
    sViewsWithIds.put(R.id.upload_status, 26);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Public entry point: mapBindings walks the root and fills 27 slots, one for each index the
   * private constructor reads.
   */
  public ActivityAccountManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityAccountManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable local fields, matching the single ObservableField
    // registered at index 0 in executeBindings; the include in slot 9 is bound only when that view
    // exists.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[19]
        , (ConstraintLayout) bindings[22]
        , (bindings[9] != null) ? ModuleBaseLayoutToolbarTitleBinding.bind((View) bindings[9]) : null
        , (TextView) bindings[17]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[18]
        , (TextView) bindings[25]
        , (TextView) bindings[20]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[11]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (LinearLayout) bindings[26]
        , (View) bindings[21]
        , (View) bindings[12]
        , (View) bindings[15]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the tags on the root and on the eight expression-bound views once the bindings array
    // has been collected.
    this.rootLayout.setTag(null);
    this.tvPasswordUnset.setTag(null);
    this.tvPasswordSet.setTag(null);
    this.tvGoogleBindHint.setTag(null);
    this.tvGoogleBound.setTag(null);
    this.tvMailBindHint.setTag(null);
    this.tvMailBound.setTag(null);
    this.tvPhoneBindHint.setTag(null);
    this.tvPhoneBound.setTag(null);
    // Ties this binding to the root view, then invalidateAll sets the full-refresh bit and
    // requests the first executeBindings pass.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 0x1 means the bindInfoData field changed, 0x2 means the view model was replaced and 0x4
   * means a full refresh; the constructor replaces the all-ones start value with 0x4.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    long __dataBindingDirtyFlags;
    // Reading and zeroing the flags under the lock means a change that arrives during binding sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      __dataBindingDirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UserViewModel viewModel = this.mViewModel;
    String viewModelBeanMail = null;
    int viewModelBeanPasswordViewGONEViewVISIBLE = 0;
    int viewModelBeanPasswordViewVISIBLEViewGONE = 0;
    int viewModelBeanGoogleEmailEmptyViewGONEViewVISIBLE = 0;
    int viewModelBeanGoogleEmailEmptyViewVISIBLEViewGONE = 0;
    int viewModelBeanPhoneEmptyViewGONEViewVISIBLE = 0;
    int viewModelBeanPhoneEmptyViewVISIBLEViewGONE = 0;
    int viewModelBeanMailEmptyViewGONEViewVISIBLE = 0;
    int viewModelBeanMailEmptyViewVISIBLEViewGONE = 0;
    boolean viewModelBeanMailIsEmpty = false;
    boolean viewModelBeanPhoneIsEmpty = false;
    String viewModelBeanPhone = null;
    boolean viewModelBeanGoogleEmailIsEmpty = false;
    BindBean viewModelBeanBindInfoData = null;
    String viewModelBeanGoogleEmail = null;
    boolean viewModelBeanPasswordPassword = false;
    ObservableField<BindBean> viewModelBeanBindInfoDataObservableField = null;

    // Mask 0x7 covers all three causes, so any one of them recomputes every derived value below
    // from scratch.
    if ((__dataBindingDirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.bindInfoData
        viewModelBeanBindInfoDataObservableField = viewModel.getBindInfoData();
      }
      // Points local field 0 at the current ObservableField and drops the listener on any earlier
      // one; with a null view model the registration is cleared.
      updateRegistration(0, viewModelBeanBindInfoDataObservableField);

      if (viewModelBeanBindInfoDataObservableField != null) {
        viewModelBeanBindInfoData = viewModelBeanBindInfoDataObservableField.get();
      }

      // With no view model or no bean, all three strings stay null and password stays false, so
      // every bind hint and the unset-password label show while every bound label hides.
      if (viewModelBeanBindInfoData != null) {
        viewModelBeanGoogleEmail = viewModelBeanBindInfoData.getGoogleEmail();
        viewModelBeanPhone = viewModelBeanBindInfoData.getPhone();
        viewModelBeanMail = viewModelBeanBindInfoData.getMail();
        viewModelBeanPasswordPassword = viewModelBeanBindInfoData.getPassword();
      }

      // record which branch each condition took
      if ((__dataBindingDirtyFlags & 0x7L) != 0) {
        if (viewModelBeanPasswordPassword) {
                __dataBindingDirtyFlags |= 0x100L;
                __dataBindingDirtyFlags |= 0x1000L;
        }
        else {
                __dataBindingDirtyFlags |= 0x80L;
                __dataBindingDirtyFlags |= 0x800L;
        }
      }
      // TextUtils.isEmpty treats null and the empty string alike, so a missing address counts as
      // unbound.
      viewModelBeanGoogleEmailIsEmpty = TextUtils.isEmpty(viewModelBeanGoogleEmail);
      viewModelBeanPhoneIsEmpty = TextUtils.isEmpty(viewModelBeanPhone);
      viewModelBeanMailIsEmpty = TextUtils.isEmpty(viewModelBeanMail);
      // Example: getPassword true gives tvPasswordUnset GONE and tvPasswordSet VISIBLE; false
      // gives the reverse, so exactly one of the pair shows.
      viewModelBeanPasswordViewGONEViewVISIBLE = ((viewModelBeanPasswordPassword) ? (View.GONE) : (View.VISIBLE));
      viewModelBeanPasswordViewVISIBLEViewGONE = ((viewModelBeanPasswordPassword) ? (View.VISIBLE) : (View.GONE));
      if ((__dataBindingDirtyFlags & 0x7L) != 0) {
        if (viewModelBeanGoogleEmailIsEmpty) {
                __dataBindingDirtyFlags |= 0x10L;
                __dataBindingDirtyFlags |= 0x4000L;
        }
        else {
                __dataBindingDirtyFlags |= 0x8L;
                __dataBindingDirtyFlags |= 0x2000L;
        }
      }
      if ((__dataBindingDirtyFlags & 0x7L) != 0) {
        if (viewModelBeanPhoneIsEmpty) {
                __dataBindingDirtyFlags |= 0x400L;
                __dataBindingDirtyFlags |= 0x10000L;
        }
        else {
                __dataBindingDirtyFlags |= 0x200L;
                __dataBindingDirtyFlags |= 0x8000L;
        }
      }
      if ((__dataBindingDirtyFlags & 0x7L) != 0) {
        if (viewModelBeanMailIsEmpty) {
                __dataBindingDirtyFlags |= 0x40L;
                __dataBindingDirtyFlags |= 0x40000L;
        }
        else {
                __dataBindingDirtyFlags |= 0x20L;
                __dataBindingDirtyFlags |= 0x20000L;
        }
      }
      // Each address drives a pair of views: an empty value shows the bind hint and hides the
      // bound label, and a non-empty value does the opposite.
      viewModelBeanGoogleEmailEmptyViewGONEViewVISIBLE = ((viewModelBeanGoogleEmailIsEmpty) ? (View.GONE) : (View.VISIBLE));
      viewModelBeanGoogleEmailEmptyViewVISIBLEViewGONE = ((viewModelBeanGoogleEmailIsEmpty) ? (View.VISIBLE) : (View.GONE));
      viewModelBeanPhoneEmptyViewGONEViewVISIBLE = ((viewModelBeanPhoneIsEmpty) ? (View.GONE) : (View.VISIBLE));
      viewModelBeanPhoneEmptyViewVISIBLEViewGONE = ((viewModelBeanPhoneIsEmpty) ? (View.VISIBLE) : (View.GONE));
      viewModelBeanMailEmptyViewGONEViewVISIBLE = ((viewModelBeanMailIsEmpty) ? (View.GONE) : (View.VISIBLE));
      viewModelBeanMailEmptyViewVISIBLEViewGONE = ((viewModelBeanMailIsEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    if ((__dataBindingDirtyFlags & 0x7L) != 0) {
      this.tvPasswordUnset.setVisibility(viewModelBeanPasswordViewGONEViewVISIBLE);
      this.tvPasswordSet.setVisibility(viewModelBeanPasswordViewVISIBLEViewGONE);
      this.tvGoogleBindHint.setVisibility(viewModelBeanGoogleEmailEmptyViewVISIBLEViewGONE);
      this.tvGoogleBound.setVisibility(viewModelBeanGoogleEmailEmptyViewGONEViewVISIBLE);
      this.tvMailBindHint.setVisibility(viewModelBeanMailEmptyViewVISIBLEViewGONE);
      // The mail label receives the raw address text, null included, while the phone and Google
      // labels only change visibility here.
      TextViewBindingAdapter.setText(this.tvMailBound, viewModelBeanMail);
      this.tvMailBound.setVisibility(viewModelBeanMailEmptyViewGONEViewVISIBLE);
      this.tvPhoneBindHint.setVisibility(viewModelBeanPhoneEmptyViewVISIBLEViewGONE);
      this.tvPhoneBound.setVisibility(viewModelBeanPhoneEmptyViewGONEViewVISIBLE);
    }
  }
  @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags != 0) {
              return true;
          }
          return false;
      }
  }

  /**
   * Overwrites rather than ORs the flags, since 0x4 alone forces the same full recompute that any
   * other bit would trigger.
   */
  @Override
  public void invalidateAll() {
      synchronized (this) {
          dirtyFlags = 0x4L;
      }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBeanChanged((ObservableField<BindBean>) object, fieldId);
    }
    return false;
  }
  private boolean onBeanChanged(ObservableField<BindBean> bindInfoData, int fieldId) {
    // ObservableField.set notifies with field id 0, which sets bit 0x1 and returns true so the
    // runtime schedules a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.sellatec.com.BR.viewModel == variableId) {
      setViewModel((com.sellatec.com.ui.livingroom.live.model.UserViewModel) variable);
      return true;
    }
    return false;
  }
}
