/*
 * Holds direct references to the views of the user_team_dialog layout, whose root is the app's
 * RoundConstraintLayout rather than a platform layout. inflate inflates the layout and hands the
 * root to bind. bind finds five children by id and throws a NullPointerException naming the first
 * one missing. Otherwise it wraps them, together with the root, in a holder of final fields.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class UserTeamDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  private UserTeamDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTeamDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root gets no layout params from a
    // container; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTeamDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here, with a manual addView below, keeps root as the inflated view, so bind
    // always searches this layout and not the parent.
    View root = inflater.inflate(R.layout.user_team_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTeamDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // id is updated ahead of every lookup so that a break leaves it holding the failing id; for
      // instance, it holds R.id.textView1 when rvList and textView were found but textView1 was
      // not.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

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

      // Casting requires the bound root to be a RoundConstraintLayout; any other root class throws
      // ClassCastException here after all five lookups pass.
      return new UserTeamDialogBinding((RoundConstraintLayout) rootView, rvList, textView, textView1,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
