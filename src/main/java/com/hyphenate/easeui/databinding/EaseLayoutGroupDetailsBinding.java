/*
 * Holds direct references to every view with an id in the group details layout, so callers reach
 * them as final fields instead of searching the view tree each time. Callers get an instance
 * either through inflate, which inflates R.layout.ease_layout_group_details and passes its root to
 * bind, or by calling bind on a view already inflated from that layout. bind looks up all thirteen
 * required children in a fixed order and throws on the first one that is absent, so a built
 * instance never holds a null field. The layout's root must be a LinearLayoutCompat, and getRoot
 * returns it with that type.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseArrowItemView;
import com.hyphenate.easeui.widget.EaseImageView;
import com.hyphenate.easeui.widget.EaseSwitchItemView;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class EaseLayoutGroupDetailsBinding implements ViewBinding {
  /**
   * The same view that bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat functionLayout;

  @NonNull
  public final GridView gvGridview;

  @NonNull
  public final EaseArrowItemView itemClear;

  @NonNull
  public final EaseArrowItemView itemGroupDescribe;

  @NonNull
  public final EaseArrowItemView itemGroupName;

  @NonNull
  public final EaseArrowItemView itemMemberList;

  @NonNull
  public final View itemSpacing;

  @NonNull
  public final EaseImageView ivGroupAvatar;

  @NonNull
  public final EaseSwitchItemView switchItemDisturb;

  @NonNull
  public final EaseTitleBar titleBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSignature;

  private EaseLayoutGroupDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat functionLayout, @NonNull GridView gvGridview,
      @NonNull EaseArrowItemView itemClear, @NonNull EaseArrowItemView itemGroupDescribe,
      @NonNull EaseArrowItemView itemGroupName, @NonNull EaseArrowItemView itemMemberList,
      @NonNull View itemSpacing, @NonNull EaseImageView ivGroupAvatar,
      @NonNull EaseSwitchItemView switchItemDisturb, @NonNull EaseTitleBar titleBar,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.functionLayout = functionLayout;
    this.gvGridview = gvGridview;
    this.itemClear = itemClear;
    this.itemGroupDescribe = itemGroupDescribe;
    this.itemGroupName = itemGroupName;
    this.itemMemberList = itemMemberList;
    this.itemSpacing = itemSpacing;
    this.ivGroupAvatar = ivGroupAvatar;
    this.switchItemDisturb = switchItemDisturb;
    this.titleBar = titleBar;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind must receive, while the parent still shapes the layout params. Attaching is
    // then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ease_layout_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutGroupDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the id of the view
    // that was not found.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error below,
    // so only a complete set of views reaches the return.
    missingId: {
      id = R.id.function_layout;
      // The result is cast to the declared type at this assignment, so a view with this id but of
      // another class throws ClassCastException here instead of taking the break.
      LinearLayoutCompat functionLayout = ViewBindings.findChildViewById(rootView, id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.gvGridview;
      GridView gvGridview = ViewBindings.findChildViewById(rootView, id);
      if (gvGridview == null) {
        break missingId;
      }

      id = R.id.item_clear;
      EaseArrowItemView itemClear = ViewBindings.findChildViewById(rootView, id);
      if (itemClear == null) {
        break missingId;
      }

      id = R.id.item_group_describe;
      EaseArrowItemView itemGroupDescribe = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupDescribe == null) {
        break missingId;
      }

      id = R.id.item_group_name;
      EaseArrowItemView itemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupName == null) {
        break missingId;
      }

      id = R.id.item_member_list;
      EaseArrowItemView itemMemberList = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberList == null) {
        break missingId;
      }

      id = R.id.item_spacing;
      View itemSpacing = ViewBindings.findChildViewById(rootView, id);
      if (itemSpacing == null) {
        break missingId;
      }

      id = R.id.iv_group_avatar;
      EaseImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.switch_item_disturb;
      EaseSwitchItemView switchItemDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchItemDisturb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      EaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // LinearLayoutCompat.
      return new EaseLayoutGroupDetailsBinding((LinearLayoutCompat) rootView, functionLayout,
          gvGridview, itemClear, itemGroupDescribe, itemGroupName, itemMemberList, itemSpacing,
          ivGroupAvatar, switchItemDisturb, titleBar, tvName, tvNumber, tvSignature);
    }
    // Turns the numeric id into its readable package:id/entry name. For example, if both tv_name
    // and tv_number are absent, the checks stop at tv_name, so only tv_name's name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between these fields and the inflated layout is reported here by name, instead of
    // surfacing later as a null dereference on some field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
