/*
 * Concrete binding for the agency-application layout. It keeps the name, phone and code text views
 * in two-way sync with three ObservableField<String> values on UserViewModel, and chooses the
 * submit view's background from whether name and phone are filled. Edits flow out through three
 * InverseBindingListeners that write the typed text into the model. Model changes flow back
 * through onFieldChange, which sets a dirty bit so executeBindings re-reads the fields and pushes
 * text and background to the views. The shared state is the mDirtyFlags bitmask, guarded by
 * synchronized(this): 0x1 name, 0x2 code, 0x4 phone, 0x8 model replaced, 0x10 full refresh.
 */
package com.sellatec.com.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public class AgencyApplyActivityBindingImpl extends AgencyApplyActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Runs when etName's text changes: it reads the current text and stores it in etNameData; if the
   * model or that field is null, the edit is dropped.
   */
  private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.etNameData.get()
            //         is viewModel.etNameData.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.etNameData
            androidx.databinding.ObservableField<java.lang.String> viewModelEtNameData = null;
            // viewModel
            com.sellatec.com.ui.livingroom.live.model.UserViewModel viewModel = mViewModel;
            // viewModel.etNameData != null
            boolean viewModelEtNameDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEtNameData = viewModel.getEtNameData();

                viewModelEtNameDataJavaLangObjectNull = (viewModelEtNameData) != (null);
                if (viewModelEtNameDataJavaLangObjectNull) {

                    viewModelEtNameData.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same flow for etPhone: the typed text goes into phoneNumberData, which then notifies, and
   * onFieldChange sets bit 0x4.
   */
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumberData.get()
            //         is viewModel.phoneNumberData.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel.phoneNumberData != null
            boolean viewModelPhoneNumberDataJavaLangObjectNull = false;
            // viewModel.phoneNumberData
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumberData = null;
            // viewModel
            com.sellatec.com.ui.livingroom.live.model.UserViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneNumberData = viewModel.getPhoneNumberData();

                viewModelPhoneNumberDataJavaLangObjectNull = (viewModelPhoneNumberData) != (null);
                if (viewModelPhoneNumberDataJavaLangObjectNull) {

                    viewModelPhoneNumberData.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * Same flow for tvCode into verifyCodeData; after the set, the field notifies, and onFieldChange
   * sets bit 0x2.
   */
  private InverseBindingListener tvCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeData.get()
            //         is viewModel.verifyCodeData.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.sellatec.com.ui.livingroom.live.model.UserViewModel viewModel = mViewModel;
            // viewModel.verifyCodeData != null
            boolean viewModelVerifyCodeDataJavaLangObjectNull = false;
            // viewModel.verifyCodeData
            androidx.databinding.ObservableField<java.lang.String> viewModelVerifyCodeData = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCodeData = viewModel.getVerifyCodeData();

                viewModelVerifyCodeDataJavaLangObjectNull = (viewModelVerifyCodeData) != (null);
                if (viewModelVerifyCodeDataJavaLangObjectNull) {

                    viewModelVerifyCodeData.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
  /**
   * The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Covers slots 5 to 20; the four views with binding expressions (etName, etPhone, tvCode,
    // tvSubmit) occupy slots 1 to 4 and are found by their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mIvClose, 5);
    sViewsWithIds.put(R.id.mTvTitle, 6);
    sViewsWithIds.put(R.id.llAgencyApply, 7);
    sViewsWithIds.put(R.id.tv_country_name, 8);
    sViewsWithIds.put(R.id.tvCountryCode, 9);
    sViewsWithIds.put(R.id.v_line1, 10);
    sViewsWithIds.put(R.id.tvGetCode, 11);
    sViewsWithIds.put(R.id.tv_optional, 12);
    sViewsWithIds.put(R.id.llUnderReview, 13);
    sViewsWithIds.put(R.id.ivUnderReview, 14);
    sViewsWithIds.put(R.id.tvUnderReviewTitle, 15);
    sViewsWithIds.put(R.id.tvUnderReviewContent, 16);
    sViewsWithIds.put(R.id.llCauseFailure, 17);
    sViewsWithIds.put(R.id.tvCauseFailure, 18);
    sViewsWithIds.put(R.id.tvReapply, 19);
    sViewsWithIds.put(R.id.tvAgentOperations, 20);
  }

  public AgencyApplyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    // 21 slots: the root, the four tagged views and the 16 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private AgencyApplyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the count of local observable fields, matching ids 0 to 2 used by
    // updateRegistration and onFieldChange; slots follow the id table, for example tvSubmit is
    // slot 4 and vLine1 is slot 10.
    super(bindingComponent, root, 3, (android.widget.EditText) bindings[1], (android.widget.EditText) bindings[2], (android.widget.ImageView) bindings[14], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[13], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.view.View) bindings[10]);
    // Clears the binding-lookup tags on the tagged views and the root, so those tags no longer
    // carry binding markers.
    this.etName.setTag(null);
    this.etPhone.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCode.setTag(null);
    this.tvSubmit.setTag(null);
    setRootTag(root);
    // Sets bit 0x10, so the first executeBindings fills every view and attaches the text watchers.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is etNameData, 1 is verifyCodeData
    // and 2 is phoneNumberData.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName,
      int fieldId) {
    // fieldId 0 is the whole-object change that ObservableField.set raises; setting bit 0x1 and
    // returning true lets the base class schedule a rebind, while other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode,
      int fieldId) {
    // Bit 0x2 matches only the 0x1a checks in executeBindings, so a code change refreshes tvCode
    // alone.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPhone(
      androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
    // Bit 0x4 falls in masks 0x1d and 0x1c, so a phone change re-reads name and phone, resets
    // etPhone's text and recomputes the background, but leaves etName and tvCode untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserViewModel ViewModel) {
    // Bit 0x8 is in every mask (0x1d, 0x1a, 0x19, 0x1c), so replacing the model refreshes all
    // three texts and the background, and moves the observable registrations to the new model's
    // fields.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    // Notifies listeners on this binding of the change, then schedules executeBindings.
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the flags and clears them under the lock, so flags set by another thread
    // during this pass stay set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserViewModel viewModel = mViewModel;
    java.lang.String viewModelName = null;
    java.lang.String viewModelPhone = null;
    Drawable tvSubmitBackground = null;
    java.lang.String viewModelCode = null;

    // 0x1f is the union of all five stored bits; when none is set, no model reads happen.
    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x1d means name, phone, model or full refresh; name and phone are read together because
        // the background depends on both.
        if ((dirtyFlags & 0x1dL) != 0) {
            ObservableField<String> viewModelEtNameData = null;
            ObservableField<String> viewModelPhoneNumberData = null;
            if (viewModel != null) {
                viewModelEtNameData = viewModel.getEtNameData();
                viewModelPhoneNumberData = viewModel.getPhoneNumberData();
            }
            // Registers listeners on the current fields under ids 0 and 2 and replaces any earlier
            // registration; when the model is null, the null argument drops the registration.
            updateRegistration(0, viewModelEtNameData);
            updateRegistration(2, viewModelPhoneNumberData);
            if (viewModelEtNameData != null) {
                viewModelName = viewModelEtNameData.get();
            }
            if (viewModelPhoneNumberData != null) {
                viewModelPhone = viewModelPhoneNumberData.get();
            }
            // the submit button is highlighted once both name and phone are filled in
            boolean nameAndPhoneFilled = !TextUtils.isEmpty(viewModelName) & !TextUtils.isEmpty(viewModelPhone);
            dirtyFlags |= nameAndPhoneFilled ? 0x40L : 0x20L;
            // Example: name "A" with phone "" gives false and the gray shape, and once phone
            // becomes "5" the cyan shape is chosen; a null model yields null strings, which
            // TextUtils.isEmpty treats as empty, so gray.
            tvSubmitBackground = AppCompatResources.getDrawable(tvSubmit.getContext(),
                    nameAndPhoneFilled ? R.drawable.shape_c8_cyan_bg : R.drawable.shape_c8_gray_bg);
        }
        // 0x1a means code, model or full refresh; this is the only place verifyCodeData is
        // registered, under id 1.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> viewModelVerifyCodeData = null;
            if (viewModel != null) {
                viewModelVerifyCodeData = viewModel.getVerifyCodeData();
            }
            updateRegistration(1, viewModelVerifyCodeData);
            if (viewModelVerifyCodeData != null) {
                viewModelCode = viewModelVerifyCodeData.get();
            }
        }
    }

    // Only a name, model or full-refresh change rewrites etName, so a phone edit does not reset
    // the name field's text.
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.etName, viewModelName);
    }
    // Watchers are attached only on full-refresh passes, such as the one the constructor starts,
    // and not on ordinary field changes.
    if ((dirtyFlags & 0x10L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.tvCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
    }
    // 0x1c means phone, model or full refresh.
    if ((dirtyFlags & 0x1cL) != 0) {
        TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        TextViewBindingAdapter.setText(this.tvCode, viewModelCode);
    }
    // Uses the same mask as the background computation above, so whenever this runs,
    // tvSubmitBackground has just been computed.
    if ((dirtyFlags & 0x1dL) != 0) {
        ViewBindingAdapter.setBackground(this.tvSubmit, tvSubmitBackground);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true while any bit set by onFieldChange, setViewModel or invalidateAll is waiting
        // for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them; 0x10 alone falls in every mask, so the
        // next pass redoes everything, including attaching the watchers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
