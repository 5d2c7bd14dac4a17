/*
 * Gives typed access to the three menu entries of the album_more_menu_dialog layout: help center,
 * pack download and share, each an AppTextView under a FrameLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the three views by id, and the
 * resulting instance holds them all. If any view is missing, bind throws, so no instance is
 * created.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumMoreMenuDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView tvHelpCenter;

  @NonNull
  public final AppTextView tvPackDownload;

  @NonNull
  public final AppTextView tvShare;

  private AlbumMoreMenuDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView tvHelpCenter, @NonNull AppTextView tvPackDownload,
      @NonNull AppTextView tvShare) {
    this.rootView = rootView;
    this.tvHelpCenter = tvHelpCenter;
    this.tvPackDownload = tvPackDownload;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMoreMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards by addView when asked; parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.album_more_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMoreMenuDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go tvHelpCenter, tvPackDownload, tvShare; id is set first each time, so a break
    // leaves it on the first view that is absent.
    missingId: {
      id = R.id.tvHelpCenter;
      AppTextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tvPackDownload;
      AppTextView tvPackDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvPackDownload == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new AlbumMoreMenuDialogBinding((FrameLayout) rootView, tvHelpCenter, tvPackDownload,
          tvShare);
    }
    // Example: if tvPackDownload is missing, tvHelpCenter is found, id stops at
    // R.id.tvPackDownload, and the message ends in package:id/tvPackDownload form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
