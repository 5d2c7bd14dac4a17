/*
 * Binds the local_photo_title_item_view layout: ivCheckAll and tvTitle are looked up by id below
 * the root ConstraintLayout and stored in final public fields. Callers inflate through either
 * inflate overload or call bind on an already inflated view. Both paths end in bind, which fails
 * fast with a NullPointerException naming the missing id rather than leaving a field null.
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

public final class LocalPhotoTitleItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final TextView tvTitle;

  private LocalPhotoTitleItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheckAll = ivCheckAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalPhotoTitleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalPhotoTitleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_photo_title_item_view, parent, false);
    // Adding the root by hand after inflating with false keeps the return value the inflated root
    // even when it is attached, so bind never sees parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalPhotoTitleItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCheckAll;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so every @NonNull field holds a real view.
      return new LocalPhotoTitleItemViewBinding((ConstraintLayout) rootView, ivCheckAll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
