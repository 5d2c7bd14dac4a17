/*
 * Gives typed access to the account screen of user_account_setting_activity: two images, a
 * LinearLayout row, a RelativeLayout block and the nickname TextView. Either inflate overload
 * produces the tree and passes it to bind. bind must locate all five children before calling the
 * private constructor. A missing child ends the call with a NullPointerException carrying its
 * resource name, so every field of a returned binding is set.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.user_account_setting_activity.
 */
public final class UserAccountSettingActivityBinding implements ViewBinding {
  /**
   * LinearLayout, because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Called only from bind once all five lookups have returned non-null views.
   */
  private UserAccountSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull LinearLayout llNickname,
      @NonNull RelativeLayout rlAvatar, @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llNickname = llNickname;
    this.rlAvatar = rlAvatar;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true makes addView throw a NullPointerException.
   */
  @NonNull
  public static UserAccountSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root that bind works on.
    View root = inflater.inflate(R.layout.user_account_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so a break reports the earliest gap. If rlAvatar alone is
    // missing, ivAvatar, ivBack and llNickname pass, the fourth check breaks, and tvUserNickname
    // is never searched.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      RelativeLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserNickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserAccountSettingActivityBinding((LinearLayout) rootView, ivAvatar, ivBack,
          llNickname, rlAvatar, tvUserNickname);
    }
    // Reached only by a break; converts the stored numeric id to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
