/*
 * Wraps the views of the ai_edit_activity layout so callers reach each one through a typed final
 * field instead of repeated lookups. Callers get an instance from either inflate overload, which
 * inflates the layout and hands the root to bind, or from bind directly with a view that is
 * already inflated. bind looks every id up in a fixed order and wraps each included sub-layout in
 * its own binding type. It builds the object only once all lookups succeed, so no field is ever
 * null, and a missing view ends the lookups with a NullPointerException naming that id.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

/**
 * Holds no state beyond the references fixed at construction, and every field points into the one
 * view tree that getRoot returns.
 */
public final class AiEditActivityBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which is what the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AiEditBaseAdjustLayoutBinding baseAdjustLayout;

  @NonNull
  public final AiEditBodyLayoutBinding bodyLayout;

  @NonNull
  public final ConstraintLayout clBasePanel;

  @NonNull
  public final AiEditColorLayoutBinding colorLayout;

  @NonNull
  public final AiEditDressLayoutBinding dressLayout;

  @NonNull
  public final AiEditFaceLayoutBinding faceLayout;

  @NonNull
  public final AiEditFilterLayoutBinding filterLayout;

  @NonNull
  public final AiEditHslLayoutBinding hslLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivCompare;

  @NonNull
  public final PhotoView ivContent;

  @NonNull
  public final AiEditRecommendPresetLayoutBinding myPreset;

  @NonNull
  public final AiEditColorLayoutBinding qualityLayout;

  @NonNull
  public final AiEditRecommendPresetLayoutBinding recommendPreset;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AiEditSkinLayoutBinding skinLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppTextView tvAction;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null.
   */
  private AiEditActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AiEditBaseAdjustLayoutBinding baseAdjustLayout,
      @NonNull AiEditBodyLayoutBinding bodyLayout, @NonNull ConstraintLayout clBasePanel,
      @NonNull AiEditColorLayoutBinding colorLayout, @NonNull AiEditDressLayoutBinding dressLayout,
      @NonNull AiEditFaceLayoutBinding faceLayout, @NonNull AiEditFilterLayoutBinding filterLayout,
      @NonNull AiEditHslLayoutBinding hslLayout, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivCompare, @NonNull PhotoView ivContent,
      @NonNull AiEditRecommendPresetLayoutBinding myPreset,
      @NonNull AiEditColorLayoutBinding qualityLayout,
      @NonNull AiEditRecommendPresetLayoutBinding recommendPreset, @NonNull RecyclerView rvList,
      @NonNull AiEditSkinLayoutBinding skinLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull AppTextView tvAction, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.baseAdjustLayout = baseAdjustLayout;
    this.bodyLayout = bodyLayout;
    this.clBasePanel = clBasePanel;
    this.colorLayout = colorLayout;
    this.dressLayout = dressLayout;
    this.faceLayout = faceLayout;
    this.filterLayout = filterLayout;
    this.hslLayout = hslLayout;
    this.ivBack = ivBack;
    this.ivCompare = ivCompare;
    this.ivContent = ivContent;
    this.myPreset = myPreset;
    this.qualityLayout = qualityLayout;
    this.recommendPreset = recommendPreset;
    this.rvList = rvList;
    this.skinLayout = skinLayout;
    this.titleLayout = titleLayout;
    this.tvAction = tvAction;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the call returns the layout
    // root rather than the parent, while a non-null parent still gives the root matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.ai_edit_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditActivityBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view when a lookup fails.
    int id;
    // Each step sets id before its lookup and breaks out of this block on the first null, so later
    // ids are never searched. For example, if tvRight is absent, the lookups through tvAction have
    // already succeeded and the exception names tvRight.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches only the children of rootView and their descendants, not
      // rootView itself, and returns null rather than throwing when the id is absent.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.baseAdjustLayout;
      View baseAdjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseAdjustLayout == null) {
        break missingId;
      }
      // The included view is bound straight away, so its own bind can throw for a missing inner
      // view before the outer lookups continue.
      AiEditBaseAdjustLayoutBinding binding_baseAdjustLayout = AiEditBaseAdjustLayoutBinding.bind(baseAdjustLayout);

      id = R.id.bodyLayout;
      View bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      AiEditBodyLayoutBinding binding_bodyLayout = AiEditBodyLayoutBinding.bind(bodyLayout);

      id = R.id.clBasePanel;
      // clBasePanel and titleLayout are plain ConstraintLayouts rather than included layouts, so
      // they are used as found, with no inner binding.
      ConstraintLayout clBasePanel = ViewBindings.findChildViewById(rootView, id);
      if (clBasePanel == null) {
        break missingId;
      }

      id = R.id.colorLayout;
      View colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }
      AiEditColorLayoutBinding binding_colorLayout = AiEditColorLayoutBinding.bind(colorLayout);

      id = R.id.dressLayout;
      View dressLayout = ViewBindings.findChildViewById(rootView, id);
      if (dressLayout == null) {
        break missingId;
      }
      AiEditDressLayoutBinding binding_dressLayout = AiEditDressLayoutBinding.bind(dressLayout);

      id = R.id.faceLayout;
      View faceLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceLayout == null) {
        break missingId;
      }
      AiEditFaceLayoutBinding binding_faceLayout = AiEditFaceLayoutBinding.bind(faceLayout);

      id = R.id.filterLayout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      AiEditFilterLayoutBinding binding_filterLayout = AiEditFilterLayoutBinding.bind(filterLayout);

      id = R.id.hslLayout;
      View hslLayout = ViewBindings.findChildViewById(rootView, id);
      if (hslLayout == null) {
        break missingId;
      }
      AiEditHslLayoutBinding binding_hslLayout = AiEditHslLayoutBinding.bind(hslLayout);

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompare;
      RoundImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivContent;
      PhotoView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.myPreset;
      View myPreset = ViewBindings.findChildViewById(rootView, id);
      if (myPreset == null) {
        break missingId;
      }
      AiEditRecommendPresetLayoutBinding binding_myPreset = AiEditRecommendPresetLayoutBinding.bind(myPreset);

      id = R.id.qualityLayout;
      View qualityLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityLayout == null) {
        break missingId;
      }
      AiEditColorLayoutBinding binding_qualityLayout = AiEditColorLayoutBinding.bind(qualityLayout);

      id = R.id.recommendPreset;
      View recommendPreset = ViewBindings.findChildViewById(rootView, id);
      if (recommendPreset == null) {
        break missingId;
      }
      AiEditRecommendPresetLayoutBinding binding_recommendPreset = AiEditRecommendPresetLayoutBinding.bind(recommendPreset);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.skinLayout;
      View skinLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinLayout == null) {
        break missingId;
      }
      AiEditSkinLayoutBinding binding_skinLayout = AiEditSkinLayoutBinding.bind(skinLayout);

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new AiEditActivityBinding((ConstraintLayout) rootView, barrier, binding_baseAdjustLayout,
          binding_bodyLayout, clBasePanel, binding_colorLayout, binding_dressLayout,
          binding_faceLayout, binding_filterLayout, binding_hslLayout, ivBack, ivCompare, ivContent,
          binding_myPreset, binding_qualityLayout, binding_recommendPreset, rvList,
          binding_skinLayout, titleLayout, tvAction, tvRight, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like ":id/tvRight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
