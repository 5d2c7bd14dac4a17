/*
 * Binds the photo list fragment layout, whose root is a ConstraintLayout, to two typed children: a
 * MultiplePageView and a RecyclerView. inflate() builds the tree and bind() looks up both children
 * by id. It returns a binding only when both exist and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.MultiplePageView;

public final class PhotoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MultiplePageView multiPageView;

  @NonNull
  public final RecyclerView rvList;

  private PhotoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MultiplePageView multiPageView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.multiPageView = multiPageView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as this layout's root, which
    // bind() needs. With attachToParent true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.photo_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.multiPageView;
      MultiplePageView multiPageView = ViewBindings.findChildViewById(rootView, id);
      if (multiPageView == null) {
        break missingId;
      }

      // Checked only after multiPageView is found, so when both are missing the error names
      // multiPageView.
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new PhotoListFragmentBinding((ConstraintLayout) rootView, multiPageView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
