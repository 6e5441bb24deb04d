/*
 * Connects a PreInfActivity instance to its inflated layout. The constructor looks up each view by
 * resource id and stores it into the activity's fields. It also routes clicks on eight of those
 * views to the activity's single onViewClick handler. The clickable views are kept in this
 * object's own fields as well, so unbind can later detach their listeners. The constructor runs
 * once on the UI thread after the layout exists, and unbind may be called only once; after it the
 * activity's view fields are null.
 */
package com.sellatec.com.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

/**
 * Holds the target plus one reference per clickable view. Those references exist only so unbind
 * can remove the listeners, including the one on the country row, which has no field on the
 * activity.
 */
public class PreInfActivity_ViewBinding implements Unbinder {
  private PreInfActivity target;
  private View viewIvReturn;
  private View viewRlUploadHead;
  private View viewRlMale;
  private View viewRlFemale;
  private View viewRlBirthday;
  private View viewTvOk;
  private View viewTvSkip;
  private View viewRlCountry;

  @UiThread
  public PreInfActivity_ViewBinding(PreInfActivity target, View source) {
    // Stored so unbind can reach the activity's fields; once set to null it also serves as the
    // flag that bindings are already cleared.
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout and puts the quoted description in
    // the message, so a renamed or removed view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onViewClick once. Every clickable view here shares that one handler, which must tell
    // them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_head, "field 'rlUploadHead' and method 'onViewClick'");
    target.rlUploadHead = Utils.castView(view, R.id.rl_upload_head, "field 'rlUploadHead'", RelativeLayout.class);
    viewRlUploadHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    // Views without click handling are looked up and cast in one call; a view of a different class
    // than the one named throws.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_male, "field 'rlMale' and method 'onViewClick'");
    target.rlMale = Utils.castView(view, R.id.rl_male, "field 'rlMale'", RelativeLayout.class);
    viewRlMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_female, "field 'rlFemale' and method 'onViewClick'");
    target.rlFemale = Utils.castView(view, R.id.rl_female, "field 'rlFemale'", RelativeLayout.class);
    viewRlFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    viewRlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onViewClick'");
    target.tv_skip = Utils.castView(view, R.id.tv_skip, "field 'tv_skip'", TextView.class);
    viewTvSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
    target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    target.ivHeadModify = Utils.findRequiredViewAsType(source, R.id.iv_head_modify, "field 'ivHeadModify'", ImageView.class);
    target.uploadStatus = Utils.findRequiredViewAsType(source, R.id.uploadStatus, "field 'uploadStatus'", LinearLayout.class);
    // The country row is bound only for its click, so no activity field is set; viewRlCountry is
    // the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_country, "method 'onViewClick'");
    viewRlCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreInfActivity target = this.target;
    // A second unbind throws here instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected while the activity object lives
    // on.
    target.ivReturn = null;
    target.rlUploadHead = null;
    target.etNickname = null;
    target.rlMale = null;
    target.rlFemale = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.rlBirthday = null;
    target.tvOk = null;
    target.tvDate = null;
    target.tv_country = null;
    target.tv_skip = null;
    target.ivMale = null;
    target.ivFemale = null;
    target.ivHeadModify = null;
    target.uploadStatus = null;

    // Removing each listener drops the anonymous class's reference back to the activity, and then
    // the stored view is released.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewRlUploadHead.setOnClickListener(null);
    viewRlUploadHead = null;
    viewRlMale.setOnClickListener(null);
    viewRlMale = null;
    viewRlFemale.setOnClickListener(null);
    viewRlFemale = null;
    viewRlBirthday.setOnClickListener(null);
    viewRlBirthday = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewRlCountry.setOnClickListener(null);
    viewRlCountry = null;
  }
}
