/*
 * Inflates or wraps the photo_transfer_guide_4_view layout and binds its action text and four
 * FTP-labelled text views. Each inflate path ends in bind, which looks up the five children in a
 * fixed order and stops at the first one that is missing. The resulting object only holds final
 * references to views that already exist, so it does no work after construction.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.photo_transfer_guide_4_view.
 */
public final class PhotoTransferGuide4ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFtpPort;

  @NonNull
  public final TextView tvFtpPwd;

  @NonNull
  public final TextView tvFtpServer;

  @NonNull
  public final TextView tvFtpUser;

  private PhotoTransferGuide4ViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction,
      @NonNull TextView tvFtpPort, @NonNull TextView tvFtpPwd, @NonNull TextView tvFtpServer,
      @NonNull TextView tvFtpUser) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvFtpPort = tvFtpPort;
    this.tvFtpPwd = tvFtpPwd;
    this.tvFtpServer = tvFtpServer;
    this.tvFtpUser = tvFtpUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTransferGuide4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferGuide4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is used only for layout params,
    // and the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_transfer_guide_4_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTransferGuide4ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order tvAction, tvFtpPort, tvFtpPwd, tvFtpServer, tvFtpUser. For example,
    // if tvFtpPwd is absent, the break happens while id equals R.id.tvFtpPwd. The exception then
    // names tvFtpPwd, and tvFtpServer and tvFtpUser are never searched.
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFtpPort;
      TextView tvFtpPort = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpPort == null) {
        break missingId;
      }

      id = R.id.tvFtpPwd;
      TextView tvFtpPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpPwd == null) {
        break missingId;
      }

      id = R.id.tvFtpServer;
      TextView tvFtpServer = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpServer == null) {
        break missingId;
      }

      id = R.id.tvFtpUser;
      TextView tvFtpUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFtpUser == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded. The root cast assumes a LinearLayout root.
      return new PhotoTransferGuide4ViewBinding((LinearLayout) rootView, tvAction, tvFtpPort,
          tvFtpPwd, tvFtpServer, tvFtpUser);
    }
    // Runs only after a break. It converts the failing id to its resource name so the message
    // points to the view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
