/*
 * Binds the photo_transfer_camera_item_view layout, exposing a RoundImageView from the app's
 * ui.widget.round package and a TextView under a LinearLayout root. Both inflate overloads end in
 * bind, which requires both views. It throws a NullPointerException naming the first id it cannot
 * resolve.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

/**
 * View binding for R.layout.photo_transfer_camera_item_view.
 */
public final class PhotoTransferCameraItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private PhotoTransferCameraItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTransferCameraItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferCameraItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params but left detached. The addView below attaches
    // it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.photo_transfer_camera_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTransferCameraItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ivContent is checked before tvContent. If both are missing, only ivContent is named, and
    // tvContent is never searched.
    missingId: {
      id = R.id.ivContent;
      // The view under this id must be a RoundImageView or a subclass. Otherwise the assignment
      // throws a ClassCastException instead of reaching the missing-id path.
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new PhotoTransferCameraItemViewBinding((LinearLayout) rootView, ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
