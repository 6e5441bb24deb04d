/*
 * Binds LoginAccountActivity's views and click handlers to a layout and undoes both on unbind. The
 * constructor looks up each required view by id and checks its type, and it routes clicks on the
 * back and confirm views through a debouncing listener to onViewClick. unbind may run once; it
 * clears the activity's view fields and removes the listeners from the two clickable views.
 */
package com.sellatec.com.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class LoginAccountActivity_ViewBinding implements Unbinder {
  private LoginAccountActivity target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View viewIvReturn;

  private View viewTvOk;

  @UiThread
  public LoginAccountActivity_ViewBinding(final LoginAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Setting a click listener makes the view clickable, so tvOk starts clickable whatever the
    // layout says until the text watcher changes it.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.llRequestStatus = Utils.findRequiredViewAsType(source, R.id.ll_request_status, "field 'llRequestStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAccountActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etAccount = null;
    target.etCode = null;
    target.tvOk = null;
    target.tvPrivacyPolicy = null;
    target.llRequestStatus = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
