/*
 * Gives typed access to the twelve required child views of the login_pwdsettingactivity layout,
 * whose root is a ConstraintLayout. Either inflate overload creates the tree and passes its root
 * to bind. bind searches for each id in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names it. Only when all twelve are found does it call the
 * private constructor, which stores them in final public fields. getRoot then hands back the
 * ConstraintLayout that bind received.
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

public final class LoginPwdsettingactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final LinearLayout etPwdBackground;

  @NonNull
  public final EditText etRePwd;

  @NonNull
  public final LinearLayout etRePwdBackground;

  @NonNull
  public final TextView etRePwdWarn;

  @NonNull
  public final RoundImageView ivBack;

  @NonNull
  public final ImageView ivPwdVisible;

  @NonNull
  public final ImageView ivPwdVisible2;

  @NonNull
  public final TextView pwdWarn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private LoginPwdsettingactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText etPwd, @NonNull LinearLayout etPwdBackground,
      @NonNull EditText etRePwd, @NonNull LinearLayout etRePwdBackground,
      @NonNull TextView etRePwdWarn, @NonNull RoundImageView ivBack,
      @NonNull ImageView ivPwdVisible, @NonNull ImageView ivPwdVisible2,
      @NonNull TextView pwdWarn, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPwd = etPwd;
    this.etPwdBackground = etPwdBackground;
    this.etRePwd = etRePwd;
    this.etRePwdBackground = etRePwdBackground;
    this.etRePwdWarn = etRePwdWarn;
    this.ivBack = ivBack;
    this.ivPwdVisible = ivPwdVisible;
    this.ivPwdVisible2 = ivPwdVisible2;
    this.pwdWarn = pwdWarn;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPwdsettingactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root whose layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPwdsettingactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false here so that the value passed to bind is always the layout's root,
    // never the parent.
    View root = inflater.inflate(R.layout.login_pwdsettingactivity, parent, false);
    // With attachToParent true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPwdsettingactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the missing view. For
      // example, if etRePwd is absent, the message names etRePwd, and etRePwdBackground and
      // everything after it are never looked up.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdBackground;
      // The result is cast to the declared field type on assignment, so a view of the wrong class
      // under this id throws ClassCastException rather than breaking.
      LinearLayout etPwdBackground = ViewBindings.findChildViewById(rootView, id);
      if (etPwdBackground == null) {
        break missingId;
      }

      id = R.id.etRePwd;
      EditText etRePwd = ViewBindings.findChildViewById(rootView, id);
      if (etRePwd == null) {
        break missingId;
      }

      id = R.id.etRePwdBackground;
      LinearLayout etRePwdBackground = ViewBindings.findChildViewById(rootView, id);
      if (etRePwdBackground == null) {
        break missingId;
      }

      id = R.id.etRePwdWarn;
      TextView etRePwdWarn = ViewBindings.findChildViewById(rootView, id);
      if (etRePwdWarn == null) {
        break missingId;
      }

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

      // ivPwdVisible2 is its own id and is checked separately, so a layout that has only
      // ivPwdVisible still throws here.
      id = R.id.ivPwdVisible2;
      ImageView ivPwdVisible2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdVisible2 == null) {
        break missingId;
      }

      id = R.id.pwdWarn;
      TextView pwdWarn = ViewBindings.findChildViewById(rootView, id);
      if (pwdWarn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView and textView1 are two distinct ids, each required on its own.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Many parameters share a type: two EditText, two LinearLayout, two ImageView and five
      // TextView. Reordering arguments of the same type would still compile but would store the
      // wrong view in a field.
      return new LoginPwdsettingactivityBinding((ConstraintLayout) rootView, btnNext, etPwd,
          etPwdBackground, etRePwd, etRePwdBackground, etRePwdWarn, ivBack, ivPwdVisible,
          ivPwdVisible2, pwdWarn, textView, textView1);
    }
    // Only a break reaches this line; getResourceName converts the id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
