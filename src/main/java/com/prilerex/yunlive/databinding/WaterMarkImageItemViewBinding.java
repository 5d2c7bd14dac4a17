/*
 * Holds the views of layout water_mark_image_item_view: a ConstraintLayout root, an
 * ImageFilterView ivWaterMarkContent and an ImageView ivWaterMarkDelete. inflate creates the view
 * tree and hands it to bind. bind resolves both children by id, content first, and fails with
 * NullPointerException on the first one it cannot find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * The constructor is private, so instances come only from bind, and every field is a non-null view
 * from one inflated tree.
 */
public final class WaterMarkImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivWaterMarkContent;

  @NonNull
  public final ImageView ivWaterMarkDelete;

  private WaterMarkImageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivWaterMarkContent, @NonNull ImageView ivWaterMarkDelete) {
    this.rootView = rootView;
    this.ivWaterMarkContent = ivWaterMarkContent;
    this.ivWaterMarkDelete = ivWaterMarkDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the add below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.water_mark_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkImageItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // If both children are missing, only ivWaterMarkContent is reported, because it is checked
      // first.
      id = R.id.ivWaterMarkContent;
      ImageFilterView ivWaterMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMarkContent == null) {
        break missingId;
      }

      id = R.id.ivWaterMarkDelete;
      ImageView ivWaterMarkDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMarkDelete == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new WaterMarkImageItemViewBinding((ConstraintLayout) rootView, ivWaterMarkContent,
          ivWaterMarkDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
