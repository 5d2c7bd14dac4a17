/*
 * Holds direct references to the views of the user_setting_activity layout: seventeen children
 * plus a ConstraintLayout root. Both inflate methods end in bind, and bind may also be called on a
 * root inflated elsewhere. bind resolves each child in a fixed order and stops at the first absent
 * id, throwing a NullPointerException that names it. Otherwise it passes all views to the private
 * constructor, which stores them in final fields. Screen code then reads the public fields
 * directly and calls getRoot to get the view to show.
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

public final class UserSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llClearCache;

  /**
   * Typed as RoundLinearLayout, so the view found under this id must be that class or a subclass;
   * any other class fails with ClassCastException at the lookup, before the null check runs.
   */
  @NonNull
  public final RoundLinearLayout llSwitchEnvironment;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppTextView tvAbout;

  @NonNull
  public final AppTextView tvAccountManage;

  @NonNull
  public final AppTextView tvCacheSize;

  @NonNull
  public final AppTextView tvClearCache;

  @NonNull
  public final AppTextView tvCurrentEnvironment;

  @NonNull
  public final AppTextView tvFeedback;

  @NonNull
  public final AppTextView tvLogout;

  @NonNull
  public final AppTextView tvPrivacyNotify;

  @NonNull
  public final AppTextView tvSecurityCenter;

  @NonNull
  public final AppTextView tvSystemPermission;

  @NonNull
  public final AppTextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters are positional and eleven of them share the AppTextView type, so two swapped
   * arguments in the call from bind would still compile yet wire the wrong view into a field; keep
   * this list, the assignments and that call in step.
   */
  private UserSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llClearCache, @NonNull RoundLinearLayout llSwitchEnvironment,
      @NonNull ConstraintLayout titleLayout, @NonNull AppTextView tvAbout,
      @NonNull AppTextView tvAccountManage, @NonNull AppTextView tvCacheSize,
      @NonNull AppTextView tvClearCache, @NonNull AppTextView tvCurrentEnvironment,
      @NonNull AppTextView tvFeedback, @NonNull AppTextView tvLogout,
      @NonNull AppTextView tvPrivacyNotify, @NonNull AppTextView tvSecurityCenter,
      @NonNull AppTextView tvSystemPermission, @NonNull AppTextView tvTerms,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llClearCache = llClearCache;
    this.llSwitchEnvironment = llSwitchEnvironment;
    this.titleLayout = titleLayout;
    this.tvAbout = tvAbout;
    this.tvAccountManage = tvAccountManage;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvFeedback = tvFeedback;
    this.tvLogout = tvLogout;
    this.tvPrivacyNotify = tvPrivacyNotify;
    this.tvSecurityCenter = tvSecurityCenter;
    this.tvSystemPermission = tvSystemPermission;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to bind, narrowing the View type that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no layout params and nothing is
    // attached, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps root equal to the inflated layout; inflating
    // with true would return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.user_setting_activity, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSettingActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is named; if
      // both tvFeedback and tvVersion were missing, the message would name tvFeedback.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llClearCache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.llSwitchEnvironment;
      RoundLinearLayout llSwitchEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchEnvironment == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      AppTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountManage;
      AppTextView tvAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManage == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      AppTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvClearCache;
      AppTextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tvCurrentEnvironment;
      AppTextView tvCurrentEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEnvironment == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      AppTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      AppTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPrivacyNotify;
      AppTextView tvPrivacyNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyNotify == null) {
        break missingId;
      }

      id = R.id.tvSecurityCenter;
      AppTextView tvSecurityCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCenter == null) {
        break missingId;
      }

      id = R.id.tvSystemPermission;
      AppTextView tvSystemPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemPermission == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      AppTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; it runs only after all seventeen lookups
      // succeeded, so a wrong root type fails here with ClassCastException rather than with the
      // NullPointerException below.
      return new UserSettingActivityBinding((ConstraintLayout) rootView, ivBack, llClearCache,
          llSwitchEnvironment, titleLayout, tvAbout, tvAccountManage, tvCacheSize, tvClearCache,
          tvCurrentEnvironment, tvFeedback, tvLogout, tvPrivacyNotify, tvSecurityCenter,
          tvSystemPermission, tvTerms, tvTitle, tvVersion);
    }
    // Reached only through a break, when id holds the lookup that returned null; getResourceName
    // expands it to the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
