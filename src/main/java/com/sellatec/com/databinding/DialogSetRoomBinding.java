/*
 * Wraps the dialog_set_room layout. Six required children are found by id: llTool and five text
 * views for invite, music, report, room set and room sound, plus tv_title. The ConstraintLayout
 * root is also stored a second time as container. inflate creates the tree and delegates to bind,
 * and bind either returns a complete instance or throws naming the first missing id. All fields
 * are final and assigned only in the private constructor.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class DialogSetRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind fills both from the single root
   * view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvRoomSet;

  @NonNull
  public final TextView tvRoomSound;

  @NonNull
  public final TextView tvTitle;

  private DialogSetRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llTool,
      @NonNull TextView tvInvite, @NonNull TextView tvMusic, @NonNull TextView tvReport,
      @NonNull TextView tvRoomSet, @NonNull TextView tvRoomSound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.llTool = llTool;
    this.tvInvite = tvInvite;
    this.tvMusic = tvMusic;
    this.tvReport = tvReport;
    this.tvRoomSet = tvRoomSet;
    this.tvRoomSound = tvRoomSound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, which bind then casts.
    // Parent is passed only to derive layout params.
    View root = inflater.inflate(R.layout.dialog_set_room, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is not looked up by id; it is the root view cast directly. This cast runs before
      // any lookup, so a root of another type throws ClassCastException before any missing-view
      // check is made.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups proceed llTool, tv_invite, tv_music, tvReport, tvRoomSet, tvRoomSound, tv_title.
      // id is overwritten before each one, so a break leaves it on the view that failed.
      id = R.id.llTool;
      LinearLayout llTool = ViewBindings.findChildViewById(rootView, id);
      if (llTool == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvRoomSet;
      TextView tvRoomSet = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSet == null) {
        break missingId;
      }

      id = R.id.tvRoomSound;
      TextView tvRoomSound = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomSound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and container receive the same reference, so binding.container ==
      // binding.getRoot() holds for every instance built here.
      return new DialogSetRoomBinding((ConstraintLayout) rootView, container, llTool, tvInvite,
          tvMusic, tvReport, tvRoomSet, tvRoomSound, tvTitle);
    }
    // The int id becomes a package:id/name string for the message. For example, a missing tvReport
    // produces a message ending in id/tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
