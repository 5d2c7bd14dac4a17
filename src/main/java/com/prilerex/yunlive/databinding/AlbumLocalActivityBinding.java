/*
 * Wraps the root of the album_local_activity layout, which has no child views bound by id, so the
 * binding holds only its ConstraintLayout root. Both inflate overloads inflate the layout and pass
 * the root to bind for a null check and cast.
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

public final class AlbumLocalActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AlbumLocalActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumLocalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumLocalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_local_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumLocalActivityBinding bind(@NonNull View rootView) {
    // A cast of null would not fail, so without this check a null root could end up stored;
    // instead it throws with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new AlbumLocalActivityBinding((ConstraintLayout) rootView);
  }
}
