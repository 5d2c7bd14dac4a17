/*
 * Binds the album_share_setting_activity layout: a LinearLayout root holding two EditTexts, one
 * FrameLayout, four ImageViews and five TextViews, each exposed as a final public field. inflate
 * creates the layout and calls bind. bind can also be used on a root the caller inflated itself.
 * It searches for all twelve ids in turn and builds the instance only when every one is present.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.album_share_setting_activity.
 */
public final class AlbumShareSettingActivityBinding implements ViewBinding {
  /**
   * The same object passed to bind, narrowed to LinearLayout. getRoot returns it unchanged, so it
   * is the view to place on screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShareDesc;

  @NonNull
  public final EditText etShareTitle;

  @NonNull
  public final FrameLayout flCoverEdit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverAdd;

  @NonNull
  public final ImageView ivShareCover;

  @NonNull
  public final TextView tvDescLimit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final TextView tvTitleLimit;

  /**
   * Only bind calls this constructor, and only after all twelve lookups succeed, so no field is
   * ever null. The fields are final and keep pointing at these views for the binding's lifetime.
   */
  private AlbumShareSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etShareDesc, @NonNull EditText etShareTitle,
      @NonNull FrameLayout flCoverEdit, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverAdd, @NonNull ImageView ivShareCover, @NonNull TextView tvDescLimit,
      @NonNull TextView tvSave, @NonNull TextView tvShareDesc, @NonNull TextView tvShareTitle,
      @NonNull TextView tvTitleLimit) {
    this.rootView = rootView;
    this.etShareDesc = etShareDesc;
    this.etShareTitle = etShareTitle;
    this.flCoverEdit = flCoverEdit;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverAdd = ivCoverAdd;
    this.ivShareCover = ivShareCover;
    this.tvDescLimit = tvDescLimit;
    this.tvSave = tvSave;
    this.tvShareDesc = tvShareDesc;
    this.tvShareTitle = tvShareTitle;
    this.tvTitleLimit = tvTitleLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root's layout_ attributes then have no parent to
   * build layout params from, and the view stays detached until the caller adds it.
   */
  @NonNull
  public static AlbumShareSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view afterwards. The returned root is the
   * inflated layout and not parent, while parent still supplies its layout params. A true flag
   * needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static AlbumShareSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_share_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumShareSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is updated before each one, so the break carries out the
    // id of the first missing view. If both tvSave and tvTitleLimit were absent, only tvSave would
    // be named, because the search stops there.
    missingId: {
      id = R.id.etShareDesc;
      // The found view is cast to the local's type. A view with this id but a different class
      // throws ClassCastException here, not the NullPointerException below.
      EditText etShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (etShareDesc == null) {
        break missingId;
      }

      id = R.id.etShareTitle;
      EditText etShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (etShareTitle == null) {
        break missingId;
      }

      id = R.id.flCoverEdit;
      FrameLayout flCoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (flCoverEdit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverAdd;
      ImageView ivCoverAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAdd == null) {
        break missingId;
      }

      id = R.id.ivShareCover;
      ImageView ivShareCover = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCover == null) {
        break missingId;
      }

      id = R.id.tvDescLimit;
      TextView tvDescLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLimit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvShareDesc;
      TextView tvShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLimit;
      TextView tvTitleLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLimit == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even though every child was
      // found.
      return new AlbumShareSettingActivityBinding((LinearLayout) rootView, etShareDesc,
          etShareTitle, flCoverEdit, ivBack, ivCover, ivCoverAdd, ivShareCover, tvDescLimit, tvSave,
          tvShareDesc, tvShareTitle, tvTitleLimit);
    }
    // getResourceName yields text of the form package:type/entry, so the message names the view's
    // id entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
