/*
 * Gives typed access to the views of the album_list_grid_item_view layout: an image, a name, a
 * description, and four labels for count, type and the two invite markers. inflate inflates the
 * layout and hands its root to bind. bind finds the seven children by id and returns one immutable
 * instance that holds them together with the ConstraintLayout root. Because bind throws at the
 * first view it cannot find, a returned instance never holds a null field. A view that was already
 * inflated can be bound by calling bind directly.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumListGridItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ImageFilterView is a constraintlayout ImageView subclass, so ImageView calls work on it.
   */
  @NonNull
  public final ImageFilterView ivContent;

  @NonNull
  public final AppTextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppTextView tvInviteCam;

  @NonNull
  public final AppTextView tvInviteEditor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppTextView tvType;

  private AlbumListGridItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContent, @NonNull AppTextView tvCount, @NonNull TextView tvDesc,
      @NonNull AppTextView tvInviteCam, @NonNull AppTextView tvInviteEditor,
      @NonNull TextView tvName, @NonNull AppTextView tvType) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvInviteCam = tvInviteCam;
    this.tvInviteEditor = tvInviteEditor;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListGridItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no parent to produce layout params, so
    // the caller must supply params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListGridItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it supplies layout params for the root even though attach is false;
    // the actual attaching is left to addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.album_list_grid_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListGridItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a break leaves the block it names the first
    // missing view; lookups follow field order, ivContent first and tvType last.
    missingId: {
      id = R.id.ivContent;
      ImageFilterView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteCam;
      AppTextView tvInviteCam = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCam == null) {
        break missingId;
      }

      id = R.id.tvInviteEditor;
      AppTextView tvInviteEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEditor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The views are passed in field order; the cast fails with ClassCastException if rootView is
      // not a ConstraintLayout.
      return new AlbumListGridItemViewBinding((ConstraintLayout) rootView, ivContent, tvCount,
          tvDesc, tvInviteCam, tvInviteEditor, tvName, tvType);
    }
    // Example: if tvInviteCam is missing, ivContent, tvCount and tvDesc are found, id is
    // R.id.tvInviteCam, and the exception names it in package:id/tvInviteCam form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
