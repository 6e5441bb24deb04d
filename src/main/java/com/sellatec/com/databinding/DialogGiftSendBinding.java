/*
 * Binds the dialog_gift_send layout to fifteen public view fields. Fourteen are found by id, and
 * one, clSendGif, is the root itself. inflate builds the layout without attaching it and passes
 * its root to bind, which runs the lookups in a fixed order. At the first absent id, bind stops
 * and throws a NullPointerException naming it. Objects are built only through the private
 * constructor called from bind, so a returned binding has every field final and non-null.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sellatec.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogGiftSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background container found by id cl_gift_bg among the root's children, so it is a different
   * view from the root held in clSendGif.
   */
  @NonNull
  public final ConstraintLayout clGiftBg;

  /**
   * Same object as rootView: bind assigns it from the root rather than by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clSendGif;

  @NonNull
  public final FrameLayout flNum;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout laySend;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView tvAllSeat;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvSendGfit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private and called only by bind, which passes the root twice, once as rootView and once as
   * clSendGif.
   */
  private DialogGiftSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftBg, @NonNull ConstraintLayout clSendGif,
      @NonNull FrameLayout flNum, @NonNull ImageView imageMore, @NonNull ImageView ivBalance,
      @NonNull ImageView ivBg, @NonNull LinearLayout laySend, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvSeat, @NonNull TextView tvAllSeat, @NonNull TextView tvBalance,
      @NonNull TextView tvMsgNum, @NonNull TextView tvSendGfit, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clGiftBg = clGiftBg;
    this.clSendGif = clSendGif;
    this.flNum = flNum;
    this.imageMore = imageMore;
    this.ivBalance = ivBalance;
    this.ivBg = ivBg;
    this.laySend = laySend;
    this.magicIndicator = magicIndicator;
    this.rvSeat = rvSeat;
    this.tvAllSeat = tvAllSeat;
    this.tvBalance = tvBalance;
    this.tvMsgNum = tvMsgNum;
    this.tvSendGfit = tvSendGfit;
    this.viewLine = viewLine;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; with true it would return parent, and the casts
    // in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.dialog_gift_send, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftSendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, starting with cl_gift_bg.
      id = R.id.cl_gift_bg;
      ConstraintLayout clGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (clGiftBg == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in non-null. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout clSendGif = (ConstraintLayout) rootView;

      // Ids here mix camel case (flNum) and snake case (image_more, iv_balance); each R.id
      // reference must match the layout's spelling exactly.
      id = R.id.flNum;
      FrameLayout flNum = ViewBindings.findChildViewById(rootView, id);
      if (flNum == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      ImageView ivBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivBalance == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.lay_send;
      LinearLayout laySend = ViewBindings.findChildViewById(rootView, id);
      if (laySend == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rvSeat;
      RecyclerView rvSeat = ViewBindings.findChildViewById(rootView, id);
      if (rvSeat == null) {
        break missingId;
      }

      id = R.id.tvAllSeat;
      TextView tvAllSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSeat == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // tvMsgNum is bound to id tv_msg_num, so the field name is not the id as written.
      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tvSendGfit;
      TextView tvSendGfit = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGfit == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Looked up as a plain View, so any view type carrying id viewLine is accepted without a
      // ClassCastException.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Last lookup: reaching the constructor below means all fourteen id lookups returned views.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is passed as both the first and third arguments because clSendGif holds the same
      // view.
      return new DialogGiftSendBinding((ConstraintLayout) rootView, clGiftBg, clSendGif, flNum,
          imageMore, ivBalance, ivBg, laySend, magicIndicator, rvSeat, tvAllSeat, tvBalance,
          tvMsgNum, tvSendGfit, viewLine, viewPager2);
    }
    // id still holds the first missing view, e.g. "com.sellatec.com:id/flNum" when flNum is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
