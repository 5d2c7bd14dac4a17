/*
 * Holds the local_photo_preview_item_view layout's root ConstraintLayout together with its
 * PhotoView and AppTextView children. Inflation goes through inflate to bind, which resolves
 * photoview first and tvUpload second by id. It throws a NullPointerException with the resource
 * name of whichever is missing first. The fields are final, so one instance stays tied to one
 * inflated tree.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class LocalPhotoPreviewItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final AppTextView tvUpload;

  private LocalPhotoPreviewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView photoview, @NonNull AppTextView tvUpload) {
    this.rootView = rootView;
    this.photoview = photoview;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPhotoPreviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is not
    // attached; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPhotoPreviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_photo_preview_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPhotoPreviewItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photoview;
      // The lookup searches the subtrees of rootView's children, so rootView itself never matches.
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException.
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      AppTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      return new LocalPhotoPreviewItemViewBinding((ConstraintLayout) rootView, photoview, tvUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
