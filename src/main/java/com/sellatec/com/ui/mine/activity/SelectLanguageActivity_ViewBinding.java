/*
 * Connects SelectLanguageActivity to its layout through ButterKnife. The constructor looks up six
 * views by id and stores them in the activity's fields. It then attaches click listeners to five
 * containers, all of which forward to onViewClicked. Those five views are kept in fields here so
 * unbind can detach them. unbind may run only once; it clears the activity's view references and
 * the listeners.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

public class SelectLanguageActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private SelectLanguageActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View titleLeftView;

  private View titleRightView;

  private View englishView;

  private View arabicView;

  private View chineseView;

  @UiThread
  public SelectLanguageActivity_ViewBinding(SelectLanguageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivSelectEnglish = Utils.findRequiredViewAsType(source, R.id.iv_select_english, "field 'ivSelectEnglish'", ImageView.class);
    target.ivIsselectArabic = Utils.findRequiredViewAsType(source, R.id.iv_isselect_arabic, "field 'ivIsselectArabic'", ImageView.class);
    target.ivIsselectChinese = Utils.findRequiredViewAsType(source, R.id.iv_isselect_chinese, "field 'ivIsselectChinese'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_title_left, "method 'onViewClicked'");
    titleLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable step. A quick double tap on a row or on save therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, so onViewClicked tells the five
        // containers apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_title_right, "method 'onViewClicked'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_english, "method 'onViewClicked'");
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_arabic, "method 'onViewClicked'");
    arabicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_chinese, "method 'onViewClicked'");
    chineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLanguageActivity target = this.target;
    // A second call throws instead of repeating the clean-up. The target is cleared first, so the
    // next call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTitleRight = null;
    target.ivSelectEnglish = null;
    target.ivIsselectArabic = null;
    target.ivIsselectChinese = null;
    target.tvTitleLeft = null;

    // Removing each listener stops later clicks from reaching the activity; nulling the field then
    // drops the reference to the view.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    englishView.setOnClickListener(null);
    englishView = null;
    arabicView.setOnClickListener(null);
    arabicView = null;
    chineseView.setOnClickListener(null);
    chineseView = null;
  }
}
