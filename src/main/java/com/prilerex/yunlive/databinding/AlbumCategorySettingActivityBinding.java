/*
 * Provides typed handles on the album_category_setting_activity layout: two ImageViews, a
 * RecyclerView and two TextViews. Callers get an instance from either inflate overload or by
 * passing an existing root to bind. All three routes share bind's lookup, which walks the ids in a
 * fixed order and stops at the first absent one.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * Holds the five required views of R.layout.album_category_setting_activity under a LinearLayout
 * root. A missing id makes bind throw rather than leave a field null.
 */
public final class AlbumCategorySettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to construct an instance, and every argument it receives has
   * already been checked to be non-null.
   */
  private AlbumCategorySettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBack, @NonNull RecyclerView rvCategory,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rvCategory = rvCategory;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCategorySettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCategorySettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that the returned view is the layout root.
    // Attaching is done separately, and attachToParent true with a null parent throws
    // NullPointerException at addView before any lookup.
    View root = inflater.inflate(R.layout.album_category_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCategorySettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting. With ivAdd and ivBack present but both rvCategory and tvTitle
    // missing, the break happens at rvCategory and only that id is named.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AlbumCategorySettingActivityBinding((LinearLayout) rootView, ivAdd, ivBack,
          rvCategory, tvDesc, tvTitle);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
