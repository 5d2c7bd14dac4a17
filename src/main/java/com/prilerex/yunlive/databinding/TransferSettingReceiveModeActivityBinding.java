/*
 * Gives typed access to the receive-mode screen: two RoundConstraintLayout blocks, three images
 * and four TextView children of transfer_setting_receive_mode_activity. The inflate overloads
 * build the tree and pass it to bind, which resolves all nine children in a fixed order before
 * calling the private constructor. The first child not found aborts the call with a
 * NullPointerException naming its resource, so a returned binding always has all ten references
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

/**
 * View binding for R.layout.transfer_setting_receive_mode_activity.
 */
public final class TransferSettingReceiveModeActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout clFast;

  @NonNull
  public final RoundConstraintLayout clStable;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCheckFast;

  @NonNull
  public final ImageView ivCheckStable;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Reached only from bind after every view has passed its null check.
   */
  private TransferSettingReceiveModeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clFast, @NonNull RoundConstraintLayout clStable,
      @NonNull ImageView ivBack, @NonNull ImageView ivCheckFast, @NonNull ImageView ivCheckStable,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.clFast = clFast;
    this.clStable = clStable;
    this.ivBack = ivBack;
    this.ivCheckFast = ivCheckFast;
    this.ivCheckStable = ivCheckStable;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferSettingReceiveModeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent fails at addView with a NullPointerException. Passing false
   * leaves the returned root detached.
   */
  @NonNull
  public static TransferSettingReceiveModeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so it returns the layout root, which bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.transfer_setting_receive_mode_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferSettingReceiveModeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in the order the constructor takes its arguments, and id always holds the
    // one being tried. If ivCheckStable is absent, clFast, clStable, ivBack and ivCheckFast
    // succeed, the fifth check breaks, the message names ivCheckStable, and textView2 through
    // textView5 are never searched.
    missingId: {
      id = R.id.clFast;
      RoundConstraintLayout clFast = ViewBindings.findChildViewById(rootView, id);
      if (clFast == null) {
        break missingId;
      }

      id = R.id.clStable;
      RoundConstraintLayout clStable = ViewBindings.findChildViewById(rootView, id);
      if (clStable == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCheckFast;
      ImageView ivCheckFast = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFast == null) {
        break missingId;
      }

      id = R.id.ivCheckStable;
      ImageView ivCheckStable = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckStable == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after all nine lookups have
      // already succeeded.
      return new TransferSettingReceiveModeActivityBinding((LinearLayout) rootView, clFast,
          clStable, ivBack, ivCheckFast, ivCheckStable, textView2, textView3, textView4, textView5);
    }
    // Only a break reaches this line; getResourceName turns the numeric id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
