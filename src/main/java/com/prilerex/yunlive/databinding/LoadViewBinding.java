/*
 * Binds the load_view layout, a NestedScrollView root holding a ProgressBar progress and a
 * TextView tvContent, to typed fields. Each inflate path ends in bind, which finds both children
 * in order and throws a NullPointerException naming the first missing one. A returned instance
 * therefore always has both fields set.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class LoadViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvContent;

  private LoadViewBinding(@NonNull NestedScrollView rootView, @NonNull ProgressBar progress,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so bind receives the layout's root rather
   * than parent. Parent, if given, only supplies layout params until the explicit addView.
   */
  @NonNull
  public static LoadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting to NestedScrollView lets getRoot return that type; a root of another type throws
      // ClassCastException here.
      return new LoadViewBinding((NestedScrollView) rootView, progress, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
