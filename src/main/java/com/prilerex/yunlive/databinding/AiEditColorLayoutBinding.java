/*
 * Holds typed references to the views of the ai_edit_color_layout tree: two icons, a tab
 * RecyclerView, a seek bar, cancel and confirm texts and a title. Either inflate overload builds
 * the tree and passes it to bind, which looks up each child by id and either returns a binding or
 * throws naming the first child it could not find. Nothing in an instance changes after
 * construction, so callers just read the public fields or getRoot.
 */
package com.prilerex.yunlive.databinding;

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

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Only bind reaches the private constructor, so every instance has passed all seven lookups and
 * none of its view fields is null.
 */
public final class AiEditColorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private AiEditColorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivReset, @NonNull RecyclerView rvTab, @NonNull IndicatorSeekBar seekbar,
      @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.rvTab = rvTab;
    this.seekbar = seekbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout root's XML layout params and nothing is
    // attached, so the caller must add the view and give it params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching is wanted, so the inflater never attaches on its own;
    // the parent still supplies layout params, and the attach happens just below only when
    // requested.
    View root = inflater.inflate(R.layout.ai_edit_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditColorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so when a step breaks out, id still holds the id that
    // failed; with ivReset and tvTitle both absent, the break happens at ivReset and only ivReset
    // is reported.
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with a ClassCastException rather
      // than the missing-view error.
      return new AiEditColorLayoutBinding((ConstraintLayout) rootView, icClose, ivReset, rvTab,
          seekbar, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name string, so a missing rvTab gives
    // a message ending in id/rvTab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
