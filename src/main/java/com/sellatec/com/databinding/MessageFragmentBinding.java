/*
 * Binds message_fragment to nineteen required children: three ConstraintLayout sections, three
 * ShapeableImageViews and thirteen TextViews. Its root is a LinearLayout rather than a
 * ConstraintLayout. Both inflate overloads end in bind, and the one-argument form inflates without
 * a parent. bind looks up every child in a fixed order and either returns a binding holding them
 * all or throws naming the first id not found, so a binding never has a missing view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;

public final class MessageFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so a tree whose root is
   * another class throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from id iv_chat, and orderIcon from iv_order; field names and ids differ throughout
   * this class, so check bind when renaming either.
   */
  @NonNull
  public final ShapeableImageView chatIcon;

  @NonNull
  public final ShapeableImageView orderIcon;

  /**
   * Filled from lay_chat; orderLayout and sysNoticeLayout come from lay_order and lay_sysnotice.
   */
  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final ConstraintLayout sysNoticeLayout;

  /**
   * Filled from m_iv_avatar, the same id other bindings read as a different image class; only the
   * view under this root is found.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  /**
   * Filled from m_tv_content, and nameText below from mTvName.
   */
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  /**
   * The chat and order text fields come from the tv_chat_ and tv_order_ ids with the same suffix,
   * such as chatNumText from tv_chat_num.
   */
  @NonNull
  public final TextView chatContentText;

  @NonNull
  public final TextView chatNumText;

  @NonNull
  public final TextView chatTimeText;

  @NonNull
  public final TextView chatTitleText;

  @NonNull
  public final TextView msgNumText;

  @NonNull
  public final TextView orderContentText;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView orderTitleText;

  /**
   * Filled from tvTime, while titleText comes from tv_title; the two ids follow different naming
   * styles.
   */
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Nineteen child parameters follow the root, and many share the TextView type, so a swapped
   * argument in bind would compile and bind the wrong view.
   */
  private MessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView chatIcon, @NonNull ShapeableImageView orderIcon,
      @NonNull ConstraintLayout chatLayout, @NonNull ConstraintLayout orderLayout,
      @NonNull ConstraintLayout sysNoticeLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull TextView chatContentText, @NonNull TextView chatNumText,
      @NonNull TextView chatTimeText, @NonNull TextView chatTitleText, @NonNull TextView msgNumText,
      @NonNull TextView orderContentText, @NonNull TextView orderNumText,
      @NonNull TextView orderTimeText, @NonNull TextView orderTitleText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chatIcon = chatIcon;
    this.orderIcon = orderIcon;
    this.chatLayout = chatLayout;
    this.orderLayout = orderLayout;
    this.sysNoticeLayout = sysNoticeLayout;
    this.avatarImage = avatarImage;
    this.contentText = contentText;
    this.nameText = nameText;
    this.chatContentText = chatContentText;
    this.chatNumText = chatNumText;
    this.chatTimeText = chatTimeText;
    this.chatTitleText = chatTitleText;
    this.msgNumText = msgNumText;
    this.orderContentText = orderContentText;
    this.orderNumText = orderNumText;
    this.orderTimeText = orderTimeText;
    this.orderTitleText = orderTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root that bind expects;
    // attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Example: if the first thirteen views through tv_msg_num are present but tv_order_content is
    // missing, the fourteenth check breaks out and the remaining five ids are not searched.
    missingId: {
      id = R.id.iv_chat;
      // findChildViewById yields null when the id is absent under rootView; a view of another
      // class with this id throws ClassCastException at the assignment instead.
      ShapeableImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ShapeableImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.lay_chat;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.lay_order;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.lay_sysnotice;
      ConstraintLayout sysNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysNoticeLayout == null) {
        break missingId;
      }

      id = R.id.m_iv_avatar;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.m_tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.mTvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_chat_content;
      TextView chatContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatContentText == null) {
        break missingId;
      }

      id = R.id.tv_chat_num;
      TextView chatNumText = ViewBindings.findChildViewById(rootView, id);
      if (chatNumText == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView chatTimeText = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeText == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView chatTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleText == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView msgNumText = ViewBindings.findChildViewById(rootView, id);
      if (msgNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView orderContentText = ViewBindings.findChildViewById(rootView, id);
      if (orderContentText == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views, so no field of the new binding is
      // null.
      return new MessageFragmentBinding((LinearLayout) rootView, chatIcon, orderIcon, chatLayout,
          orderLayout, sysNoticeLayout, avatarImage, contentText, nameText, chatContentText,
          chatNumText, chatTimeText, chatTitleText, msgNumText, orderContentText, orderNumText,
          orderTimeText, orderTitleText, timeText, titleText);
    }
    // Names the missing view, for example "com.sellatec.com:id/tv_msg_num", in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
