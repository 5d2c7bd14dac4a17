/*
 * Gives typed access to the six required child views of the inviate_me_item_view layout, one
 * ImageView and five TextViews, under a LinearLayout root. The inflate overloads inflate the
 * layout and delegate to bind. bind checks each id in turn and stops at the first one it does not
 * find, reporting it by resource name in a NullPointerException. Construction goes only through
 * bind, so a returned binding never holds a null view.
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

/**
 * View binding for R.layout.inviate_me_item_view.
 */
public final class InviateMeItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUserText;

  private InviateMeItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContent,
      @NonNull TextView tvAgree, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRefuse, @NonNull TextView tvUserText) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.tvAgree = tvAgree;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvUserText = tvUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviateMeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviateMeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The root is inflated detached so it still gets the parent's
    // layout params, then added by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.inviate_me_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviateMeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivContent, tvAgree, tvDesc, tvName, tvRefuse, tvUserText, so when
    // several are missing only the first in that order is named. If tvName and tvRefuse are both
    // absent, the message names tvName, and tvRefuse is never searched.
    missingId: {
      id = R.id.ivContent;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvUserText;
      TextView tvUserText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout makes the
      // cast throw a ClassCastException.
      return new InviateMeItemViewBinding((LinearLayout) rootView, ivContent, tvAgree, tvDesc,
          tvName, tvRefuse, tvUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
