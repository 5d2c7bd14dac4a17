/*
 * Binds the album_share_dialog layout to typed final fields for its thirteen required children and
 * its RoundConstraintLayout root. inflate produces the tree and passes the root to bind. bind
 * checks the children one by one in declaration order and hands them to the private constructor
 * only if all of them exist. The resulting object is read-only, and getRoot returns the root that
 * bind received.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class AlbumShareDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * ivLink, ivQrcode and ivWeixin are RoundImageView while ivClose and ivTest are plain ImageView,
   * so the layout must use RoundImageView or a subclass of it for the first three.
   */
  @NonNull
  public final RoundImageView ivLink;

  @NonNull
  public final RoundImageView ivQrcode;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final RoundImageView ivWeixin;

  /**
   * Layer is a ConstraintLayout helper view, and bind requires it like any visible child, so its
   * ID must remain in the layout or binding throws.
   */
  @NonNull
  public final Layer layerLink;

  @NonNull
  public final Layer layerQrcode;

  @NonNull
  public final Layer layerWeixin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final View viewLine;

  /**
   * Arguments arrive from bind in the same order as declared here. Several share a type, so
   * reordering one side still compiles but binds the wrong views.
   */
  private AlbumShareDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivLink, @NonNull RoundImageView ivQrcode,
      @NonNull ImageView ivTest, @NonNull RoundImageView ivWeixin, @NonNull Layer layerLink,
      @NonNull Layer layerQrcode, @NonNull Layer layerWeixin, @NonNull TextView textView,
      @NonNull TextView tvLink, @NonNull TextView tvQrcode, @NonNull TextView tvWeixin,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLink = ivLink;
    this.ivQrcode = ivQrcode;
    this.ivTest = ivTest;
    this.ivWeixin = ivWeixin;
    this.layerLink = layerLink;
    this.layerQrcode = layerQrcode;
    this.layerWeixin = layerWeixin;
    this.textView = textView;
    this.tvLink = tvLink;
    this.tvQrcode = tvQrcode;
    this.tvWeixin = tvWeixin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no LayoutParams are derived from the root's layout_
    // attributes until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than the parent. When
    // attachToParent is set, the root is then appended as the parent's last child.
    View root = inflater.inflate(R.layout.album_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumShareDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // The block exits normally only through the return, and each miss jumps past it with id set.
    // For example, a missing layerQrcode leaves id equal to R.id.layerQrcode, and the six later
    // lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLink;
      RoundImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      RoundImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ivWeixin;
      RoundImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivWeixin == null) {
        break missingId;
      }

      id = R.id.layerLink;
      Layer layerLink = ViewBindings.findChildViewById(rootView, id);
      if (layerLink == null) {
        break missingId;
      }

      id = R.id.layerQrcode;
      Layer layerQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layerQrcode == null) {
        break missingId;
      }

      id = R.id.layerWeixin;
      Layer layerWeixin = ViewBindings.findChildViewById(rootView, id);
      if (layerWeixin == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvQrcode;
      TextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tvWeixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast to RoundConstraintLayout
      // throws a ClassCastException if the layout's root element is another class.
      return new AlbumShareDialogBinding((RoundConstraintLayout) rootView, ivClose, ivLink, ivQrcode,
          ivTest, ivWeixin, layerLink, layerQrcode, layerWeixin, textView, tvLink, tvQrcode,
          tvWeixin, viewLine);
    }
    // getResourceName converts the failing ID into its package:type/entry name so the exception
    // states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
