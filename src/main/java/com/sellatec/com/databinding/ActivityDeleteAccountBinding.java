/*
 * Gives typed access to the views of the activity_delete_account layout: a toolbar title include,
 * an image, eight text views and a divider view. inflate builds the tree detached, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up each child by id in a fixed
 * order and stops at the first absent one with a NullPointerException naming that id. The included
 * title view is wrapped by ModuleBaseLayoutToolbarTitleBinding.bind, so its inner views are
 * checked too. The root must be a ConstraintLayout because bind casts it.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding titleBinding;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView deleteAccountIdText;

  @NonNull
  public final TextView deleteAccountTipsText;

  @NonNull
  public final TextView deleteAccountTxtText;

  @NonNull
  public final TextView tipsText1;

  @NonNull
  public final TextView tipsText2;

  @NonNull
  public final TextView tipsTitleText1;

  @NonNull
  public final TextView tipsTitleText2;

  /**
   * Typed as plain View, so any view class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ActivityDeleteAccountBinding(@NonNull ConstraintLayout root,
      @NonNull ModuleBaseLayoutToolbarTitleBinding titleBinding, @NonNull ImageView iconView,
      @NonNull TextView tvDeleteAccount, @NonNull TextView deleteAccountIdText,
      @NonNull TextView deleteAccountTipsText, @NonNull TextView deleteAccountTxtText,
      @NonNull TextView tipsText1, @NonNull TextView tipsText2, @NonNull TextView tipsTitleText1,
      @NonNull TextView tipsTitleText2, @NonNull View viewLine) {
    this.root = root;
    this.titleBinding = titleBinding;
    this.iconView = iconView;
    this.tvDeleteAccount = tvDeleteAccount;
    this.deleteAccountIdText = deleteAccountIdText;
    this.deleteAccountTipsText = deleteAccountTipsText;
    this.deleteAccountTxtText = deleteAccountTxtText;
    this.tipsText1 = tipsText1;
    this.tipsText2 = tipsText2;
    this.tipsTitleText1 = tipsTitleText1;
    this.tipsTitleText2 = tipsTitleText2;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attaching is requested, it happens through addView
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the missing view. If the first
      // eight lookups succeed and tv_tips_title1 is absent, the exception reports tv_tips_title1.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include checks its own children, so a NullPointerException can also come from
      // inside this call.
      ModuleBaseLayoutToolbarTitleBinding titleBinding = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.iv_delete_account;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_id;
      TextView deleteAccountIdText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountIdText == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_tips;
      TextView deleteAccountTipsText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTipsText == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_txt;
      TextView deleteAccountTxtText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTxtText == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tipsText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tipsText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsText2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title1;
      TextView tipsTitleText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleText1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_title2;
      TextView tipsTitleText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitleText2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null. A root of a type other than
      // ConstraintLayout fails this cast with ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, titleBinding, iconView,
          tvDeleteAccount, deleteAccountIdText, deleteAccountTipsText, deleteAccountTxtText,
          tipsText1, tipsText2, tipsTitleText1, tipsTitleText2, viewLine);
    }
    // Converts the numeric id that failed into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
