/*
 * Binds the photo_transfer_ftp_activity layout to thirteen typed fields under a LinearLayout root:
 * two ConstraintLayouts, two ImageViews, two RecyclerViews and seven TextViews. Callers obtain an
 * instance through either inflate overload, which inflates the layout and passes its root to bind,
 * or by calling bind on a root inflated elsewhere. bind resolves the ids one by one and throws a
 * NullPointerException naming the first one it cannot find. Fields are final and set only in the
 * private constructor, so each returned binding holds every view non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.photo_transfer_ftp_activity.
 */
public final class PhotoTransferFtpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clNoDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvAddCam;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvPhotoQuality;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferUploadMode;

  /**
   * Private. Its only caller is bind, which passes the thirteen views in field order once each has
   * been found.
   */
  private PhotoTransferFtpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNoData, @NonNull ConstraintLayout clNoDevice,
      @NonNull ImageView ivBack, @NonNull ImageView ivConnectState, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvTab, @NonNull TextView tvAddCam, @NonNull TextView tvCategory,
      @NonNull TextView tvConnectState, @NonNull TextView tvPhotoQuality, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTransferUploadMode) {
    this.rootView = rootView;
    this.clNoData = clNoData;
    this.clNoDevice = clNoDevice;
    this.ivBack = ivBack;
    this.ivConnectState = ivConnectState;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.tvAddCam = tvAddCam;
    this.tvCategory = tvCategory;
    this.tvConnectState = tvConnectState;
    this.tvPhotoQuality = tvPhotoQuality;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransferUploadMode = tvTransferUploadMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the same object bind cast it to, so no cast is needed by
    // callers.
    return rootView;
  }

  @NonNull
  public static PhotoTransferFtpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferFtpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent here. Attaching happens in the addView call below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_transfer_ftp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTransferFtpActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The thirteen checks run in the alphabetical order of the id names, from clNoData to
    // tvTransferUploadMode. If rvTab and tvTime are both missing, the sixth check fails first, so
    // rvTab is reported and tvTime, the eleventh, is never searched.
    missingId: {
      id = R.id.clNoData;
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.clNoDevice;
      ConstraintLayout clNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      ImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tvAddCam;
      TextView tvAddCam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCam == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tvPhotoQuality;
      TextView tvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoQuality == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferUploadMode;
      TextView tvTransferUploadMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferUploadMode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. A root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new PhotoTransferFtpActivityBinding((LinearLayout) rootView, clNoData, clNoDevice,
          ivBack, ivConnectState, rvList, rvTab, tvAddCam, tvCategory, tvConnectState,
          tvPhotoQuality, tvTime, tvTitle, tvTransferUploadMode);
    }
    // id keeps the value assigned just before the failed lookup, so the name, such as
    // package:id/rvTab, pinpoints the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
