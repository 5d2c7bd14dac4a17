/*
 * Binds layout water_mark_setting_img_params, a ConstraintLayout form with a save Button and four
 * sets of views named for alpha, horizontal, vertical and size. Each set has a ConstraintLayout, a
 * SeekBar, a label TextView and a value TextView. bind looks up 17 ids in field order and stops at
 * the first one missing. It takes cvWaterImgParams from the root instead of by id. The private
 * constructor then stores the root plus 18 views. WaterMarkSettingActivityBinding reaches this
 * class through its included section loWaterMarkImgParams.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class WaterMarkSettingImgParamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  /**
   * cvAlpha, cvHorizontal, cvSize and cvVertical are found by id among all descendants of the
   * root, so they need not be its direct children.
   */
  @NonNull
  public final ConstraintLayout cvAlpha;

  @NonNull
  public final ConstraintLayout cvHorizontal;

  @NonNull
  public final ConstraintLayout cvSize;

  @NonNull
  public final ConstraintLayout cvVertical;

  /**
   * Same object as the private rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout cvWaterImgParams;

  @NonNull
  public final SeekBar sbAlpha;

  @NonNull
  public final SeekBar sbHorizontal;

  @NonNull
  public final SeekBar sbSize;

  @NonNull
  public final SeekBar sbVertical;

  @NonNull
  public final TextView tvAlpha;

  @NonNull
  public final TextView tvAlphaValue;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvHorizontalValue;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeValue;

  @NonNull
  public final TextView tvVertical;

  @NonNull
  public final TextView tvVerticalValue;

  /**
   * Several parameters share a type. Swapping two SeekBar or TextView arguments would still
   * compile but bind the wrong views, so the argument order must match the field order.
   */
  private WaterMarkSettingImgParamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSave, @NonNull ConstraintLayout cvAlpha,
      @NonNull ConstraintLayout cvHorizontal, @NonNull ConstraintLayout cvSize,
      @NonNull ConstraintLayout cvVertical, @NonNull ConstraintLayout cvWaterImgParams,
      @NonNull SeekBar sbAlpha, @NonNull SeekBar sbHorizontal, @NonNull SeekBar sbSize,
      @NonNull SeekBar sbVertical, @NonNull TextView tvAlpha, @NonNull TextView tvAlphaValue,
      @NonNull TextView tvHorizontal, @NonNull TextView tvHorizontalValue, @NonNull TextView tvSize,
      @NonNull TextView tvSizeValue, @NonNull TextView tvVertical,
      @NonNull TextView tvVerticalValue) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cvAlpha = cvAlpha;
    this.cvHorizontal = cvHorizontal;
    this.cvSize = cvSize;
    this.cvVertical = cvVertical;
    this.cvWaterImgParams = cvWaterImgParams;
    this.sbAlpha = sbAlpha;
    this.sbHorizontal = sbHorizontal;
    this.sbSize = sbSize;
    this.sbVertical = sbVertical;
    this.tvAlpha = tvAlpha;
    this.tvAlphaValue = tvAlphaValue;
    this.tvHorizontal = tvHorizontal;
    this.tvHorizontalValue = tvHorizontalValue;
    this.tvSize = tvSize;
    this.tvSizeValue = tvSizeValue;
    this.tvVertical = tvVertical;
    this.tvVerticalValue = tvVerticalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkSettingImgParamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkSettingImgParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.water_mark_setting_img_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkSettingImgParamsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // id always holds the last id tried, which is what the error message reports.
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cvAlpha;
      ConstraintLayout cvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (cvAlpha == null) {
        break missingId;
      }

      id = R.id.cvHorizontal;
      ConstraintLayout cvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (cvHorizontal == null) {
        break missingId;
      }

      id = R.id.cvSize;
      ConstraintLayout cvSize = ViewBindings.findChildViewById(rootView, id);
      if (cvSize == null) {
        break missingId;
      }

      id = R.id.cvVertical;
      ConstraintLayout cvVertical = ViewBindings.findChildViewById(rootView, id);
      if (cvVertical == null) {
        break missingId;
      }

      // This cast sits between lookups and has no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after cvVertical is found but before
      // sbAlpha is searched.
      ConstraintLayout cvWaterImgParams = (ConstraintLayout) rootView;

      id = R.id.sbAlpha;
      SeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbAlpha == null) {
        break missingId;
      }

      id = R.id.sbHorizontal;
      SeekBar sbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (sbHorizontal == null) {
        break missingId;
      }

      // Each result is cast to the declared type on assignment, so a view of another class under
      // one of these ids throws ClassCastException instead of the missing-view error.
      id = R.id.sbSize;
      SeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
      if (sbSize == null) {
        break missingId;
      }

      id = R.id.sbVertical;
      SeekBar sbVertical = ViewBindings.findChildViewById(rootView, id);
      if (sbVertical == null) {
        break missingId;
      }

      id = R.id.tvAlpha;
      TextView tvAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvAlpha == null) {
        break missingId;
      }

      id = R.id.tvAlphaValue;
      TextView tvAlphaValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlphaValue == null) {
        break missingId;
      }

      id = R.id.tvHorizontal;
      TextView tvHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontal == null) {
        break missingId;
      }

      id = R.id.tvHorizontalValue;
      TextView tvHorizontalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalValue == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSizeValue;
      TextView tvSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeValue == null) {
        break missingId;
      }

      id = R.id.tvVertical;
      TextView tvVertical = ViewBindings.findChildViewById(rootView, id);
      if (tvVertical == null) {
        break missingId;
      }

      // For example, if only tvVerticalValue is absent, all 16 earlier lookups succeed, the break
      // leaves id at R.id.tvVerticalValue, and the exception names that resource.
      id = R.id.tvVerticalValue;
      TextView tvVerticalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalValue == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded, so every argument is non-null.
      return new WaterMarkSettingImgParamsBinding((ConstraintLayout) rootView, btSave, cvAlpha,
          cvHorizontal, cvSize, cvVertical, cvWaterImgParams, sbAlpha, sbHorizontal, sbSize,
          sbVertical, tvAlpha, tvAlphaValue, tvHorizontal, tvHorizontalValue, tvSize, tvSizeValue,
          tvVertical, tvVerticalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
