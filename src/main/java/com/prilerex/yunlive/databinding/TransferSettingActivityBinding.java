/*
 * Gives typed access to the back image, mode row, sync-mode text and four ToggleButton children of
 * the transfer_setting_activity layout. Either inflate overload builds the tree and hands it to
 * bind. bind looks up each required child and calls the private constructor only once all seven
 * are found, so no instance holds a null field. A missing child ends the call with a
 * NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.ToggleButton;

/**
 * View binding for R.layout.transfer_setting_activity.
 */
public final class TransferSettingActivityBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the root to that class; getRoot is its
   * only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTransferMode;

  @NonNull
  public final ToggleButton toggleBackground;

  @NonNull
  public final ToggleButton toggleConnectTip;

  @NonNull
  public final ToggleButton toggleFtpSingle;

  @NonNull
  public final ToggleButton toggleUsbForceStart;

  @NonNull
  public final TextView tvSyncMode;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument.
   */
  private TransferSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llTransferMode, @NonNull ToggleButton toggleBackground,
      @NonNull ToggleButton toggleConnectTip, @NonNull ToggleButton toggleFtpSingle,
      @NonNull ToggleButton toggleUsbForceStart, @NonNull TextView tvSyncMode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTransferMode = llTransferMode;
    this.toggleBackground = toggleBackground;
    this.toggleConnectTip = toggleConnectTip;
    this.toggleFtpSingle = toggleFtpSingle;
    this.toggleUsbForceStart = toggleUsbForceStart;
    this.tvSyncMode = tvSyncMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies layout parameters for the new root. With true,
   * a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static TransferSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, so bind
    // always searches the right tree and attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.transfer_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup is tested, so a break leaves id on the first missing
    // view. For example, with only toggleFtpSingle absent, four lookups pass, the fifth breaks,
    // and tvSyncMode is never searched.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTransferMode;
      LinearLayout llTransferMode = ViewBindings.findChildViewById(rootView, id);
      if (llTransferMode == null) {
        break missingId;
      }

      id = R.id.toggleBackground;
      ToggleButton toggleBackground = ViewBindings.findChildViewById(rootView, id);
      if (toggleBackground == null) {
        break missingId;
      }

      id = R.id.toggleConnectTip;
      ToggleButton toggleConnectTip = ViewBindings.findChildViewById(rootView, id);
      if (toggleConnectTip == null) {
        break missingId;
      }

      id = R.id.toggleFtpSingle;
      ToggleButton toggleFtpSingle = ViewBindings.findChildViewById(rootView, id);
      if (toggleFtpSingle == null) {
        break missingId;
      }

      id = R.id.toggleUsbForceStart;
      ToggleButton toggleUsbForceStart = ViewBindings.findChildViewById(rootView, id);
      if (toggleUsbForceStart == null) {
        break missingId;
      }

      id = R.id.tvSyncMode;
      TextView tvSyncMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncMode == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root class throws ClassCastException here
      // even when every child exists.
      return new TransferSettingActivityBinding((LinearLayout) rootView, ivBack, llTransferMode,
          toggleBackground, toggleConnectTip, toggleFtpSingle, toggleUsbForceStart, tvSyncMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
