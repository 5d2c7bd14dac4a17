/*
 * Holds direct references to the views of the user_security_activity layout so screen code reaches
 * them without repeated id searches. Callers either inflate the layout with one of the two inflate
 * methods, both of which end in bind, or hand an already inflated root to bind. bind resolves
 * eight child views by id and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it returns a holder of final fields whose root is a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class UserSecurityActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout rlWX;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppTextView tvUserPhone;

  private UserSecurityActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llMobile, @NonNull LinearLayout llPwd,
      @NonNull RoundLinearLayout rlWX, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvTitle, @NonNull AppTextView tvUserPhone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llPwd = llPwd;
    this.rlWX = rlWX;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSecurityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root gets no layout params from a container and is
    // attached nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching: the parent only supplies layout params
    // for the root, and the manual addView below keeps root pointing at the inflated view rather
    // than at the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.user_security_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSecurityActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it still holds the failing id; for
      // example, if ivBack and llEmail exist but llMobile does not, the block exits with id equal
      // to R.id.llMobile.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.llPwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.rlWX;
      RoundLinearLayout rlWX = ViewBindings.findChildViewById(rootView, id);
      if (rlWX == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPhone;
      AppTextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has passed.
      return new UserSecurityActivityBinding((ConstraintLayout) rootView, ivBack, llEmail, llMobile,
          llPwd, rlWX, titleLayout, tvTitle, tvUserPhone);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the exception
    // message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
