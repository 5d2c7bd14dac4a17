/*
 * Binds the item_album_style layout, a ConstraintLayout root with an ImageView ivPicture and a
 * TextView tvDes, to typed fields. Both inflate methods route through bind, which resolves the two
 * children in order. It throws a NullPointerException with the resource name of the first child it
 * cannot find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class ItemAlbumStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDes;

  private ItemAlbumStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached keeps the returned view as the layout root that bind casts. Passing
   * parent still gives that root layout params from it, and attachToParent then adds it by hand.
   */
  @NonNull
  public static ItemAlbumStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumStyleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      return new ItemAlbumStyleBinding((ConstraintLayout) rootView, ivPicture, tvDes);
    }
    // Reached only by a break, with id left at the lookup that returned null, e.g. R.id.tvDes when
    // ivPicture was found but tvDes was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
