/*
 * Gives typed access to the album_photo_list_dialog layout: a close icon, a MultiplePageView, a
 * RecyclerView list and a text view, all under a RoundConstraintLayout root. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves the four children by id
 * and builds one immutable instance. Unlike the other dialog bindings, getRoot here returns the
 * RoundConstraintLayout type. bind throws at the first missing child, so every field of a returned
 * instance is set.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.MultiplePageView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumPhotoListDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MultiplePageView multiPageView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView;

  private AlbumPhotoListDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MultiplePageView multiPageView,
      @NonNull RecyclerView rvList, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.multiPageView = multiPageView;
    this.rvList = rvList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPhotoListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no layout params from a parent, so whoever adds it must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPhotoListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches afterwards through addView only when attachToParent
    // is true; parent must be non-null for that.
    View root = inflater.inflate(R.layout.album_photo_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPhotoListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first sets id, so a break leaves id naming the first missing child, checked in
    // the order ivClose, multiPageView, rvList, textView.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.multiPageView;
      MultiplePageView multiPageView = ViewBindings.findChildViewById(rootView, id);
      if (multiPageView == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RoundConstraintLayout, for example
      // a plain ConstraintLayout.
      return new AlbumPhotoListDialogBinding((RoundConstraintLayout) rootView, ivClose,
          multiPageView, rvList, textView);
    }
    // Example: if rvList is missing, ivClose and multiPageView are found, id holds R.id.rvList,
    // and the message ends in package:id/rvList form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
