/*
 * Inflates or wraps the photo_transfer_mode_dialog layout and binds its nine required children.
 * These are three ConstraintLayout rows, three ImageView check marks, a RecyclerView and cancel
 * and confirm text views. Both inflate overloads end in bind, which looks up every child in a
 * fixed order under a LinearLayout root. It either returns a holder with all nine final references
 * or throws on the first child it cannot find. The holder keeps no other state, so code using it
 * must manage selection and list contents itself.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.photo_transfer_mode_dialog.
 */
public final class PhotoTransferModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPhoneStorage;

  @NonNull
  public final ConstraintLayout clUsb;

  @NonNull
  public final ConstraintLayout clWifi;

  @NonNull
  public final ImageView ivCheckStorage;

  @NonNull
  public final ImageView ivCheckUsb;

  @NonNull
  public final ImageView ivCheckWifi;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PhotoTransferModeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPhoneStorage, @NonNull ConstraintLayout clUsb,
      @NonNull ConstraintLayout clWifi, @NonNull ImageView ivCheckStorage,
      @NonNull ImageView ivCheckUsb, @NonNull ImageView ivCheckWifi,
      @NonNull RecyclerView rvCategory, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.clPhoneStorage = clPhoneStorage;
    this.clUsb = clUsb;
    this.clWifi = clWifi;
    this.ivCheckStorage = ivCheckStorage;
    this.ivCheckUsb = ivCheckUsb;
    this.ivCheckWifi = ivCheckWifi;
    this.rvCategory = rvCategory;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTransferModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; the inflater is told not to attach. When
    // attachToParent is true, the view is added here instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_transfer_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTransferModeDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup leave with a single break. The id variable keeps
    // the id of the view that failed.
    missingId: {
      // The order is clPhoneStorage, clUsb, clWifi, ivCheckStorage, ivCheckUsb, ivCheckWifi,
      // rvCategory, tvCancel, tvConfirm. For example, if ivCheckUsb is missing, the first four
      // lookups succeed, the break happens with id equal to R.id.ivCheckUsb, and the last four
      // views are never searched.
      id = R.id.clPhoneStorage;
      ConstraintLayout clPhoneStorage = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneStorage == null) {
        break missingId;
      }

      id = R.id.clUsb;
      ConstraintLayout clUsb = ViewBindings.findChildViewById(rootView, id);
      if (clUsb == null) {
        break missingId;
      }

      id = R.id.clWifi;
      ConstraintLayout clWifi = ViewBindings.findChildViewById(rootView, id);
      if (clWifi == null) {
        break missingId;
      }

      id = R.id.ivCheckStorage;
      ImageView ivCheckStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStorage == null) {
        break missingId;
      }

      id = R.id.ivCheckUsb;
      ImageView ivCheckUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUsb == null) {
        break missingId;
      }

      id = R.id.ivCheckWifi;
      ImageView ivCheckWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckWifi == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null views. The root must be a
      // LinearLayout or the cast throws ClassCastException.
      return new PhotoTransferModeDialogBinding((LinearLayout) rootView, clPhoneStorage, clUsb,
          clWifi, ivCheckStorage, ivCheckUsb, ivCheckWifi, rvCategory, tvCancel, tvConfirm);
    }
    // Runs only after a break. It reports the single missing view by resource name, so a layout
    // missing several views shows only the earliest one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
