/*
 * Inflates R.layout.ai_edit_recommend_preset_layout and holds its ConstraintLayout root, the
 * icClose and icDone images, and the rvList and rvTab RecyclerViews as fields. Both inflate
 * overloads end in bind, which finds the four children in order and either returns the binding or
 * throws on the first missing one.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.ai_edit_recommend_preset_layout.
 */
public final class AiEditRecommendPresetLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView icDone;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  private AiEditRecommendPresetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icClose, @NonNull ImageView icDone, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTab) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.icDone = icDone;
    this.rvList = rvList;
    this.rvTab = rvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditRecommendPresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditRecommendPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root from the parent's layout
    // parameters without adding it; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.ai_edit_recommend_preset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditRecommendPresetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable tracks the lookup in progress. If rvList is missing, icClose and icDone
    // pass, id is R.id.rvList at the break, and the exception names rvList.
    missingId: {
      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.icDone;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException.
      return new AiEditRecommendPresetLayoutBinding((ConstraintLayout) rootView, icClose, icDone,
          rvList, rvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
