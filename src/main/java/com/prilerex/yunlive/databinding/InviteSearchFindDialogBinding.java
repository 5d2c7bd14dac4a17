/*
 * Binds the invite_search_find_dialog layout to typed fields for its six required child views
 * under a RoundConstraintLayout root. Both inflate methods inflate the layout and hand its root to
 * bind, which can also be called on a view inflated elsewhere. bind finds each child, builds the
 * instance, and fails with a NullPointerException naming the first view it cannot find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class InviteSearchFindDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivHead;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private InviteSearchFindDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageFilterView ivHead, @NonNull TextView textView, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSearchFindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so the returned view is the layout's own root
   * rather than parent, since that root is what bind must search and cast; parent still supplies
   * its layout params. Attaching is done afterwards by hand, so passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static InviteSearchFindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_search_find_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteSearchFindDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order, so only the first missing view is reported: with tvId and tvName
    // both absent, the message names tvId.
    missingId: {
      id = R.id.ivHead;
      ImageFilterView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout; any other type throws
      // ClassCastException here.
      return new InviteSearchFindDialogBinding((RoundConstraintLayout) rootView, ivHead, textView,
          tvCancel, tvConfirm, tvId, tvName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form, so a missing tvCancel yields a message ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
