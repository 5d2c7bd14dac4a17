/*
 * Gives typed access to the rvMode and rvSize lists and the cancel and confirm TextView children
 * of transfer_upload_option_dialog. The inflate overloads build the tree and delegate to bind.
 * bind checks each of the four children in turn and builds the binding only when none is missing.
 * The first missing one produces a NullPointerException with its resource name.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.transfer_upload_option_dialog.
 */
public final class TransferUploadOptionDialogBinding implements ViewBinding {
  /**
   * LinearLayout, matching the cast bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMode;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private TransferUploadOptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMode, @NonNull RecyclerView rvSize, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.rvMode = rvMode;
    this.rvSize = rvSize;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferUploadOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static TransferUploadOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching here means the layout root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.transfer_upload_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferUploadOptionDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is written before each check, the first missing child is the one reported. If
    // tvCancel is absent, both lists pass and the message names tvCancel, and tvConfirm is never
    // searched.
    missingId: {
      id = R.id.rvMode;
      RecyclerView rvMode = ViewBindings.findChildViewById(rootView, id);
      if (rvMode == null) {
        break missingId;
      }

      id = R.id.rvSize;
      RecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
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

      // Throws ClassCastException when the root is not a LinearLayout, even with all children
      // present.
      return new TransferUploadOptionDialogBinding((LinearLayout) rootView, rvMode, rvSize,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
