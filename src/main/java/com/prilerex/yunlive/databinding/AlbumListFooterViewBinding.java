/*
 * Wraps the root of the album_list_footer_view layout, which has no child views bound by id, so
 * the only state is that ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind, which checks for null and then casts.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilerex.yunlive.R;

public final class AlbumListFooterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AlbumListFooterViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumListFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumListFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_list_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumListFooterViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed without an error, so this check is what keeps a null root out of
    // the binding; it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here means the view passed in is not this layout's ConstraintLayout root.
    return new AlbumListFooterViewBinding((ConstraintLayout) rootView);
  }
}
