/*
 * Binds the ai_edit_dress_layout view tree to final fields: two icons, a LinearLayout, one seek
 * bar, cancel and confirm texts, and two TextViews for hue and title. The inflate path creates the
 * views and calls bind, and bind is also usable on a tree inflated elsewhere. bind resolves eight
 * children in a fixed order and builds the binding only when all of them exist; otherwise it
 * throws with the name of the first one missing.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Instances come only from bind, so the eight public view fields are always non-null and final.
 */
public final class AiEditDressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; the existence checks have already happened in bind.
   */
  private AiEditDressLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivReset, @NonNull LinearLayout linearLayout,
      @NonNull IndicatorSeekBar seekbar, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvHue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.linearLayout = linearLayout;
    this.seekbar = seekbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHue = tvHue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind received, typed as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static AiEditDressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditDressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ai_edit_dress_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and uses the parent as given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditDressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump past the return straight to the error code,
    // carrying the failing id in id.
    missingId: {
      id = R.id.icClose;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing has the id.
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tvHue;
      TextView tvHue = ViewBindings.findChildViewById(rootView, id);
      if (tvHue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root itself must be a ConstraintLayout
      // or the cast throws.
      return new AiEditDressLayoutBinding((ConstraintLayout) rootView, icClose, ivReset, linearLayout,
          seekbar, tvCancel, tvConfirm, tvHue, tvTitle);
    }
    // Runs only after a break, since success returns from inside the block; for a missing tvHue
    // the message ends with the name id/tvHue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
