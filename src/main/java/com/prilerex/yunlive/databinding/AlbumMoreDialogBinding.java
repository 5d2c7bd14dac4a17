/*
 * Gives typed access to the four actions of the album_more_dialog layout: clear photo cache, clear
 * upload cache, finish and share, each an AppTextView under a FrameLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds the four views by id and
 * stores them in one immutable instance. A returned binding always holds all four, because bind
 * throws at the first one it cannot find.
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

public final class AlbumMoreDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView tvClearPhotoCache;

  @NonNull
  public final AppTextView tvClearUploadCache;

  @NonNull
  public final AppTextView tvFinish;

  @NonNull
  public final AppTextView tvShare;

  private AlbumMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView tvClearPhotoCache, @NonNull AppTextView tvClearUploadCache,
      @NonNull AppTextView tvFinish, @NonNull AppTextView tvShare) {
    this.rootView = rootView;
    this.tvClearPhotoCache = tvClearPhotoCache;
    this.tvClearUploadCache = tvClearUploadCache;
    this.tvFinish = tvFinish;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, then attaches through addView; a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.album_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumMoreDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found; the lookups run in field order.
    missingId: {
      id = R.id.tvClearPhotoCache;
      AppTextView tvClearPhotoCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearPhotoCache == null) {
        break missingId;
      }

      id = R.id.tvClearUploadCache;
      AppTextView tvClearUploadCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearUploadCache == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      AppTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a FrameLayout.
      return new AlbumMoreDialogBinding((FrameLayout) rootView, tvClearPhotoCache,
          tvClearUploadCache, tvFinish, tvShare);
    }
    // Example: if tvFinish is absent, both clear-cache views are found, id is R.id.tvFinish, and
    // the message ends with its name in package:id/tvFinish form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
