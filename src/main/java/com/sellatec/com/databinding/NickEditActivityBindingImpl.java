/*
 * Keeps the nick EditText and a length label in step with the view model's etNameData field, in
 * both directions. Changes are recorded as bits in mDirtyFlags under the instance lock and a
 * rebind is requested; executeBindings later snapshots and clears the bits and pushes values to
 * the views. The observed ObservableField is registered as local field 0, so its changes arrive
 * through onFieldChange. Typing in the EditText flows back through the inverse listener into that
 * same field.
 */
package com.sellatec.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;

public class NickEditActivityBindingImpl extends NickEditActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views carry ids but no binding expressions; mapBindings places them at slots 3 and
        // 4, after the tagged views at slots 0 to 2.
        sViewsWithIds.put(R.id.include_toolbar, 3);
        sViewsWithIds.put(R.id.tv_ensure, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NickEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, nickInput and tvContentLength found by binding tags at 0 to 2,
        // plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NickEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single etNameData
        // registration made in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (bindings[3] != null) ? com.sellatec.com.databinding.ModuleBaseLayoutToolbarTitleBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.nickInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContentLength.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty so the first executeBindings both fills the texts and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value; 0x4 alone still
                // passes the 0x7 mask, so every binding block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setUserViewModel(@Nullable com.sellatec.com.ui.livingroom.live.model.UserViewModel UserViewModel) {
        this.mUserViewModel = UserViewModel;
        synchronized(this) {
            // Flag 0x2 records a new view model; any of the three bits makes executeBindings
            // recompute both texts and re-register the observed field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, so the caller can tell the variable does not belong
        // to this layout.
        if (com.sellatec.com.BR.userViewModel == variableId) {
            setUserViewModel((com.sellatec.com.ui.livingroom.live.model.UserViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the etNameData ObservableField registered in executeBindings; a true
        // result lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNickField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNickField(androidx.databinding.ObservableField<java.lang.String> NickField, int fieldId) {
        // Field id 0 is the id an ObservableField reports when its value changes as a whole, and
        // only that case sets flag 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // userViewModel.etNameData
        androidx.databinding.ObservableField<java.lang.String> userViewModelEtNameDataJavaLangStringNull = null;
        // userViewModel.etNameData.get()
        java.lang.String userViewModelEtNameDataGetJavaLangString = null;
        // userViewModel != null
        boolean userViewModelJavaLangObjectNull = false;
        // userViewModel
        com.sellatec.com.ui.livingroom.live.model.UserViewModel userViewModel = mUserViewModel;
        // userViewModel.etNameData.get() != null ? userViewModel.etNameData.get().length() : 0
        int javaLangStringUserViewModelEtNameDataGetJavaLangStringLengthInt0 = 0;
        // tvContentLength.getResources().getString(R.string.content_length, length)
        java.lang.String contentLengthText = null;

        // Any of the three flags recomputes both values. With a null view model the field stays
        // null, the nick text is null and the length is 0. Example: etNameData holding "abcd"
        // gives length 4, which is passed as the argument to R.string.content_length.
        if ((dirtyFlags & 0x7L) != 0) {



                // userViewModel != null
                userViewModelJavaLangObjectNull = (userViewModel) != (null);
                if (userViewModelJavaLangObjectNull) {


                    userViewModelEtNameDataJavaLangStringNull = userViewModel.getEtNameData();
                }


                // Called even with null, so a field from a previous view model is unregistered and
                // stops triggering rebinds.
                updateRegistration(0, userViewModelEtNameDataJavaLangStringNull);


                if (userViewModelEtNameDataJavaLangStringNull != null) {
                    // read userViewModel.etNameData.get()
                    userViewModelEtNameDataGetJavaLangString = userViewModelEtNameDataJavaLangStringNull.get();
                }


                if ((userViewModelEtNameDataGetJavaLangString) != (null)) {
                    // read userViewModel.etNameData.get().length()
                    javaLangStringUserViewModelEtNameDataGetJavaLangStringLengthInt0 = userViewModelEtNameDataGetJavaLangString.length();
                }
                // read tvContentLength.getResources().getString(R.string.content_length, userViewModelEtNameDataGetJavaLangStringLengthInt0)
                contentLengthText = tvContentLength.getResources().getString(R.string.content_length, javaLangStringUserViewModelEtNameDataGetJavaLangStringLengthInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches what the
            // EditText already shows, so echoing typed text back does not replace it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickInput, userViewModelEtNameDataGetJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentLength, contentLengthText);
        }
        // Only the invalidation flag installs the watcher, so it is attached once per
        // invalidateAll rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
        }
    }
    /**
     * Inverse binding: reads the EditText's text and stores it in etNameData, and drops the edit
     * if the view model or its field is null. The set then fires onChangeNickField, which sets
     * flag 0x1 and starts a rebind that writes the same text back.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of userViewModel.etNameData.get()
            //         is userViewModel.etNameData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickInput);
            // userViewModel != null
            boolean userViewModelJavaLangObjectNull = false;
            // userViewModel
            com.sellatec.com.ui.livingroom.live.model.UserViewModel userViewModel = mUserViewModel;
            // userViewModel.etNameData
            androidx.databinding.ObservableField<java.lang.String> userViewModelEtNameData = null;
            // userViewModel.etNameData != null
            boolean userViewModelEtNameDataJavaLangObjectNull = false;



            userViewModelJavaLangObjectNull = (userViewModel) != (null);
            if (userViewModelJavaLangObjectNull) {




                userViewModelEtNameData = userViewModel.getEtNameData();

                userViewModelEtNameDataJavaLangObjectNull = (userViewModelEtNameData) != (null);
                if (userViewModelEtNameDataJavaLangObjectNull) {




                    userViewModelEtNameData.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userViewModel.etNameData
        flag 1 (0x2L): userViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
