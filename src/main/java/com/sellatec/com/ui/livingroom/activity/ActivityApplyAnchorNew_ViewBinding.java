/*
 * Connects ActivityApplyAnchorNew to its layout. The constructor finds each required view in
 * source, casts it into the activity's fields, and attaches debouncing click listeners that all
 * call onViewClick. unbind clears those fields, removes the listeners and drops the target, and it
 * can succeed only once per binding.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class ActivityApplyAnchorNew_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks a binding that has already
   * been cleared.
   */
  private ActivityApplyAnchorNew target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View viewIdcardPos;

  private View viewIdcardNav;

  private View viewIdcardHead;

  /**
   * The title back button and the commit button have no field in the activity; this class holds
   * their only reference.
   */
  private View viewTitleLeft;

  private View viewCommit;

  @UiThread
  public ActivityApplyAnchorNew_ViewBinding(final ActivityApplyAnchorNew target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvApplyId = Utils.findRequiredViewAsType(source, R.id.tv_apply_id, "field 'tvApplyId'", TextView.class);
    target.tvApplyNick = Utils.findRequiredViewAsType(source, R.id.tv_apply_nick, "field 'tvApplyNick'", TextView.class);
    target.etInputCountry = Utils.findRequiredViewAsType(source, R.id.et_input_country, "field 'etInputCountry'", EditText.class);
    target.etInputCity = Utils.findRequiredViewAsType(source, R.id.et_input_city, "field 'etInputCity'", EditText.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etInputArea = Utils.findRequiredViewAsType(source, R.id.et_input_area, "field 'etInputArea'", EditText.class);
    target.etInputEmile = Utils.findRequiredViewAsType(source, R.id.et_input_email, "field 'etInputEmile'", EditText.class);
    target.etInputBank = Utils.findRequiredViewAsType(source, R.id.et_input_bank, "field 'etInputBank'", EditText.class);
    target.etInputSwift = Utils.findRequiredViewAsType(source, R.id.et_input_swift, "field 'etInputSwift'", EditText.class);
    target.etInputFamily = Utils.findRequiredViewAsType(source, R.id.et_input_family, "field 'etInputFamily'", EditText.class);
    // This view is both a bound field and a click source, so the lookup is split into
    // findRequiredView and castView.
    view = Utils.findRequiredView(source, R.id.iv_idcard_pos, "field 'ivIdcardPos' and method 'onViewClick'");
    target.ivIdcardPos = Utils.castView(view, R.id.iv_idcard_pos, "field 'ivIdcardPos'", ImageView.class);
    viewIdcardPos = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicks. A
    // quick double tap on commit, for example, runs commitApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_nav, "field 'ivIdcardNav' and method 'onViewClick'");
    target.ivIdcardNav = Utils.castView(view, R.id.iv_idcard_nav, "field 'ivIdcardNav'", ImageView.class);
    viewIdcardNav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_head, "field 'ivIdcardHead' and method 'onViewClick'");
    target.ivIdcardHead = Utils.castView(view, R.id.iv_idcard_head, "field 'ivIdcardHead'", ImageView.class);
    viewIdcardHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.clBank = Utils.findRequiredViewAsType(source, R.id.cl_bank, "field 'clBank'", ConstraintLayout.class);
    target.clSwift = Utils.findRequiredViewAsType(source, R.id.cl_swift, "field 'clSwift'", ConstraintLayout.class);
    target.clFamilyId = Utils.findRequiredViewAsType(source, R.id.cl_familyid, "field 'clFamilyId'", ConstraintLayout.class);
    // Only the listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anchor_auth_commit, "method 'onViewClick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityApplyAnchorNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so any later call fails the check above.
    this.target = null;

    target.tvTitleCenter = null;
    target.tvApplyId = null;
    target.tvApplyNick = null;
    target.etInputCountry = null;
    target.etInputCity = null;
    target.etInputPhone = null;
    target.etInputArea = null;
    target.etInputEmile = null;
    target.etInputBank = null;
    target.etInputSwift = null;
    target.etInputFamily = null;
    target.ivIdcardPos = null;
    target.ivIdcardNav = null;
    target.ivIdcardHead = null;
    target.clBank = null;
    target.clSwift = null;
    target.clFamilyId = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewIdcardPos.setOnClickListener(null);
    viewIdcardPos = null;
    viewIdcardNav.setOnClickListener(null);
    viewIdcardNav = null;
    viewIdcardHead.setOnClickListener(null);
    viewIdcardHead = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
