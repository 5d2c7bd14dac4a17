/*
 * Holds typed references to the ai_edit_hsl_layout tree: close and reset icons, a LinearLayout, a
 * tab RecyclerView, three seek bars with a TextView for each (hue, luma and sat), cancel and
 * confirm texts and a title. The inflate overloads create the views and hand the root to bind,
 * which resolves thirteen children in order by id. If all are present it returns an immutable
 * binding; at the first absent one it stops and throws, naming that id. getRoot returns the root
 * the binding was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * bind is the only caller of the private constructor, so the thirteen public view fields are
 * always filled and final.
 */
public final class AiEditHslLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvTab;

  /**
   * seekbarHue, seekbarLuma and seekbarSat are separate views found under separate ids, so each
   * one must exist on its own for bind to succeed.
   */
  @NonNull
  public final IndicatorSeekBar seekbarHue;

  @NonNull
  public final IndicatorSeekBar seekbarLuma;

  @NonNull
  public final IndicatorSeekBar seekbarSat;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvLuma;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the views in the order bind looked them up and stores them as they are.
   */
  private AiEditHslLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivReset, @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvTab,
      @NonNull IndicatorSeekBar seekbarHue, @NonNull IndicatorSeekBar seekbarLuma,
      @NonNull IndicatorSeekBar seekbarSat, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvHue, @NonNull TextView tvLuma,
      @NonNull TextView tvSat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.linearLayout = linearLayout;
    this.rvTab = rvTab;
    this.seekbarHue = seekbarHue;
    this.seekbarLuma = seekbarLuma;
    this.seekbarSat = seekbarSat;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHue = tvHue;
    this.tvLuma = tvLuma;
    this.tvSat = tvSat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was called with, which the cast there requires to be a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AiEditHslLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditHslLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is used only to build layout params,
    // and the attach step below runs separately.
    View root = inflater.inflate(R.layout.ai_edit_hsl_layout, parent, false);
    if (attachToParent) {
      // Executes only when attachToParent is true, adding the already inflated root as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditHslLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its search, so a break leaves id on the failed step; if
    // seekbarLuma is absent, the first six steps pass and the break carries R.id.seekbarLuma.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.seekbarHue;
      // findChildViewById searches below rootView, not rootView itself, and a view of the wrong
      // type under this id fails the assignment with a ClassCastException.
      IndicatorSeekBar seekbarHue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHue == null) {
        break missingId;
      }

      id = R.id.seekbarLuma;
      IndicatorSeekBar seekbarLuma = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLuma == null) {
        break missingId;
      }

      id = R.id.seekbarSat;
      IndicatorSeekBar seekbarSat = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSat == null) {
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

      id = R.id.tvLuma;
      TextView tvLuma = ViewBindings.findChildViewById(rootView, id);
      if (tvLuma == null) {
        break missingId;
      }

      id = R.id.tvSat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root must also be a ConstraintLayout
      // for the cast.
      return new AiEditHslLayoutBinding((ConstraintLayout) rootView, icClose, ivReset, linearLayout,
          rvTab, seekbarHue, seekbarLuma, seekbarSat, tvCancel, tvConfirm, tvHue, tvLuma, tvSat,
          tvTitle);
    }
    // Success returns inside the block, so this runs only after a break; getResourceName yields
    // the package:type/name form, so a missing tvSat gives a message ending with id/tvSat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
