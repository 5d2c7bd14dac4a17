/*
 * Inflates a layout rooted at a ConstraintLayout and binds three views through bind: two TextViews
 * and a RoundTextView. bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundTextView;
import com.prilerex.yunlive.R;

public final class PtpTabItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final RoundTextView viewLine;

  /**
   * Only bind calls this, and only with all three views non-null.
   */
  private PtpTabItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvState, @NonNull RoundTextView viewLine) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvState = tvState;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtpTabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtpTabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, so the view passed to bind
    // is always the inflated root.
    View root = inflater.inflate(R.layout.ptp_tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtpTabItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run tvCount, tvState, viewLine. A tree missing both tvState and viewLine reports
      // only tvState.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The view under viewLine must be a RoundTextView. A view of another class with that id
      // throws ClassCastException at this assignment.
      RoundTextView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new PtpTabItemViewBinding((ConstraintLayout) rootView, tvCount, tvState, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
