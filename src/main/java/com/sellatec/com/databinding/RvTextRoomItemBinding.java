/*
 * Holds the views of a chat text row: a LinearLayout root, the anchor and user level icons, the
 * message content and the sender name. inflate creates the row unattached, attaches it only when
 * asked, and passes it to bind. bind looks up the four children in order and either builds the
 * binding or throws for the first missing id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

/**
 * Binding for a text message row of the room chat.
 */
public final class RvTextRoomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvAnchorLevel;

  @NonNull
  public final ImageView mIvUserLevel;

  @NonNull
  public final TextView mTvContent;

  @NonNull
  public final TextView mTvName;

  private RvTextRoomItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView mIvAnchorLevel,
      @NonNull ImageView mIvUserLevel, @NonNull TextView mTvContent, @NonNull TextView mTvName) {
    this.rootView = rootView;
    this.mIvAnchorLevel = mIvAnchorLevel;
    this.mIvUserLevel = mIvUserLevel;
    this.mTvContent = mTvContent;
    this.mTvName = mTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTextRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only gives the row its layout params; addView below attaches it
    // when the flag is set.
    View root = inflater.inflate(R.layout.rv_text_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTextRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is anchor level, user level, content, name. A break leaves id on the view that
    // failed, so a layout lacking m_tv_content is reported by that id even if later ids are also
    // missing.
    missingId: {
      id = R.id.m_iv_anchor_level;
      ImageView mIvAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIvAnchorLevel == null) {
        break missingId;
      }

      id = R.id.m_iv_user_level;
      ImageView mIvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (mIvUserLevel == null) {
        break missingId;
      }

      id = R.id.m_tv_content;
      TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvContent == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new RvTextRoomItemBinding((LinearLayout) rootView, mIvAnchorLevel, mIvUserLevel,
          mTvContent, mTvName);
    }
    // The message uses the full resource name, for example one ending in ":id/m_tv_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
