/*
 * Abstract data-binding class for the agency_join_activity layout. It holds final references to
 * ten views, among them an input EditText, an avatar image, a close image and several texts, plus
 * a nullable UserViewModel variable. A subclass supplies the views through the protected
 * constructor and implements setViewModel. Callers get an instance from inflate, which inflates
 * the layout with no parent and without attaching it.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;

public abstract class AgencyJoinActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llJoin;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vDivider;

  /**
   * Null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  protected UserViewModel mViewModel;

  /**
   * Five TextView parameters are adjacent, so their order must match what the subclass passes, or
   * views bind to the wrong fields.
   */
  protected AgencyJoinActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, LinearLayout llJoin, ShapeableImageView ivAvatar, ImageView ivClose,
      TextView tvTitle, TextView tvName, TextView tvId, TextView tvJoin, TextView tvSubmit,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.llJoin = llJoin;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvSubmit = tvSubmit;
    this.vDivider = vDivider;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AgencyJoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AgencyJoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller attaches getRoot() itself.
    return ViewDataBinding.<AgencyJoinActivityBinding>inflateInternal(inflater, R.layout.agency_join_activity, null, false, component);
  }
}
