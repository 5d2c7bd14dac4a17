/*
 * Holds typed references to the views of a dialog layout. inflate() builds the view tree from the
 * modify_name_dialog layout and passes its root to bind(). bind() looks up each of the five
 * required children by id and wraps them, together with the root, in an immutable instance only
 * when all five are found. A missing child stops binding with a NullPointerException that names
 * its id, so callers get either a fully populated binding or an exception.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class ModifyNameDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(); bind() casts the view it is given to FrameLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind()
   * calls the constructor only after every lookup succeeds.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final RoundFrameLayout flEdit;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  private ModifyNameDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull RoundFrameLayout flEdit, @NonNull TextView textView,
      @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flEdit = flEdit;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the inflated root rather than parent, while parent
    // still supplies layout params; attaching is then done by hand. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.modify_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNameDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flEdit;
      RoundFrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
      if (flEdit == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ModifyNameDialogBinding((FrameLayout) rootView, etContent, flEdit, textView,
          tvCancel, tvConfirm);
    }
    // getResourceName returns the package:type/entry form, so a missing flEdit is reported ending
    // in ":id/flEdit"; lookups after the first missing view are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
