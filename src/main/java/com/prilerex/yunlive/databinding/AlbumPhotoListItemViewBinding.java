/*
 * Holds direct references to the six child views of the album_photo_list_item_view layout, plus
 * its ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * finds every required child before calling the private constructor, so a binding never exists
 * with a null field. A missing child instead raises a NullPointerException naming that id.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class AlbumPhotoListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivContent;

  @NonNull
  public final RoundImageView ivExpand;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final AppTextView tvAIEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppTextView tvOpen;

  /**
   * Private, so every instance passes the presence checks in bind first.
   */
  private AlbumPhotoListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContent, @NonNull RoundImageView ivExpand,
      @NonNull ImageView ivSelect, @NonNull AppTextView tvAIEdit, @NonNull TextView tvName,
      @NonNull AppTextView tvOpen) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivExpand = ivExpand;
    this.ivSelect = ivSelect;
    this.tvAIEdit = tvAIEdit;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static AlbumPhotoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPhotoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the next step; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.album_photo_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPhotoListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id holds the failing one: if ivContent
      // and ivExpand are found but ivSelect is not, the message names ivSelect and the later views
      // are never checked.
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

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvAIEdit;
      AppTextView tvAIEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAIEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AlbumPhotoListItemViewBinding((ConstraintLayout) rootView, ivContent, ivExpand,
          ivSelect, tvAIEdit, tvName, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
