/*
 * Wraps the layout water_mark_image_item_add_view, whose root is a ConstraintLayout, in a holder
 * that exposes its one ImageView, ivWaterMarkAdd. Both inflate overloads end in bind. bind looks
 * the child up by id and builds the holder, or throws NullPointerException naming the id when the
 * child is absent.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class WaterMarkImageItemAddViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaterMarkAdd;

  private WaterMarkImageItemAddViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaterMarkAdd) {
    this.rootView = rootView;
    this.ivWaterMarkAdd = ivWaterMarkAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkImageItemAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkImageItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while the add happens below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.water_mark_image_item_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkImageItemAddViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivWaterMarkAdd;
      ImageView ivWaterMarkAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMarkAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new WaterMarkImageItemAddViewBinding((ConstraintLayout) rootView, ivWaterMarkAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
