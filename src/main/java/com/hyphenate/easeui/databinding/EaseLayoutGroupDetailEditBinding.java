/*
 * Gives typed access to the views of the group detail edit layout. A binding comes from inflate,
 * which builds R.layout.ease_layout_group_detail_edit and passes the root to bind, or from calling
 * bind on an existing tree. bind looks up ten children by ID, uses the root itself as rootLayout,
 * and passes all of them to the private constructor, so each public field is non-null and fixed.
 * The first child that cannot be found ends binding with a NullPointerException naming its ID.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseTitleBar;

public final class EaseLayoutGroupDetailEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout editAttributeLayout;

  @NonNull
  public final RelativeLayout editDescribeLayout;

  @NonNull
  public final RelativeLayout editNameLayout;

  @NonNull
  public final EditText etAttribute;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView inputAttributeCount;

  @NonNull
  public final TextView inputDescribeCount;

  @NonNull
  public final TextView inputNameCount;

  /**
   * This is the same object as rootView and getRoot(); it is exposed under its own name but is
   * never a separate view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EaseTitleBar titleBar;

  /**
   * The constructor is private so instances only come from bind. The three RelativeLayout, three
   * EditText and three TextView parameters share types, so their order must match every call
   * exactly.
   */
  private EaseLayoutGroupDetailEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout editAttributeLayout,
      @NonNull RelativeLayout editDescribeLayout, @NonNull RelativeLayout editNameLayout,
      @NonNull EditText etAttribute, @NonNull EditText etDescribe, @NonNull EditText etName,
      @NonNull TextView inputAttributeCount, @NonNull TextView inputDescribeCount,
      @NonNull TextView inputNameCount, @NonNull ConstraintLayout rootLayout,
      @NonNull EaseTitleBar titleBar) {
    this.rootView = rootView;
    this.editAttributeLayout = editAttributeLayout;
    this.editDescribeLayout = editDescribeLayout;
    this.editNameLayout = editNameLayout;
    this.etAttribute = etAttribute;
    this.etDescribe = etDescribe;
    this.etName = etName;
    this.inputAttributeCount = inputAttributeCount;
    this.inputDescribeCount = inputDescribeCount;
    this.inputNameCount = inputNameCount;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseLayoutGroupDetailEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseLayoutGroupDetailEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attaching stays false so bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.ease_layout_group_detail_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseLayoutGroupDetailEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.edit_attribute_layout;
      RelativeLayout editAttributeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAttributeLayout == null) {
        break missingId;
      }

      id = R.id.edit_describe_layout;
      RelativeLayout editDescribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDescribeLayout == null) {
        break missingId;
      }

      id = R.id.edit_name_layout;
      RelativeLayout editNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editNameLayout == null) {
        break missingId;
      }

      id = R.id.et_attribute;
      EditText etAttribute = ViewBindings.findChildViewById(rootView, id);
      if (etAttribute == null) {
        break missingId;
      }

      id = R.id.et_describe;
      EditText etDescribe = ViewBindings.findChildViewById(rootView, id);
      if (etDescribe == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.input_attribute_count;
      TextView inputAttributeCount = ViewBindings.findChildViewById(rootView, id);
      if (inputAttributeCount == null) {
        break missingId;
      }

      id = R.id.input_describe_count;
      TextView inputDescribeCount = ViewBindings.findChildViewById(rootView, id);
      if (inputDescribeCount == null) {
        break missingId;
      }

      id = R.id.input_name_count;
      TextView inputNameCount = ViewBindings.findChildViewById(rootView, id);
      if (inputNameCount == null) {
        break missingId;
      }

      // rootLayout is the root itself, so no lookup or null check is needed. A root of another
      // type throws a ClassCastException here, before the title bar is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      EaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance. A mismatch between the name, describe
      // and attribute arguments would compile silently, so their order must track the constructor.
      return new EaseLayoutGroupDetailEditBinding((ConstraintLayout) rootView,
          editAttributeLayout, editDescribeLayout, editNameLayout, etAttribute, etDescribe,
          etName, inputAttributeCount, inputDescribeCount, inputNameCount, rootLayout,
          titleBar);
    }
    // The id variable still holds the ID that failed, so getResourceName gives the full name of
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
