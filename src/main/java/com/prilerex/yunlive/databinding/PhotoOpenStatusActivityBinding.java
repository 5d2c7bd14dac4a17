/*
 * Gives typed access to the views of a photo open status layout. inflate() creates the tree and
 * bind() resolves eight required children by id, in order. The private constructor then stores
 * them beside the ConstraintLayout root. If any child is absent, bind() throws a
 * NullPointerException carrying the resource name of the first missing one, so a returned binding
 * always has every field set.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class PhotoOpenStatusActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * A nested ConstraintLayout found by id; it is a separate view from the root that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppTextView tvHide;

  @NonNull
  public final AppTextView tvOpen;

  @NonNull
  public final AppTextView tvSave;

  /**
   * Declared as a plain TextView, unlike tvHide, tvOpen and tvSave, so any TextView or subclass
   * with this id passes the lookup.
   */
  @NonNull
  public final TextView tvTitle;

  private PhotoOpenStatusActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull ConstraintLayout titleLayout, @NonNull AppTextView tvHide,
      @NonNull AppTextView tvOpen, @NonNull AppTextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.textView = textView;
    this.textView1 = textView1;
    this.titleLayout = titleLayout;
    this.tvHide = tvHide;
    this.tvOpen = tvOpen;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoOpenStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOpenStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root rather than parent. Attaching happens
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_open_status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOpenStatusActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // The id is set before each lookup, so the error path reports exactly the view that was not
      // found.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Lookups search the root's descendants, so a view nested inside another child can still be
      // found from the root.
      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvHide;
      AppTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; casting a root of any other type throws
      // ClassCastException.
      return new PhotoOpenStatusActivityBinding((ConstraintLayout) rootView, ivBack, textView,
          textView1, titleLayout, tvHide, tvOpen, tvSave, tvTitle);
    }
    // For example, if tvSave is missing but the earlier views exist, id holds R.id.tvSave and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
