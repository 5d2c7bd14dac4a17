/*
 * Holds direct references to the views of the user_verify_mobile_activity layout: an EditText, two
 * LinearLayouts, a nested ConstraintLayout and several text and image views under a
 * ConstraintLayout root. Screen code gets an instance from inflate, which inflates the layout and
 * calls bind, or from bind on a root it already has. bind checks nine children in order and throws
 * a NullPointerException naming the first absent id, so a returned binding never holds a null
 * field.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class UserVerifyMobileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppTextView tvAction;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppTextView tvUserPhone;

  /**
   * Arguments are matched by position, and several share a type, such as the two LinearLayouts and
   * the two AppTextViews, so the order here must match the call in bind.
   */
  private UserVerifyMobileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull ImageView ivBack, @NonNull LinearLayout linearlayout,
      @NonNull LinearLayout llMobile, @NonNull ConstraintLayout titleLayout,
      @NonNull AppTextView tvAction, @NonNull TextView tvCode, @NonNull TextView tvTitle,
      @NonNull AppTextView tvUserPhone) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.linearlayout = linearlayout;
    this.llMobile = llMobile;
    this.titleLayout = titleLayout;
    this.tvAction = tvAction;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVerifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root receives no container layout params; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVerifyMobileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag plus the conditional addView keeps root equal to the inflated layout, which
    // bind needs; inflating with true would hand back the parent.
    View root = inflater.inflate(R.layout.user_verify_mobile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVerifyMobileActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // Lookups follow field order starting with etCode, and id always names the one most recently
      // tried; if etCode and tvCode were both absent, only etCode would be reported.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.llMobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      // The cast assumes the root is a ConstraintLayout; another root class throws
      // ClassCastException here after all nine lookups passed.
      return new UserVerifyMobileActivityBinding((ConstraintLayout) rootView, etCode, ivBack,
          linearlayout, llMobile, titleLayout, tvAction, tvCode, tvTitle, tvUserPhone);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
