/*
 * Binds the album_filter_dialog layout, whose root is a RoundConstraintLayout rather than a plain
 * ConstraintLayout. inflate produces the view tree, and bind finds fourteen children by ID and
 * passes them with the root to the private constructor. The children include a ConstraintLayout
 * Layer helper, a RecyclerView and a RoundLinearLayout, all exposed as final public fields. The
 * first absent ID aborts binding with a NullPointerException naming it.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumFilterDialogBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns that type and bind casts rootView to it.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Layer is a View subclass, so it is found by ID like any other child and must be present in the
   * layout under this ID.
   */
  @NonNull
  public final Layer layerTime;

  @NonNull
  public final RoundLinearLayout llLocation;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppTextView tvReset;

  @NonNull
  public final AppTextView tvTimeMax;

  @NonNull
  public final AppTextView tvTimeMin;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind after every child has been checked for null.
   */
  private AlbumFilterDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Layer layerTime, @NonNull RoundLinearLayout llLocation,
      @NonNull RecyclerView rvTag, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView9, @NonNull AppTextView tvConfirm,
      @NonNull TextView tvLocation, @NonNull AppTextView tvReset, @NonNull AppTextView tvTimeMax,
      @NonNull AppTextView tvTimeMin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layerTime = layerTime;
    this.llLocation = llLocation;
    this.rvTag = rvTag;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView9 = textView9;
    this.tvConfirm = tvConfirm;
    this.tvLocation = tvLocation;
    this.tvReset = tvReset;
    this.tvTimeMax = tvTimeMax;
    this.tvTimeMin = tvTimeMin;
    this.viewLine = viewLine;
  }

  /**
   * Returns the root as a RoundConstraintLayout, so callers need no cast to use that type.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching.
   */
  @NonNull
  public static AlbumFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the layout root is returned rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.album_filter_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run before the root cast, so a root that is not a RoundConstraintLayout throws
   * ClassCastException only after all fourteen children are found.
   */
  @NonNull
  public static AlbumFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // Any break here skips the return and jumps to the error path below.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layerTime;
      // The result is cast to Layer on assignment, so a different view type under this ID throws
      // ClassCastException rather than counting as missing.
      Layer layerTime = ViewBindings.findChildViewById(rootView, id);
      if (layerTime == null) {
        break missingId;
      }

      id = R.id.llLocation;
      RoundLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.rvTag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView9;
      // Checked after textView2. If both textView2 and textView9 were missing, only textView2
      // would be named.
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTimeMax;
      AppTextView tvTimeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMax == null) {
        break missingId;
      }

      id = R.id.tvTimeMin;
      AppTextView tvTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMin == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast happens here.
      return new AlbumFilterDialogBinding((RoundConstraintLayout) rootView, ivClose, layerTime,
          llLocation, rvTag, textView, textView1, textView2, textView9, tvConfirm, tvLocation,
          tvReset, tvTimeMax, tvTimeMin, viewLine);
    }
    // id holds the first ID whose lookup returned null. For example, if tvConfirm is found but
    // tvLocation is not, the message names tvLocation.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result, and both inflate overloads fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
