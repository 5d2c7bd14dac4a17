/*
 * Wraps an inflated skin-editing layout and holds typed references to its child views, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It hands the complete set to the private constructor. If
 * any child is absent, bind stops at the first missing id and throws with that id's resource name
 * instead of returning a partial object. Once built, an instance never changes its fields.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Each public field is final and set once in the constructor. bind only calls the constructor
 * after every lookup has returned non-null, so callers can use the fields without null checks.
 */
public final class AiEditSkinLayoutBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private so callers reach it only through getRoot as the view
   * to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llSkinColor;

  @NonNull
  public final LinearLayout llSkinColorPrefer;

  @NonNull
  public final LinearLayout llSkinPick;

  @NonNull
  public final LinearLayout llSkinSmooth;

  @NonNull
  public final LinearLayout llSkinUnified;

  @NonNull
  public final RecyclerView rvColorAdjust;

  @NonNull
  public final RecyclerView rvSkinColorPick;

  @NonNull
  public final RecyclerView rvSkinSmooth;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final IndicatorSeekBar seekbarColorAdjust;

  @NonNull
  public final IndicatorSeekBar seekbarColorPrefer;

  @NonNull
  public final IndicatorSeekBar seekbarHue;

  @NonNull
  public final IndicatorSeekBar seekbarLuma;

  @NonNull
  public final IndicatorSeekBar seekbarSkinSmooth;

  @NonNull
  public final IndicatorSeekBar seekbarUnified;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvHue;

  @NonNull
  public final TextView tvLuma;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnified;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * argument order must match the call at the end of bind one for one: several parameters share a
   * type, so a swap would still compile.
   */
  private AiEditSkinLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView icClose, @NonNull ImageView ivReset,
      @NonNull LinearLayout llSkinColor, @NonNull LinearLayout llSkinColorPrefer,
      @NonNull LinearLayout llSkinPick, @NonNull LinearLayout llSkinSmooth,
      @NonNull LinearLayout llSkinUnified, @NonNull RecyclerView rvColorAdjust,
      @NonNull RecyclerView rvSkinColorPick, @NonNull RecyclerView rvSkinSmooth,
      @NonNull RecyclerView rvTab, @NonNull IndicatorSeekBar seekbarColorAdjust,
      @NonNull IndicatorSeekBar seekbarColorPrefer, @NonNull IndicatorSeekBar seekbarHue,
      @NonNull IndicatorSeekBar seekbarLuma, @NonNull IndicatorSeekBar seekbarSkinSmooth,
      @NonNull IndicatorSeekBar seekbarUnified, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvHue, @NonNull TextView tvLuma,
      @NonNull TextView tvTitle, @NonNull TextView tvUnified) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.llSkinColor = llSkinColor;
    this.llSkinColorPrefer = llSkinColorPrefer;
    this.llSkinPick = llSkinPick;
    this.llSkinSmooth = llSkinSmooth;
    this.llSkinUnified = llSkinUnified;
    this.rvColorAdjust = rvColorAdjust;
    this.rvSkinColorPick = rvSkinColorPick;
    this.rvSkinSmooth = rvSkinSmooth;
    this.rvTab = rvTab;
    this.seekbarColorAdjust = seekbarColorAdjust;
    this.seekbarColorPrefer = seekbarColorPrefer;
    this.seekbarHue = seekbarHue;
    this.seekbarLuma = seekbarLuma;
    this.seekbarSkinSmooth = seekbarSkinSmooth;
    this.seekbarUnified = seekbarUnified;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHue = tvHue;
    this.tvLuma = tvLuma;
    this.tvTitle = tvTitle;
    this.tvUnified = tvUnified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditSkinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until whoever
    // adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditSkinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so the call returns the layout root itself rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.ai_edit_skin_layout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditSkinLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block it still
    // names the view that was not found, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id set to that lookup's id. Lookups run in field order, so only the first missing
    // view is reported. If ivReset were absent, flContainer and icClose would be found, id would
    // hold R.id.ivReset, and the message would name ivReset even if later views were also missing.
    missingId: {
      id = R.id.flContainer;
      // ViewBindings.findChildViewById searches the views beneath the root, not the root itself.
      // Its generic result is cast to the declared type, so a view with this id but a different
      // class throws ClassCastException rather than reaching the null check.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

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

      id = R.id.llSkinColor;
      LinearLayout llSkinColor = ViewBindings.findChildViewById(rootView, id);
      if (llSkinColor == null) {
        break missingId;
      }

      id = R.id.llSkinColorPrefer;
      LinearLayout llSkinColorPrefer = ViewBindings.findChildViewById(rootView, id);
      if (llSkinColorPrefer == null) {
        break missingId;
      }

      id = R.id.llSkinPick;
      LinearLayout llSkinPick = ViewBindings.findChildViewById(rootView, id);
      if (llSkinPick == null) {
        break missingId;
      }

      id = R.id.llSkinSmooth;
      LinearLayout llSkinSmooth = ViewBindings.findChildViewById(rootView, id);
      if (llSkinSmooth == null) {
        break missingId;
      }

      id = R.id.llSkinUnified;
      LinearLayout llSkinUnified = ViewBindings.findChildViewById(rootView, id);
      if (llSkinUnified == null) {
        break missingId;
      }

      id = R.id.rvColorAdjust;
      RecyclerView rvColorAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rvColorAdjust == null) {
        break missingId;
      }

      id = R.id.rvSkinColorPick;
      RecyclerView rvSkinColorPick = ViewBindings.findChildViewById(rootView, id);
      if (rvSkinColorPick == null) {
        break missingId;
      }

      id = R.id.rvSkinSmooth;
      RecyclerView rvSkinSmooth = ViewBindings.findChildViewById(rootView, id);
      if (rvSkinSmooth == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.seekbarColorAdjust;
      IndicatorSeekBar seekbarColorAdjust = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColorAdjust == null) {
        break missingId;
      }

      id = R.id.seekbarColorPrefer;
      IndicatorSeekBar seekbarColorPrefer = ViewBindings.findChildViewById(rootView, id);
      if (seekbarColorPrefer == null) {
        break missingId;
      }

      id = R.id.seekbarHue;
      IndicatorSeekBar seekbarHue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHue == null) {
        break missingId;
      }

      id = R.id.seekbarLuma;
      IndicatorSeekBar seekbarLuma = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLuma == null) {
        break missingId;
      }

      id = R.id.seekbarSkinSmooth;
      IndicatorSeekBar seekbarSkinSmooth = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSkinSmooth == null) {
        break missingId;
      }

      id = R.id.seekbarUnified;
      IndicatorSeekBar seekbarUnified = ViewBindings.findChildViewById(rootView, id);
      if (seekbarUnified == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnified;
      TextView tvUnified = ViewBindings.findChildViewById(rootView, id);
      if (tvUnified == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded. The cast assumes the layout's top
      // element is a ConstraintLayout, and a root of another type raises ClassCastException here.
      return new AiEditSkinLayoutBinding((ConstraintLayout) rootView, flContainer, icClose, ivReset,
          llSkinColor, llSkinColorPrefer, llSkinPick, llSkinSmooth, llSkinUnified, rvColorAdjust,
          rvSkinColorPick, rvSkinSmooth, rvTab, seekbarColorAdjust, seekbarColorPrefer, seekbarHue,
          seekbarLuma, seekbarSkinSmooth, seekbarUnified, tvCancel, tvConfirm, tvHue, tvLuma,
          tvTitle, tvUnified);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers catching a different
    // exception type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
