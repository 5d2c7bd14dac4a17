/*
 * Binds the views of the login_register_activity layout to typed, final fields, so callers reach
 * each input, icon and text view without their own lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind resolves the twenty-six child views one at a time in a fixed order and calls the
 * private constructor only after all are found, so no binding ever exists with a view missing.
 * getRoot then hands back the ConstraintLayout root the lookups ran against.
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

/**
 * Holds one reference per child view; nothing changes after construction, so an instance stays
 * tied to the one view tree it was built from.
 */
public final class LoginRegisterActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once bind succeeds, so callers can use them without
   * null checks for the life of the binding.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView gouxuanlogin;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClearName;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivPwdVisibleAgain;

  @NonNull
  public final RoundLinearLayout llCode;

  @NonNull
  public final RoundLinearLayout llPwd;

  @NonNull
  public final RoundLinearLayout llPwdAgain;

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
  public final TextView textView;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Declared as AppTextView rather than TextView, so the view under R.id.tvRegister must be of
   * that class.
   */
  @NonNull
  public final AppTextView tvRegister;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private LoginRegisterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull EditText etCode, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etPwdAgain,
      @NonNull ImageView gouxuanlogin, @NonNull ImageView ivClear, @NonNull ImageView ivClearName,
      @NonNull ImageView ivPwdVisible, @NonNull ImageView ivPwdVisibleAgain,
      @NonNull RoundLinearLayout llCode, @NonNull RoundLinearLayout llPwd,
      @NonNull RoundLinearLayout llPwdAgain, @NonNull RoundLinearLayout loginInput,
      @NonNull LinearLayout loginYinsi, @NonNull TextView logintitle, @NonNull ImageView logo,
      @NonNull TextView privacyPolicyTextView, @NonNull TextView termsAndConditionsTextView,
      @NonNull TextView termsTextView, @NonNull TextView textView, @NonNull TextView tvCountdown,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull AppTextView tvRegister) {
    this.rootView = rootView;
    this.background = background;
    this.etCode = etCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.gouxuanlogin = gouxuanlogin;
    this.ivClear = ivClear;
    this.ivClearName = ivClearName;
    this.ivPwdVisible = ivPwdVisible;
    this.ivPwdVisibleAgain = ivPwdVisibleAgain;
    this.llCode = llCode;
    this.llPwd = llPwd;
    this.llPwdAgain = llPwdAgain;
    this.loginInput = loginInput;
    this.loginYinsi = loginYinsi;
    this.logintitle = logintitle;
    this.logo = logo;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.termsTextView = termsTextView;
    this.textView = textView;
    this.tvCountdown = tvCountdown;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, narrowed to ConstraintLayout by the cast in bind.
    return rootView;
  }

  /**
   * With no parent, the root gets no container-made LayoutParams and is not attached, so the
   * caller must add the returned root itself.
   */
  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent only supplies LayoutParams, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.login_register_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * rootView itself must be a ConstraintLayout, because the return statement casts it.
   */
  @NonNull
  public static LoginRegisterActivityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw, with
    // id still holding the resource id that was not found.
    missingId: {
      // Lookups run in field order: if background and etCode are found but etName is not, id
      // equals R.id.etName when the break happens.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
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

      id = R.id.etPwdAgain;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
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

      id = R.id.ivClearName;
      ImageView ivClearName = ViewBindings.findChildViewById(rootView, id);
      if (ivClearName == null) {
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

      id = R.id.llPwdAgain;
      RoundLinearLayout llPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (llPwdAgain == null) {
        break missingId;
      }

      id = R.id.loginInput;
      RoundLinearLayout loginInput = ViewBindings.findChildViewById(rootView, id);
      if (loginInput == null) {
        break missingId;
      }

      // The layout id is login_yinsi while the field is loginYinsi, so a search for one spelling
      // will not find the other.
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      // The result is checked against AppTextView at assignment, so a plain TextView with this id
      // raises ClassCastException instead of reaching the null check.
      AppTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast throws
      // ClassCastException if the root is any other layout type.
      return new LoginRegisterActivityBinding((ConstraintLayout) rootView, background, etCode,
          etName, etPhone, etPwd, etPwdAgain, gouxuanlogin, ivClear, ivClearName, ivPwdVisible,
          ivPwdVisibleAgain, llCode, llPwd, llPwdAgain, loginInput, loginYinsi, logintitle, logo,
          privacyPolicyTextView, termsAndConditionsTextView, termsTextView, textView, tvCountdown,
          tvGetCode, tvLogin, tvRegister);
    }
    // getResourceName yields the package:type/entry form, so the etName case above reports
    // com.prilerex.yunlive:id/etName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
