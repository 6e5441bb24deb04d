/*
 * Binds the dialog_daily_check layout: twenty-two child views, namely three ConstraintLayout
 * sections, image and text views, one RecyclerView and a plain View, plus the ConstraintLayout
 * root. Either inflate overload inflates the layout and passes the root to bind. bind searches for
 * each child by id in field order. It stops at the first lookup that returns null and throws a
 * NullPointerException naming that id. Otherwise it casts the root and passes everything to the
 * private constructor, so every field of a returned instance holds a found view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * Built only through bind, since the constructor is private, and the view fields are final, so
 * each instance stays tied to the single tree it was bound to.
 */
public final class DialogDailyCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCheck;

  @NonNull
  public final ConstraintLayout clCheckSuccess;

  @NonNull
  public final ConstraintLayout clGift;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageDate;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final ImageView imageSuccess;

  /**
   * bind only finds this RecyclerView and does not give it an adapter or layout manager, so those
   * must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView recyclerDate;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textCheckIn;

  @NonNull
  public final TextView textDailyTitle;

  @NonNull
  public final TextView textDailyTitle2;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPlayGames;

  @NonNull
  public final TextView textSendGift;

  @NonNull
  public final TextView textSkipGcoin;

  @NonNull
  public final TextView textSuccessNumber;

  @NonNull
  public final TextView textSuccessTip;

  @NonNull
  public final TextView textTip;

  /**
   * Typed as a plain View, so any element with id view_line_1 is accepted without a cast failure.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Parameters map one-to-one onto fields in declaration order. Because most neighbouring
   * parameters share a type, the argument order at the call in bind must match exactly, or views
   * would land in the wrong fields without a compile error.
   */
  private DialogDailyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCheck, @NonNull ConstraintLayout clCheckSuccess,
      @NonNull ConstraintLayout clGift, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imageDate, @NonNull ImageView imageSign, @NonNull ImageView imageSuccess,
      @NonNull RecyclerView recyclerDate, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView textCheckIn, @NonNull TextView textDailyTitle,
      @NonNull TextView textDailyTitle2, @NonNull TextView textNumber,
      @NonNull TextView textPlayGames, @NonNull TextView textSendGift,
      @NonNull TextView textSkipGcoin, @NonNull TextView textSuccessNumber,
      @NonNull TextView textSuccessTip, @NonNull TextView textTip, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.clCheck = clCheck;
    this.clCheckSuccess = clCheckSuccess;
    this.clGift = clGift;
    this.image1 = image1;
    this.image2 = image2;
    this.imageDate = imageDate;
    this.imageSign = imageSign;
    this.imageSuccess = imageSuccess;
    this.recyclerDate = recyclerDate;
    this.text1 = text1;
    this.text2 = text2;
    this.textCheckIn = textCheckIn;
    this.textDailyTitle = textDailyTitle;
    this.textDailyTitle2 = textDailyTitle2;
    this.textNumber = textNumber;
    this.textPlayGames = textPlayGames;
    this.textSendGift = textSendGift;
    this.textSkipGcoin = textSkipGcoin;
    this.textSuccessNumber = textSuccessNumber;
    this.textSuccessTip = textSuccessTip;
    this.textTip = textTip;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the three-argument overload never reaches addView. The
   * returned root carries no parent layout params until the caller attaches it.
   */
  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than parent, which is what bind needs. parent, when given, only supplies layout params here.
    // If attachToParent is true, parent must be non-null, and the root is added before bind, so it
    // stays attached even if bind throws.
    View root = inflater.inflate(R.layout.dialog_daily_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the required ids. As an example, if cl_check,
   * cl_check_success and cl_gift are found but image_1 is missing, id is left at R.id.image_1 when
   * the break fires, and the exception names that entry. Later ids are never searched in that
   * case.
   */
  @NonNull
  public static DialogDailyCheckBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cl_check;
      ConstraintLayout clCheck = ViewBindings.findChildViewById(rootView, id);
      if (clCheck == null) {
        break missingId;
      }

      id = R.id.cl_check_success;
      ConstraintLayout clCheckSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clCheckSuccess == null) {
        break missingId;
      }

      id = R.id.cl_gift;
      ConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      // The ids use underscored numbers, such as image_1, text_1 and view_line_1, while the fields
      // drop the underscore, as in image1, text1 and viewLine1.
      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_date;
      ImageView imageDate = ViewBindings.findChildViewById(rootView, id);
      if (imageDate == null) {
        break missingId;
      }

      id = R.id.image_sign;
      ImageView imageSign = ViewBindings.findChildViewById(rootView, id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.recycler_date;
      RecyclerView recyclerDate = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDate == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_check_in;
      TextView textCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (textCheckIn == null) {
        break missingId;
      }

      id = R.id.text_daily_title;
      TextView textDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDailyTitle == null) {
        break missingId;
      }

      id = R.id.text_daily_title2;
      TextView textDailyTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textDailyTitle2 == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_play_games;
      TextView textPlayGames = ViewBindings.findChildViewById(rootView, id);
      if (textPlayGames == null) {
        break missingId;
      }

      // The same id name, text_send_gift, is also bound by the card user binding. Each binding
      // searches only under its own root, so the two fields refer to different views.
      id = R.id.text_send_gift;
      TextView textSendGift = ViewBindings.findChildViewById(rootView, id);
      if (textSendGift == null) {
        break missingId;
      }

      id = R.id.text_skip_gcoin;
      TextView textSkipGcoin = ViewBindings.findChildViewById(rootView, id);
      if (textSkipGcoin == null) {
        break missingId;
      }

      id = R.id.text_success_number;
      TextView textSuccessNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessNumber == null) {
        break missingId;
      }

      id = R.id.text_success_tip;
      TextView textSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessTip == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root is cast only after all twenty-two lookups succeed, so a root of another type
      // fails here with ClassCastException, not with the missing-view error.
      return new DialogDailyCheckBinding((ConstraintLayout) rootView, clCheck, clCheckSuccess,
          clGift, image1, image2, imageDate, imageSign, imageSuccess, recyclerDate, text1, text2,
          textCheckIn, textDailyTitle, textDailyTitle2, textNumber, textPlayGames, textSendGift,
          textSkipGcoin, textSuccessNumber, textSuccessTip, textTip, viewLine1);
    }
    // getResourceName resolves the last id tried into its full package:type/entry name, which is
    // then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
