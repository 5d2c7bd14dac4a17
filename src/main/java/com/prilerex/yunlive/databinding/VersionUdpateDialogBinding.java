/*
 * Holds direct references to the views of the version_udpate_dialog layout: two TextViews and an
 * AppTextView under a FrameLayout root. inflate inflates the layout and calls bind. bind looks the
 * three children up in order and throws a NullPointerException naming the first absent id.
 * Otherwise it returns a holder with final fields.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class VersionUdpateDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppTextView tvConfirm;

  private VersionUdpateDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull AppTextView tvConfirm) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionUdpateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionUdpateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand below keeps root as the inflated view, so bind
    // searches its tree rather than the parent's.
    View root = inflater.inflate(R.layout.version_udpate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionUdpateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; a root of another class throws ClassCastException after
      // all three lookups pass.
      return new VersionUdpateDialogBinding((FrameLayout) rootView, textView, textView1, tvConfirm);
    }
    // Reached only through a break, with id naming the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
