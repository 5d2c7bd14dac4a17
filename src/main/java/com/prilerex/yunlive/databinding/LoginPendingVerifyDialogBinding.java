/*
 * Gives typed access to the four required child views of the login_pending_verify_dialog layout,
 * whose root is a RoundConstraintLayout. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each child by id and then calls the private constructor, or it
 * throws and names the first id it could not find. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and set once, so an instance holds the same non-null
 * views for its whole life.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class LoginPendingVerifyDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageFilterView ivHead;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvName;

  private LoginPendingVerifyDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageFilterView ivHead, @NonNull ImageView ivQrcode,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivQrcode = ivQrcode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPendingVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPendingVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is used only to supply layout params.
    // Attachment is done by hand so that bind receives the layout's own root, not the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.login_pending_verify_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPendingVerifyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found.
      // For example, if ivQrcode is absent, the exception names the ivQrcode resource and the
      // tvName lookup never runs.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so a tree with another root type throws
      // ClassCastException even when all four children are found.
      return new LoginPendingVerifyDialogBinding((RoundConstraintLayout) rootView, ivClose, ivHead,
          ivQrcode, tvName);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
