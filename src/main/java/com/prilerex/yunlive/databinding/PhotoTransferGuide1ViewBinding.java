/*
 * Binds the photo_transfer_guide_1_view layout, holding a RecyclerView and a TextView under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind, which
 * can also wrap a root inflated elsewhere. bind requires both views and throws a
 * NullPointerException naming the first id it does not find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.photo_transfer_guide_1_view.
 */
public final class PhotoTransferGuide1ViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAction;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private PhotoTransferGuide1ViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTransferGuide1ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferGuide1ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached here. When attachToParent
    // is true, the addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_transfer_guide_1_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTransferGuide1ViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rvList is looked up first. If it is missing, the message names rvList even when tvAction is
    // missing too, because the second lookup never runs.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws here
      // after both lookups succeed.
      return new PhotoTransferGuide1ViewBinding((LinearLayout) rootView, rvList, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
