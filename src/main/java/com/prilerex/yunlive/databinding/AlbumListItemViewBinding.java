/*
 * Gives typed access to the views of the album_list_item_view layout. It holds the same children
 * as AlbumListGridItemViewBinding plus tvAlbumStatus: eight views in all under a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind, which looks up each
 * child by id and builds one immutable instance. bind throws at the first missing view, so a
 * returned instance always has all eight fields set. Code that handles both item layouts must not
 * expect tvAlbumStatus on the grid binding.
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

public final class AlbumListItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivContent;

  /**
   * Present only in this layout, not in the grid item binding.
   */
  @NonNull
  public final AppTextView tvAlbumStatus;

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

  private AlbumListItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivContent, @NonNull AppTextView tvAlbumStatus,
      @NonNull AppTextView tvCount, @NonNull TextView tvDesc, @NonNull AppTextView tvInviteCam,
      @NonNull AppTextView tvInviteEditor, @NonNull TextView tvName, @NonNull AppTextView tvType) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvAlbumStatus = tvAlbumStatus;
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
  public static AlbumListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a parent here and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; when attachToParent is true, the addView below attaches the
    // root instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.album_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view's id, so on a break id names the first child that
    // is absent; the search order is ivContent, tvAlbumStatus, tvCount, tvDesc, tvInviteCam,
    // tvInviteEditor, tvName, tvType.
    missingId: {
      id = R.id.ivContent;
      ImageFilterView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvAlbumStatus;
      AppTextView tvAlbumStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumStatus == null) {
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

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new AlbumListItemViewBinding((ConstraintLayout) rootView, ivContent, tvAlbumStatus,
          tvCount, tvDesc, tvInviteCam, tvInviteEditor, tvName, tvType);
    }
    // Example: if only tvName is missing, six lookups succeed, id holds R.id.tvName, and the
    // message ends in package:id/tvName form; if several views are missing, only the first one in
    // search order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
