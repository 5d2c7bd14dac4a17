/*
 * Binds the login1_activity layout: the root ConstraintLayout plus twenty-five descendant views,
 * held in final public fields. inflate inflates the layout detached, optionally adds it to parent,
 * and forwards the root to bind. bind resolves each field's id in a fixed order inside a labeled
 * block and calls the private constructor only after all of them are found. The first lookup to
 * return null ends binding with a NullPointerException that names that id, so callers never get an
 * instance with a missing view.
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

public final class Login1ActivityBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot is the only accessor, returning it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  /**
   * Bound from R.id.bottom_layout. This field and loginYinsi are the two whose names differ from
   * their ids, being camelCase forms of snake_case ids, so renaming an id in the layout means
   * changing the lookup in bind, not just the field.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView gouxuanlogin;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final RoundLinearLayout llCode;

  @NonNull
  public final RoundLinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout loginInput;

  @NonNull
  public final LinearLayout loginYinsi;

  @NonNull
  public final TextView logintitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView privacyPolicyTextView;

  @NonNull
  public final TextView termsAndConditionsTextView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final AppTextView tvLogin;

  @NonNull
  public final TextView tvLoginByCode;

  @NonNull
  public final TextView tvLoginByPwd;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Twenty-six parameters, ten of them TextView and six ImageView, are matched purely by position,
   * so the call in bind must list them in exactly this order.
   */
  private Login1ActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull LinearLayout bottomLayout, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView gouxuanlogin, @NonNull ImageView ivClear,
      @NonNull ImageView ivPwdVisible, @NonNull ImageView ivWx, @NonNull RoundLinearLayout llCode,
      @NonNull RoundLinearLayout llPwd, @NonNull RoundLinearLayout loginInput,
      @NonNull LinearLayout loginYinsi, @NonNull TextView logintitle, @NonNull ImageView logo,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView termsAndConditionsTextView,
      @NonNull TextView termsTextView, @NonNull TextView tvCountdown, @NonNull TextView tvGetCode,
      @NonNull AppTextView tvLogin, @NonNull TextView tvLoginByCode,
      @NonNull TextView tvLoginByPwd, @NonNull TextView tvRegister,
      @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.background = background;
    this.bottomLayout = bottomLayout;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.gouxuanlogin = gouxuanlogin;
    this.ivClear = ivClear;
    this.ivPwdVisible = ivPwdVisible;
    this.ivWx = ivWx;
    this.llCode = llCode;
    this.llPwd = llPwd;
    this.loginInput = loginInput;
    this.loginYinsi = loginYinsi;
    this.logintitle = logintitle;
    this.logo = logo;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.termsTextView = termsTextView;
    this.tvCountdown = tvCountdown;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginByCode = tvLoginByCode;
    this.tvLoginByPwd = tvLoginByPwd;
    this.tvRegister = tvRegister;
    this.tvResetPwd = tvResetPwd;
  }

  /**
   * Returns the same root instance on each call; it is the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Login1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the returned root is detached and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Login1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false means inflate returns the layout root itself, which bind requires.
    // When parent is given, it still supplies the LayoutParams type for the root's XML layout
    // attributes.
    View root = inflater.inflate(R.layout.login1_activity, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires a non-null parent; a null parent
      // here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Login1ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-five lookups follow in declaration order, and each break exits to the error path with
    // id left at the failing lookup. If, say, etCode is absent, background and bottom_layout were
    // found first, id equals R.id.etCode, and the remaining twenty-two ids are never checked.
    missingId: {
      id = R.id.background;
      // findChildViewById searches only below rootView, through each child's subtree. The generic
      // result is cast on assignment, so a view of a different class under this id throws
      // ClassCastException rather than breaking out.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.gouxuanlogin;
      ImageView gouxuanlogin = ViewBindings.findChildViewById(rootView, id);
      if (gouxuanlogin == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivPwdVisible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.ivWx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.llCode;
      RoundLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPwd;
      RoundLinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.loginInput;
      RoundLinearLayout loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      id = R.id.login_yinsi;
      LinearLayout loginYinsi = ViewBindings.findChildViewById(rootView, id);
      if (loginYinsi == null) {
        break missingId;
      }

      id = R.id.logintitle;
      TextView logintitle = ViewBindings.findChildViewById(rootView, id);
      if (logintitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      id = R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      // Declared as AppTextView, so the view with id tvLogin must be that class or a subclass; a
      // plain TextView there fails the cast.
      AppTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginByCode;
      TextView tvLoginByCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByCode == null) {
        break missingId;
      }

      id = R.id.tvLoginByPwd;
      TextView tvLoginByPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginByPwd == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast requires rootView to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new Login1ActivityBinding((ConstraintLayout) rootView, background, bottomLayout,
          etCode, etPhone, etPwd, gouxuanlogin, ivClear, ivPwdVisible, ivWx, llCode, llPwd,
          loginInput, loginYinsi, logintitle, logo, privacyPolicyTextView,
          termsAndConditionsTextView, termsTextView, tvCountdown, tvGetCode, tvLogin, tvLoginByCode,
          tvLoginByPwd, tvRegister, tvResetPwd);
    }
    // getResourceName returns the full package:type/name form, for example
    // "com.prilerex.yunlive:id/etPwd".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view aborts binding with an unchecked exception instead of producing a partly
    // filled object, which is what lets every public field be @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
