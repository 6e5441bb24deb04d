/*
 * Binds layout_send_text_msg_dialog, a ConstraintLayout root with an EditText and a TextView.
 * inflate builds the tree and passes it to bind. bind returns a binding only when both children
 * are present and otherwise throws naming the missing id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class LayoutSendTextMsgDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id edtInputMsg; sendText is filled from tvSend.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView sendText;

  private LayoutSendTextMsgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText inputEdit, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendTextMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent is only
    // used for layout params and, if asked, for addView.
    View root = inflater.inflate(R.layout.layout_send_text_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendTextMsgDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // If edtInputMsg is absent the first check breaks out at once, so tvSend is not looked up and
    // the message names edtInputMsg.
    missingId: {
      id = R.id.edtInputMsg;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      return new LayoutSendTextMsgDialogBinding((ConstraintLayout) rootView, inputEdit, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
