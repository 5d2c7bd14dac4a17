/*
 * Binds the preset-saving dialog layout. An inflate overload or a direct bind call locates the
 * seven required child views beneath a RoundConstraintLayout root and passes them to the private
 * constructor. bind stops at the first id it cannot find and throws, so a returned instance always
 * has every field set.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AiSaveMyPresetDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvInputLimit;

  /**
   * Typed only as View, so callers get just the generic View methods, and the lookup accepts any
   * view class carrying this id.
   */
  @NonNull
  public final View viewLine;

  private AiSaveMyPresetDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TextView textView, @NonNull TextView textView9,
      @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm, @NonNull TextView tvInputLimit,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.textView = textView;
    this.textView9 = textView9;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputLimit = tvInputLimit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSaveMyPresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSaveMyPresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. The parent, if any,
    // only supplies layout params, and the root is added to it afterwards when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ai_save_my_preset_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSaveMyPresetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from etInput first to viewLine last, and the first null breaks here with id left
    // on that view. For example, a layout lacking tvCancel but holding etInput, textView and
    // textView9 ends with id equal to R.id.tvCancel.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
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

      id = R.id.tvInputLimit;
      TextView tvInputLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLimit == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout, so any other root type throws
      // ClassCastException here even though all seven children were found.
      return new AiSaveMyPresetDialogBinding((RoundConstraintLayout) rootView, etInput, textView,
          textView9, tvCancel, tvConfirm, tvInputLimit, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
