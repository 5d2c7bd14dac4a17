/*
 * Binds the invite_user_item_view layout, a ConstraintLayout root holding ivClose and ivHead, to
 * typed fields. The inflate methods inflate the layout and pass its root to bind. bind looks up
 * both children, builds the instance, and throws a NullPointerException naming the first one that
 * is missing.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class InviteUserItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivClose;

  @NonNull
  public final ImageFilterView ivHead;

  private InviteUserItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivClose, @NonNull ImageFilterView ivHead) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflating unattached, so passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static InviteUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteUserItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // ivClose is checked before ivHead, so if both are missing the error names ivClose.
    missingId: {
      id = R.id.ivClose;
      RoundImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new InviteUserItemViewBinding((ConstraintLayout) rootView, ivClose, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
