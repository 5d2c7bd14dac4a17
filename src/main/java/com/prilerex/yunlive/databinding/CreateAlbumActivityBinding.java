/*
 * Binds the create_album_activity layout, exposing eleven views under a ConstraintLayout root:
 * four nested ConstraintLayouts, an ImageView, a MultiplePageView and five TextViews. inflate
 * builds the tree and passes its root to bind. bind looks up each id in a fixed order and builds
 * the binding only when all eleven are found. The first missing view stops the search and is named
 * in the exception.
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
import com.prilerex.yunlive.ui.widget.MultiplePageView;

/**
 * View binding for R.layout.create_album_activity.
 */
public final class CreateAlbumActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns exactly this object, so it
   * is what gets shown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, like clDate, clType and titleLayout. A view with one of these ids
   * that is some other layout class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MultiplePageView multiPageView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumType;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEventCity;

  @NonNull
  public final TextView tvEventDate;

  /**
   * Private and reached only from bind after all eleven lookups succeed, so no field is null, and
   * the final fields are never reassigned.
   */
  private CreateAlbumActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clDate,
      @NonNull ConstraintLayout clType, @NonNull ImageView ivBack,
      @NonNull MultiplePageView multiPageView, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumType, @NonNull TextView tvCreate,
      @NonNull TextView tvEventCity, @NonNull TextView tvEventDate) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.clDate = clDate;
    this.clType = clType;
    this.ivBack = ivBack;
    this.multiPageView = multiPageView;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumType = tvAlbumType;
    this.tvCreate = tvCreate;
    this.tvEventCity = tvEventCity;
    this.tvEventDate = tvEventDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes get no parent to build layout params
   * from, and the view is returned unattached.
   */
  @NonNull
  public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attach set to false returns the inflated root rather than
   * parent, which bind needs, while still creating layout params from parent. addView attaches the
   * root afterwards and needs a non-null parent.
   */
  @NonNull
  public static CreateAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_album_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAlbumActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned just before each search, so when a break exits the block, id is the first id
    // that was not found. If titleLayout were missing, the message would name titleLayout even if
    // later views such as tvCreate were also absent, because the search stops there.
    missingId: {
      id = R.id.clCity;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clType;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.multiPageView;
      MultiplePageView multiPageView = ViewBindings.findChildViewById(rootView, id);
      if (multiPageView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvAlbumType;
      TextView tvAlbumType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumType == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvEventCity;
      TextView tvEventCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCity == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not itself a ConstraintLayout.
      return new CreateAlbumActivityBinding((ConstraintLayout) rootView, clCity, clDate, clType,
          ivBack, multiPageView, titleLayout, tvAlbumName, tvAlbumType, tvCreate, tvEventCity,
          tvEventDate);
    }
    // Converts the id into package:id/name text, so the error names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
