/*
 * Concrete binding for the agency layout. The constructor has ViewDataBinding.mapBindings collect
 * the root and twenty-one id-mapped views into a 22-slot array, casts each slot into the base
 * constructor, and marks the binding dirty. The layout has no binding expressions, so
 * executeBindings only clears the dirty flags. The model is stored without triggering any work,
 * and no observable fields are registered.
 */
package com.sellatec.com.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public class AgencyActivityBindingImpl extends AgencyActivityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, and is replaced by invalidateAll at the end of the
   * constructor; a non-zero value means a rebind is pending.
   */
  private long mDirtyFlags = -1L;

  /**
   * The NestedScrollView root sits in slot 0 and is kept here because the base class has no field
   * for it.
   */
  @NonNull
  private final NestedScrollView mboundView0;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; the slots run from 1 to 21, and 0 is
    // left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mIvClose, 1);
    sViewsWithIds.put(R.id.mTvTitle, 2);
    sViewsWithIds.put(R.id.ivTop, 3);
    sViewsWithIds.put(R.id.rl_AgencyInfo, 4);
    sViewsWithIds.put(R.id.tv_jion1, 5);
    sViewsWithIds.put(R.id.clAgencyInfo, 6);
    sViewsWithIds.put(R.id.rv_join, 7);
    sViewsWithIds.put(R.id.tvJion, 8);
    sViewsWithIds.put(R.id.m_iv_avatar, 9);
    sViewsWithIds.put(R.id.mTvName, 10);
    sViewsWithIds.put(R.id.m_tv_id, 11);
    sViewsWithIds.put(R.id.tvJioned, 12);
    sViewsWithIds.put(R.id.rl_apply, 13);
    sViewsWithIds.put(R.id.tv_jion2, 14);
    sViewsWithIds.put(R.id.cl_apply, 15);
    sViewsWithIds.put(R.id.rv_apply, 16);
    sViewsWithIds.put(R.id.tv_apply, 17);
    sViewsWithIds.put(R.id.cl_support, 18);
    sViewsWithIds.put(R.id.iv_support, 19);
    sViewsWithIds.put(R.id.tv_support, 20);
    sViewsWithIds.put(R.id.tv_support_content, 21);
  }

  public AgencyActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private AgencyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers do not follow parameter order; for example, clAgencyInfo comes from slot 6 and
    // mIvClose from slot 1, matching the id table. The 0 tells the base class that no observable
    // fields are tracked.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[3], (com.google.android.material.imageview.ShapeableImageView) bindings[9], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[13], (androidx.recyclerview.widget.RecyclerView) bindings[16], (androidx.recyclerview.widget.RecyclerView) bindings[7], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[21]);
    this.mboundView0 = (NestedScrollView) bindings[0];
    // Clears the tag that marked the root for binding lookup, and setRootTag then stores this
    // binding on the root so it can be retrieved from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so there is nothing to react to, and returning false means no
    // rebind is requested.
    return false;
  }

  @Override
  public void setViewModel(@Nullable UserViewModel ViewModel) {
    // Only stores the model: no dirty bit is set and no rebind is requested, since executeBindings
    // reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (com.sellatec.com.BR.viewModel == variableId) {
      // A value of another type makes this cast throw ClassCastException; any id other than
      // viewModel falls through and returns false.
      setViewModel((com.sellatec.com.ui.livingroom.live.model.UserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value works here; 2 keeps hasPendingBindings true until executeBindings
        // sets the flags to zero.
        mDirtyFlags = 2;
    }
    requestRebind();
  }
}
