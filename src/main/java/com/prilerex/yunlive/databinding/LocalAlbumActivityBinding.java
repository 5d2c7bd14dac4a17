/*
 * Binds the local_album_activity layout, a ConstraintLayout root, to typed fields for eight
 * required children: two ImageViews, a RoundLinearLayout, a LinearLayout, a RecyclerView and three
 * AppTextViews. The inflate methods inflate the layout unattached and pass its root to bind. bind
 * looks up each child in a fixed order and either builds the instance or throws a
 * NullPointerException naming the first missing view. Once built, the instance only holds
 * references and does not change or listen to the views.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class LocalAlbumActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final RoundLinearLayout llCategory;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTextView tvAlbum;

  @NonNull
  public final AppTextView tvCategory;

  @NonNull
  public final AppTextView tvUpload;

  /**
   * Private and called only from bind after all eight lookups succeed, so every field is non-null.
   */
  private LocalAlbumActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSelectAll, @NonNull RoundLinearLayout llCategory,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvList, @NonNull AppTextView tvAlbum,
      @NonNull AppTextView tvCategory, @NonNull AppTextView tvUpload) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelectAll = ivSelectAll;
    this.llCategory = llCategory;
    this.llSelectAll = llSelectAll;
    this.rvList = rvList;
    this.tvAlbum = tvAlbum;
    this.tvCategory = tvCategory;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no layout params from a parent and no attaching.
   */
  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating so the inflater returns the layout root, not
   * parent. Passing true with a null parent therefore throws NullPointerException.
   */
  @NonNull
  public static LocalAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_album_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalAlbumActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Eight lookups run in a fixed order and the first null ends the block. If ivSelectAll and
    // tvUpload are both missing, only ivSelectAll is reported and tvUpload is never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.llCategory;
      RoundLinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAlbum;
      AppTextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      AppTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters; the root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new LocalAlbumActivityBinding((ConstraintLayout) rootView, ivClose, ivSelectAll,
          llCategory, llSelectAll, rvList, tvAlbum, tvCategory, tvUpload);
    }
    // id holds the last assigned resource id, e.g. R.id.rvList when the first four lookups passed
    // and rvList failed. getResourceName turns it into package:id/rvList form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
