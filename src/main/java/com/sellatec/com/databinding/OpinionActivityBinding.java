/*
 * Binds a layout with a LinearLayout root and thirty required children. inflate builds the tree,
 * and bind resolves the children by id, wrapping one included toolbar through
 * ModuleBaseLayoutToolbarTitleBinding.bind before the other lookups continue. Lookups run in
 * declaration order and stop at the first absent id, which a NullPointerException reports by
 * resource name. The include brings its own seven required children and Toolbar root cast, so a
 * problem inside it is reported by that nested bind. The result is an immutable holder whose
 * fields callers read directly.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.view.LoadImageView;

public final class OpinionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etWhatsapp;

  /**
   * Unlike the other fields this is a nested binding, not a view; the include's root view is
   * reached through includeTitle.getRoot().
   */
  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding includeTitle;

  @NonNull
  public final ImageView ivOfficial;

  /**
   * The lookup's assignment casts to LoadImageView, so the layout must use that class under this
   * id.
   */
  @NonNull
  public final LoadImageView ivUpload;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final EditText mEtContent;

  @NonNull
  public final ImageView mIvClose;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOfficialContact;

  @NonNull
  public final TextView tvOfficialTips;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final TextView tvWhatsappCopy;

  @NonNull
  public final TextView tvWhatsappTips;

  @NonNull
  public final TextView tvX1;

  @NonNull
  public final TextView tvX2;

  @NonNull
  public final TextView tvX3;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only bind calls this, passing views already checked to be non-null.
   */
  private OpinionActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etWhatsapp, @NonNull ModuleBaseLayoutToolbarTitleBinding includeTitle,
      @NonNull ImageView ivOfficial, @NonNull LoadImageView ivUpload, @NonNull ImageView ivWhatsapp,
      @NonNull EditText mEtContent, @NonNull ImageView mIvClose, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvCountryCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvOfficial,
      @NonNull TextView tvOfficialContact, @NonNull TextView tvOfficialTips,
      @NonNull TextView tvReport, @NonNull TextView tvServiceTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvWhatsapp, @NonNull TextView tvWhatsappCopy,
      @NonNull TextView tvWhatsappTips, @NonNull TextView tvX1, @NonNull TextView tvX2,
      @NonNull TextView tvX3, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etWhatsapp = etWhatsapp;
    this.includeTitle = includeTitle;
    this.ivOfficial = ivOfficial;
    this.ivUpload = ivUpload;
    this.ivWhatsapp = ivWhatsapp;
    this.mEtContent = mEtContent;
    this.mIvClose = mIvClose;
    this.rlImage = rlImage;
    this.rlPhone = rlPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvOfficial = tvOfficial;
    this.tvOfficialContact = tvOfficialContact;
    this.tvOfficialTips = tvOfficialTips;
    this.tvReport = tvReport;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvWhatsapp = tvWhatsapp;
    this.tvWhatsappCopy = tvWhatsappCopy;
    this.tvWhatsappTips = tvWhatsappTips;
    this.tvX1 = tvX1;
    this.tvX2 = tvX2;
    this.tvX3 = tvX3;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpinionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate returns the
    // layout root itself for bind; attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.opinion_activity, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpinionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming that view, and the code below
    // the block runs only after such a break.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_whatsapp;
      EditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      id = R.id.include_title;
      // The include is first found as a plain View, so a missing include is reported by its own id
      // through this class's exception.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the include can throw on its own: a missing child inside the toolbar gives that
      // nested bind's NullPointerException, and an include root that is not a Toolbar gives
      // ClassCastException.
      ModuleBaseLayoutToolbarTitleBinding binding_includeTitle = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      LoadImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.m_et_content;
      EditText mEtContent = ViewBindings.findChildViewById(rootView, id);
      if (mEtContent == null) {
        break missingId;
      }

      id = R.id.mIvClose;
      ImageView mIvClose = ViewBindings.findChildViewById(rootView, id);
      if (mIvClose == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_official;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tv_official_contact;
      TextView tvOfficialContact = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContact == null) {
        break missingId;
      }

      id = R.id.tv_official_tips;
      TextView tvOfficialTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTips == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_copy;
      TextView tvWhatsappCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappCopy == null) {
        break missingId;
      }

      id = R.id.tv_whatsapp_tips;
      TextView tvWhatsappTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsappTips == null) {
        break missingId;
      }

      id = R.id.tv_x1;
      TextView tvX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvX1 == null) {
        break missingId;
      }

      id = R.id.tv_x2;
      TextView tvX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvX2 == null) {
        break missingId;
      }

      id = R.id.tv_x3;
      TextView tvX3 = ViewBindings.findChildViewById(rootView, id);
      if (tvX3 == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new OpinionActivityBinding((LinearLayout) rootView, etEmail, etWhatsapp,
          binding_includeTitle, ivOfficial, ivUpload, ivWhatsapp, mEtContent, mIvClose, rlImage,
          rlPhone, tvCountryCode, tvGetCode, tvOfficial, tvOfficialContact, tvOfficialTips,
          tvReport, tvServiceTitle, tvTitle, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvWhatsapp,
          tvWhatsappCopy, tvWhatsappTips, tvX1, tvX2, tvX3, vLine1, vLine2);
    }
    // For example, a layout missing tv_x2 passes the first twenty-six lookups and reports tv_x2's
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
