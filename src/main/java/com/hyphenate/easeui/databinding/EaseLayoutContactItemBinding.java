/*
 * Binds the views of a contact list item to typed fields. inflate builds
 * R.layout.ease_layout_contact_item and passes the root to bind. bind looks up five children by
 * ID, uses the root itself for itemLayout, and then passes everything to the private constructor.
 * A missing child stops binding with a NullPointerException that names its ID.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseCustomAvatarView;

public final class EaseLayoutContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EaseCustomAvatarView emPresence;

  @NonNull
  public final ConstraintLayout emPresenceLayout;

  @NonNull
  public final TextView header;

  /**
   * This is the same object as rootView and getRoot(), kept as its own field under the item
   * layout's name.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPresence;

  private EaseLayoutContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EaseCustomAvatarView emPresence, @NonNull ConstraintLayout emPresenceLayout,
      @NonNull TextView header, @NonNull ConstraintLayout itemLayout, @NonNull TextView tvName,
      @NonNull TextView tvPresence) {
    this.rootView = rootView;
    this.emPresence = emPresence;
    this.emPresenceLayout = emPresenceLayout;
    this.header = header;
    this.itemLayout = itemLayout;
    this.tvName = tvName;
    this.tvPresence = tvPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, so bind always
    // receives the item's own root.
    View root = inflater.inflate(R.layout.ease_layout_contact_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutContactItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.em_presence;
      EaseCustomAvatarView emPresence = ViewBindings.findChildViewById(rootView, id);
      if (emPresence == null) {
        break missingId;
      }

      id = R.id.em_presence_layout;
      ConstraintLayout emPresenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (emPresenceLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root itself is the item layout, so it is cast rather than looked up and needs no null
      // check. A root that is not a ConstraintLayout throws a ClassCastException here, before the
      // name and presence lookups run.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_presence;
      TextView tvPresence = ViewBindings.findChildViewById(rootView, id);
      if (tvPresence == null) {
        break missingId;
      }

      // rootView and itemLayout both receive the same ConstraintLayout instance.
      return new EaseLayoutContactItemBinding((ConstraintLayout) rootView, emPresence,
          emPresenceLayout, header, itemLayout, tvName, tvPresence);
    }
    // The id variable still holds the ID that failed, so getResourceName reports that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
