/*
 * Binds the album_transfer_more_dialog layout, whose root is a FrameLayout with five AppTextView
 * children found by id, to typed final fields. inflate creates the views and passes the root to
 * bind. bind looks up each id in order and throws with the resource name of the first missing one;
 * otherwise it passes all five views to the private constructor.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumTransferMoreDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All five fields share the app's AppTextView type from ui.widget.round, so swapping two
   * constructor arguments would still compile. Keep the fields, the constructor and bind in the
   * same order.
   */
  @NonNull
  public final AppTextView tvFeedback;

  @NonNull
  public final AppTextView tvFixPhone;

  @NonNull
  public final AppTextView tvGuide;

  @NonNull
  public final AppTextView tvSetting;

  @NonNull
  public final AppTextView tvShare;

  private AlbumTransferMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppTextView tvFeedback, @NonNull AppTextView tvFixPhone,
      @NonNull AppTextView tvGuide, @NonNull AppTextView tvSetting, @NonNull AppTextView tvShare) {
    this.rootView = rootView;
    this.tvFeedback = tvFeedback;
    this.tvFixPhone = tvFixPhone;
    this.tvGuide = tvGuide;
    this.tvSetting = tvSetting;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumTransferMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumTransferMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the activity binding's inflate, parent only provides layout params here; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.album_transfer_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumTransferMoreDialogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvFeedback;
      AppTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFixPhone;
      AppTextView tvFixPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvFixPhone == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      AppTextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      AppTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, so binding a view tree whose root is another type throws
      // ClassCastException after all five lookups pass.
      return new AlbumTransferMoreDialogBinding((FrameLayout) rootView, tvFeedback, tvFixPhone,
          tvGuide, tvSetting, tvShare);
    }
    // Only the first missing id is reported, in the order tvFeedback, tvFixPhone, tvGuide,
    // tvSetting, tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
