/*
 * Binds the album_preview_activity layout, keeping the ConstraintLayout root and twelve children
 * as final fields for direct access: a ViewPager2, a RoundConstraintLayout, two image views and
 * eight TextViews. Either inflate overload builds the tree from that layout and passes its root to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves every child before the
 * private constructor runs, so a constructed binding has no null field. The first absent child
 * aborts with a NullPointerException carrying its resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class AlbumPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivInfo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvPhotoCamTime;

  @NonNull
  public final TextView tvPhotoDimen;

  @NonNull
  public final TextView tvPhotoEdit;

  @NonNull
  public final TextView tvPhotoOpen;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvPhotographer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only reachable from bind, so its arguments are the already checked, non-null lookups, given in
   * the same order as the fields.
   */
  private AlbumPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clInfo, @NonNull ImageView ivBack,
      @NonNull RoundImageView ivInfo, @NonNull TextView tvIndex, @NonNull TextView tvPhotoCamTime,
      @NonNull TextView tvPhotoDimen, @NonNull TextView tvPhotoEdit, @NonNull TextView tvPhotoOpen,
      @NonNull TextView tvPhotoSize, @NonNull TextView tvPhotographer, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.tvIndex = tvIndex;
    this.tvPhotoCamTime = tvPhotoCamTime;
    this.tvPhotoDimen = tvPhotoDimen;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvPhotoOpen = tvPhotoOpen;
    this.tvPhotoSize = tvPhotoSize;
    this.tvPhotographer = tvPhotographer;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view bind received, typed as ConstraintLayout because bind cast it to
   * that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate with a null parent and no attach: the root gets no parent layout params
   * and is added nowhere.
   */
  @NonNull
  public static AlbumPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the
    // root; the explicit addView then attaches only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.album_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPreviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is assigned before every lookup so the code after the block knows which view was
      // absent; with twelve lookups in this order, a layout lacking both tvIndex and viewPager
      // reports only tvIndex.
      id = R.id.clInfo;
      RoundConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      RoundImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPhotoCamTime;
      TextView tvPhotoCamTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCamTime == null) {
        break missingId;
      }

      id = R.id.tvPhotoDimen;
      TextView tvPhotoDimen = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDimen == null) {
        break missingId;
      }

      id = R.id.tvPhotoEdit;
      TextView tvPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tvPhotoOpen;
      TextView tvPhotoOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoOpen == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tvPhotographer;
      TextView tvPhotographer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotographer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast fails with ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new AlbumPreviewActivityBinding((ConstraintLayout) rootView, clInfo, ivBack, ivInfo,
          tvIndex, tvPhotoCamTime, tvPhotoDimen, tvPhotoEdit, tvPhotoOpen, tvPhotoSize,
          tvPhotographer, tvTitle, viewPager);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
