/*
 * Gives typed access to the album_update_category_dialog layout: one EditText, one ImageView and
 * two TextViews under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves the four ids in turn and produces a binding only when each one is present,
 * throwing otherwise.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.album_update_category_dialog.
 */
public final class AlbumUpdateCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tVConfirm;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so every instance comes from bind with all four views found.
   */
  private AlbumUpdateCategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull TextView tVConfirm,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tVConfirm = tVConfirm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumUpdateCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which keeps parent's layout params while returning
   * the layout root. Attachment happens afterwards through addView, which needs parent to be
   * non-null.
   */
  @NonNull
  public static AlbumUpdateCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_update_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumUpdateCategoryDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set ahead of each search, so after a break it names the first missing view. With
    // etContent and ivClose found but tVConfirm absent, the message names tVConfirm and tvCancel
    // is not checked.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tVConfirm;
      TextView tVConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tVConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AlbumUpdateCategoryDialogBinding((LinearLayout) rootView, etContent, ivClose,
          tVConfirm, tvCancel);
    }
    // getResourceName gives the package:id/name form, which the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
