/*
 * Wraps the local_photo_item_iew layout in an immutable holder of its root ConstraintLayout and
 * three child views. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child by id in the order ivCheck, ivContent, ivExpand, and constructs the holder
 * only when all three are found. When a lookup fails, bind throws a NullPointerException naming
 * the first missing id instead of returning a partly filled object.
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
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class LocalPhotoItemIewBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageFilterView ivContent;

  @NonNull
  public final RoundImageView ivExpand;

  private LocalPhotoItemIewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageFilterView ivContent, @NonNull RoundImageView ivExpand) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivContent = ivContent;
    this.ivExpand = ivExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPhotoItemIewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPhotoItemIewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so inflate returns the layout's own root, not parent,
    // which is what bind must receive; parent still lets the root's XML layout params be resolved
    // against it.
    View root = inflater.inflate(R.layout.local_photo_item_iew, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPhotoItemIewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageFilterView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      RoundImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      return new LocalPhotoItemIewBinding((ConstraintLayout) rootView, ivCheck, ivContent,
          ivExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
