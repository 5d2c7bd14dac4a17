/*
 * Inflates R.layout.ai_edit_recommend_preset_item_view and keeps its FrameLayout root plus seven
 * child views as fields, so callers reach them without repeated lookups. inflate hands the new
 * root to bind, which looks the children up in a fixed order and fails on the first one not found.
 * flNoData and llData use the rounded layouts of com.flyco.roundview, so the layout file must
 * declare those exact classes.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.ai_edit_recommend_preset_item_view.
 */
public final class AiEditRecommendPresetItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root through the ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flNoData;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final RoundLinearLayout llData;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvContent;

  private AiEditRecommendPresetItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull RoundFrameLayout flNoData, @NonNull FrameLayout flSelected,
      @NonNull ImageView ivContent, @NonNull ImageView ivDone, @NonNull RoundLinearLayout llData,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flNoData = flNoData;
    this.flSelected = flSelected;
    this.ivContent = ivContent;
    this.ivDone = ivDone;
    this.llData = llData;
    this.pbLoading = pbLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditRecommendPresetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditRecommendPresetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the binding is complete before the root joins the parent;
    // when attachToParent is true, addView then adds it.
    View root = inflater.inflate(R.layout.ai_edit_recommend_preset_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditRecommendPresetItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id into id before searching, so a break reports the view that failed.
    // For example, with ivDone missing, flNoData and flSelected are found, id holds R.id.ivDone,
    // and the message names ivDone's resource entry.
    missingId: {
      id = R.id.flNoData;
      // findChildViewById searches below the root and returns null when nothing matches. Its
      // generic result is cast to the declared type on assignment, so a differently typed view
      // with this id throws ClassCastException.
      RoundFrameLayout flNoData = ViewBindings.findChildViewById(rootView, id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.llData;
      RoundLinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AiEditRecommendPresetItemViewBinding((FrameLayout) rootView, flNoData, flSelected,
          ivContent, ivDone, llData, pbLoading, tvContent);
    }
    // Reached only by a break; getResourceName gives the id in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
