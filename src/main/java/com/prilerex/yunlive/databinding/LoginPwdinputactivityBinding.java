/*
 * Gives typed access to the eight required child views of the login_pwdinputactivity layout, whose
 * root is a ConstraintLayout. Control runs from either inflate overload into bind. bind looks up
 * the children one at a time in declaration order, then builds the binding through the private
 * constructor or throws naming the first id it could not find. getRoot returns the same root that
 * bind received. With the one-argument inflate, that root is left unattached and the caller must
 * place it.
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
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class LoginPwdinputactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final TextView nextbutton;

  @NonNull
  public final LinearLayout pwdInput;

  @NonNull
  public final TextView pwdWarn;

  @NonNull
  public final EditText secinput;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView tvSwitchCode;

  private LoginPwdinputactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBack, @NonNull ImageView ivPwdVisible, @NonNull TextView nextbutton,
      @NonNull LinearLayout pwdInput, @NonNull TextView pwdWarn, @NonNull EditText secinput,
      @NonNull TextView tvResetPwd, @NonNull TextView tvSwitchCode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.nextbutton = nextbutton;
    this.pwdInput = pwdInput;
    this.pwdWarn = pwdWarn;
    this.secinput = secinput;
    this.tvResetPwd = tvResetPwd;
    this.tvSwitchCode = tvSwitchCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdinputactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived layout params and
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdinputactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that the returned View is the layout root that bind
    // expects. With true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.login_pwdinputactivity, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the one-argument overload never reaches here because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdinputactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null. If pwdWarn is missing, id equals R.id.pwdWarn at the
      // break, secinput and the later views are never searched, and the message names pwdWarn.
      id = R.id.ivBack;
      RoundImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPwdVisible;
      ImageView ivPwdVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible == null) {
        break missingId;
      }

      id = R.id.nextbutton;
      TextView nextbutton = ViewBindings.findChildViewById(rootView, id);
      if (nextbutton == null) {
        break missingId;
      }

      id = R.id.pwdInput;
      LinearLayout pwdInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.pwdWarn;
      TextView pwdWarn = ViewBindings.findChildViewById(rootView, id);
      if (pwdWarn == null) {
        break missingId;
      }

      id = R.id.secinput;
      // findChildViewById is generic, so assigning its result casts to EditText. A view of another
      // type under this id fails with ClassCastException here instead of at the null check.
      EditText secinput = ViewBindings.findChildViewById(rootView, id);
      if (secinput == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.tvSwitchCode;
      TextView tvSwitchCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCode == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties this binding to the layout's root type. The eight views
      // are passed by position, so this argument order must match the constructor's parameter
      // order.
      return new LoginPwdinputactivityBinding((ConstraintLayout) rootView, ivBack, ivPwdVisible,
          nextbutton, pwdInput, pwdWarn, secinput, tvResetPwd, tvSwitchCode);
    }
    // Reached only via break missingId. This local shares its name with the label, which Java
    // permits because labels and variables are separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
