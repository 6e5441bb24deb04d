/*
 * Wires SettingActivity to its layout. The constructor resolves sixteen views into the activity's
 * fields and gives ten views a click listener that forwards to onViewClick. Five of those
 * clickable views are also activity fields, cast from the same lookup; the other five are held
 * only here. Every clickable view is kept so unbind can remove its listener. unbind clears the
 * target first, then every field, and throws on a second call.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard at the start of unbind relies on this.
   */
  private SettingActivity target;

  /**
   * The ten fields from here on hold listener-bearing views. Mail, account, delete account,
   * account manager and block appear only in this class, not in the activity.
   */
  private View titleLeftView;

  private View clearCacheView;

  private View aboutView;

  private View logoutView;

  private View selectLanguageView;

  private View mailView;

  private View accountView;

  private View deleteAccountView;

  private View accountManagerView;

  private View blockView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // One lookup serves both the field and the click handler. findRequiredView fails if the id is
    // absent, then castView checks the type; the quoted text names both in the error message.
    View view = Utils.findRequiredView(source, R.id.fl_title_left, "field 'flTitleLeft' and method 'onViewClick'");
    target.flTitleLeft = Utils.castView(view, R.id.fl_title_left, "field 'flTitleLeft'", FrameLayout.class);
    titleLeftView = view;
    // With debouncing, rapid repeat taps, such as two quick taps on logout, reach onViewClick only
    // once per pass of the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleIncenter = Utils.findRequiredViewAsType(source, R.id.tv_title_incenter, "field 'tvTitleIncenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // flTitleRight is bound as a field only. It gets no listener, and its id is not in
    // onViewClick's list.
    target.flTitleRight = Utils.findRequiredViewAsType(source, R.id.fl_title_right, "field 'flTitleRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClick'");
    target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", ConstraintLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", ConstraintLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btlogout, "field 'tvLogout' and method 'onViewClick'");
    target.tvLogout = Utils.castView(view, R.id.btlogout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivArrow0 = Utils.findRequiredViewAsType(source, R.id.iv_arrow0, "field 'ivArrow0'", ImageView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_language, "field 'rlSelectLanguage' and method 'onViewClick'");
    target.rlSelectLanguage = Utils.castView(view, R.id.rl_select_language, "field 'rlSelectLanguage'", RelativeLayout.class);
    selectLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tv_mail_bind = Utils.findRequiredViewAsType(source, R.id.tv_mail_bind, "field 'tv_mail_bind'", TextView.class);
    target.tv_account_bind = Utils.findRequiredViewAsType(source, R.id.tv_account_bind, "field 'tv_account_bind'", TextView.class);
    // These five views are bound for clicks only, with no activity field. onViewClick still tells
    // them apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.tv_mail, "method 'onViewClick'");
    mailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClick'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_delete_account, "method 'onViewClick'");
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_manager, "method 'onViewClick'");
    accountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_block, "method 'onViewClick'");
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second unbind. this.target is cleared before anything else, so the next call
    // sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, including the five clickable views whose references
    // are also held here.
    target.tvTitleLeft = null;
    target.flTitleLeft = null;
    target.tvTitleCenter = null;
    target.tvTitleIncenter = null;
    target.tvTitleRight = null;
    target.flTitleRight = null;
    target.rlClearCache = null;
    target.rlAbout = null;
    target.tvLogout = null;
    target.ivArrow0 = null;
    target.tvCacheSize = null;
    target.tvVersion = null;
    target.rlSelectLanguage = null;
    target.tvLanguage = null;
    target.tv_mail_bind = null;
    target.tv_account_bind = null;

    // Each listener is detached before its reference is dropped, so a later click no longer calls
    // into the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    selectLanguageView.setOnClickListener(null);
    selectLanguageView = null;
    mailView.setOnClickListener(null);
    mailView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    accountManagerView.setOnClickListener(null);
    accountManagerView = null;
    blockView.setOnClickListener(null);
    blockView = null;
  }
}
