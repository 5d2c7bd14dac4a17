/*
 * Binds a photo preview item layout to typed fields under a ConstraintLayout root. The fields are
 * two PhotoView instances, a ProgressBar, a Group, round frame and linear containers, six text
 * views and a plain shadow View. bind() looks up all thirteen children by id in a fixed order and
 * builds the binding only when each one is present; the first missing id is reported in a
 * NullPointerException. inflate() supplies bind() with a freshly inflated tree, optionally added
 * to a parent.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.flyco.roundview.RoundLinearLayout;
import com.luck.picture.lib.photoview.PhotoView;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class PhotoPreviewItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout flOpen;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility to the views it references; it
   * is still looked up and required like any other child.
   */
  @NonNull
  public final Group layerAfter;

  @NonNull
  public final RoundLinearLayout llPhotoEdit;

  /**
   * photoview and photoviewEdit share a type but are bound from separate ids, so swapping those
   * ids in the layout would swap the fields here without any error.
   */
  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final PhotoView photoviewEdit;

  /**
   * Only referenced here; nothing in this class shows, hides or updates it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppTextView tvAfterEdit;

  @NonNull
  public final AppTextView tvBeforeEdit;

  @NonNull
  public final AppTextView tvOpen;

  @NonNull
  public final TextView tvPhotoState;

  @NonNull
  public final AppTextView tvSelect;

  @NonNull
  public final AppTextView tvUpload;

  /**
   * Declared as a plain View, so any view with this id satisfies the lookup and its assignment
   * cannot fail on type.
   */
  @NonNull
  public final View viewShadow;

  private PhotoPreviewItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout flOpen, @NonNull Group layerAfter,
      @NonNull RoundLinearLayout llPhotoEdit, @NonNull PhotoView photoview,
      @NonNull PhotoView photoviewEdit, @NonNull ProgressBar progress,
      @NonNull AppTextView tvAfterEdit, @NonNull AppTextView tvBeforeEdit,
      @NonNull AppTextView tvOpen, @NonNull TextView tvPhotoState, @NonNull AppTextView tvSelect,
      @NonNull AppTextView tvUpload, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flOpen = flOpen;
    this.layerAfter = layerAfter;
    this.llPhotoEdit = llPhotoEdit;
    this.photoview = photoview;
    this.photoviewEdit = photoviewEdit;
    this.progress = progress;
    this.tvAfterEdit = tvAfterEdit;
    this.tvBeforeEdit = tvBeforeEdit;
    this.tvOpen = tvOpen;
    this.tvPhotoState = tvPhotoState;
    this.tvSelect = tvSelect;
    this.tvUpload = tvUpload;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPreviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent; the item root then has no parent-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPreviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate() return the item root itself, which bind() needs, while parent
    // still supplies layout params. attachToParent true requires a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.photo_preview_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPreviewItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that the shared error path below reports the id
      // that failed.
      id = R.id.flOpen;
      RoundFrameLayout flOpen = ViewBindings.findChildViewById(rootView, id);
      if (flOpen == null) {
        break missingId;
      }

      id = R.id.layerAfter;
      // If a view with this id exists but is not a Group, the assignment throws ClassCastException
      // rather than the missing-view error.
      Group layerAfter = ViewBindings.findChildViewById(rootView, id);
      if (layerAfter == null) {
        break missingId;
      }

      id = R.id.llPhotoEdit;
      RoundLinearLayout llPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoEdit == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.photoviewEdit;
      PhotoView photoviewEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoviewEdit == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvAfterEdit;
      AppTextView tvAfterEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterEdit == null) {
        break missingId;
      }

      id = R.id.tvBeforeEdit;
      AppTextView tvBeforeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeEdit == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvPhotoState;
      TextView tvPhotoState = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoState == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      AppTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new PhotoPreviewItemViewBinding((ConstraintLayout) rootView, flOpen, layerAfter,
          llPhotoEdit, photoview, photoviewEdit, progress, tvAfterEdit, tvBeforeEdit, tvOpen,
          tvPhotoState, tvSelect, tvUpload, viewShadow);
    }
    // For example, if photoview is found but photoviewEdit is not, id holds R.id.photoviewEdit
    // here; progress and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
