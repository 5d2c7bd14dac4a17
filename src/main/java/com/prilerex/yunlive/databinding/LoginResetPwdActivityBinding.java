/*
 * Binds the ten child views of the login_reset_pwd_activity layout, rooted in a ConstraintLayout,
 * to final fields. The inflate overloads inflate that layout and pass its root to bind, which
 * looks each view up in a fixed order and constructs the binding only when all are present.
 * Otherwise bind throws, naming the first id it could not find.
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

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class LoginResetPwdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivPwdVisibleAgain;

  @NonNull
  public final RoundLinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout llPwdAgain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView textView;

  /**
   * The field keeps the layout id spelling tvSumit, and as an AppTextView it requires a view of
   * that class under this id.
   */
  @NonNull
  public final AppTextView tvSumit;

  /**
   * Private so an instance exists only after bind has found all ten views.
   */
  private LoginResetPwdActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull ImageView ivBack, @NonNull ImageView ivPwdVisible,
      @NonNull ImageView ivPwdVisibleAgain, @NonNull RoundLinearLayout llPwd,
      @NonNull RoundLinearLayout llPwdAgain, @NonNull LinearLayout llTitle,
      @NonNull TextView textView, @NonNull AppTextView tvSumit) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.ivPwdVisibleAgain = ivPwdVisibleAgain;
    this.llPwd = llPwd;
    this.llPwdAgain = llPwdAgain;
    this.llTitle = llTitle;
    this.textView = textView;
    this.tvSumit = tvSumit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginResetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.login_reset_pwd_activity, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginResetPwdActivityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // Each failed lookup breaks to the throw below, leaving id set to the view that was not found.
    missingId: {
      // Lookups follow field order: if etPwd exists but etPwdAgain does not, the exception names
      // etPwdAgain and later views are never searched.
      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdAgain;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPwdVisible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.ivPwdVisibleAgain;
      ImageView ivPwdVisibleAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisibleAgain == null) {
        break missingId;
      }

      id = R.id.llPwd;
      RoundLinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llPwdAgain;
      RoundLinearLayout llPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPwdAgain == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSumit;
      AppTextView tvSumit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumit == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LoginResetPwdActivityBinding((ConstraintLayout) rootView, etPwd, etPwdAgain, ivBack,
          ivPwdVisible, ivPwdVisibleAgain, llPwd, llPwdAgain, llTitle, textView, tvSumit);
    }
    // The reported name has the form package:type/entry, for example
    // com.prilerex.yunlive:id/etPwdAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
