/*
 * Inflates or wraps the transfer_photo_list_item_view layout and binds an image, an AppTextView
 * action and four text views for name, size, status and width. It is shaped for list rows: inflate
 * creates the row and bind resolves all six children once. The row holder then exposes them as
 * final fields without further lookups. Any missing child stops binding with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

/**
 * View binding for R.layout.transfer_photo_list_item_view.
 */
public final class TransferPhotoListItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  /**
   * Unlike the other text fields, this one is typed AppTextView. The lookup result in bind is
   * therefore cast to that class, and a view of another type with this id throws
   * ClassCastException.
   */
  @NonNull
  public final AppTextView tvAction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWidth;

  private TransferPhotoListItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContent, @NonNull AppTextView tvAction, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvStatus, @NonNull TextView tvWidth) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvAction = tvAction;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvStatus = tvStatus;
    this.tvWidth = tvWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferPhotoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferPhotoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a list the parent is usually passed with attachToParent false, so the row gets the
    // parent's layout params but is not added here. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.transfer_photo_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferPhotoListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is ivContent, tvAction, tvName, tvSize, tvStatus, tvWidth. If tvSize is
    // missing, id equals R.id.tvSize at the break, and tvStatus and tvWidth are not searched.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new TransferPhotoListItemViewBinding((LinearLayout) rootView, ivContent, tvAction,
          tvName, tvSize, tvStatus, tvWidth);
    }
    // The stored id is turned into its resource name so the message identifies the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
