/*
 * Abstract data-binding class for the agency_apply_activity layout. It holds final references to
 * twenty views and a nullable UserViewModel variable. A subclass finds each view, passes them
 * through the protected constructor and implements setViewModel. In the subclass shown here,
 * setViewModel also drives two-way text binding for the name, phone and code fields and sets the
 * submit view's background. Callers get an instance from inflate, then set the model.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public abstract class AgencyApplyActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivUnderReview;

  @NonNull
  public final LinearLayout llAgencyApply;

  @NonNull
  public final LinearLayout llCauseFailure;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final TextView mTvTitle;

  @NonNull
  public final TextView tvAgentOperations;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvCauseFailure;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOptional;

  @NonNull
  public final TextView tvReapply;

  @NonNull
  public final TextView tvUnderReviewContent;

  @NonNull
  public final TextView tvUnderReviewTitle;

  @NonNull
  public final View vLine1;

  /**
   * The subclass's inverse listeners and executeBindings read this field; while it is null, edits
   * in the name, phone and code fields are not stored anywhere.
   */
  protected UserViewModel mViewModel;

  /**
   * Twelve TextView parameters sit next to each other, so reordering them would still compile but
   * bind the wrong views; keep the order in step with the subclass's casts.
   */
  protected AgencyApplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPhone, ImageView ivUnderReview, LinearLayout llAgencyApply,
      LinearLayout llCauseFailure, LinearLayout llUnderReview, ImageView mIvClose, TextView mTvTitle,
      TextView tvAgentOperations, TextView tvCode, TextView tvSubmit, TextView tvCauseFailure, TextView tvCountryCode,
      TextView tvCountryName, TextView tvGetCode, TextView tvOptional, TextView tvReapply,
      TextView tvUnderReviewContent, TextView tvUnderReviewTitle,
      View vLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivUnderReview = ivUnderReview;
    this.llAgencyApply = llAgencyApply;
    this.llCauseFailure = llCauseFailure;
    this.llUnderReview = llUnderReview;
    this.mIvClose = mIvClose;
    this.mTvTitle = mTvTitle;
    this.tvAgentOperations = tvAgentOperations;
    this.tvCode = tvCode;
    this.tvSubmit = tvSubmit;
    this.tvCauseFailure = tvCauseFailure;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryName = tvCountryName;
    this.tvGetCode = tvGetCode;
    this.tvOptional = tvOptional;
    this.tvReapply = tvReapply;
    this.tvUnderReviewContent = tvUnderReviewContent;
    this.tvUnderReviewTitle = tvUnderReviewTitle;
    this.vLine1 = vLine1;
  }

  /**
   * In the subclass, this also sets the model's dirty bit and requests a rebind, so every bound
   * field refreshes from the new model.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AgencyApplyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgencyApplyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent (null, false), so the caller attaches getRoot() itself.
    return ViewDataBinding.<AgencyApplyActivityBinding>inflateInternal(inflater, R.layout.agency_apply_activity, null, false, component);
  }
}
