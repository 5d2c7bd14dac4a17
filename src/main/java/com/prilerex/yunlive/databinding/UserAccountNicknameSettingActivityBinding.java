/*
 * Gives typed access to the nickname screen of user_account_nickname_setting_activity: an
 * EditText, two ImageView children, a nested ConstraintLayout and a TextView. Unlike the
 * LinearLayout-rooted bindings beside it, the root here is a ConstraintLayout. The inflate
 * overloads build the tree and pass it to bind. bind resolves all five children before calling the
 * private constructor, or throws a NullPointerException naming the first one missing.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.user_account_nickname_setting_activity.
 */
public final class UserAccountNicknameSettingActivityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * A ConstraintLayout child found by id inside the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAction;

  private UserAccountNicknameSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.titleLayout = titleLayout;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountNicknameSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Choosing attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static UserAccountNicknameSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, which bind casts.
    View root = inflater.inflate(R.layout.user_account_nickname_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountNicknameSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in constructor-argument order, with id updated first. If ivClear is missing,
    // etContent and ivBack pass, the third check breaks, and the message names ivClear;
    // titleLayout and tvAction are never searched.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, for example a
      // LinearLayout.
      return new UserAccountNicknameSettingActivityBinding((ConstraintLayout) rootView, etContent,
          ivBack, ivClear, titleLayout, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
