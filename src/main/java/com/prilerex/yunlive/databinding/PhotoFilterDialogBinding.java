/*
 * Binds the photo filter dialog layout to typed fields. inflate() builds the view tree and hands
 * its root to bind(), which resolves twenty-one child views by id in a fixed order. The binding is
 * constructed only once every child is found, and the root must be a RoundConstraintLayout because
 * bind() casts it to that type. If any child is missing, bind() throws a NullPointerException
 * naming the first missing id, so a partly filled binding is never returned.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

/**
 * Instances come only from bind(), since the constructor is private, and every field is final, so
 * a binding never changes which views it refers to.
 */
public final class PhotoFilterDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); each other field is a descendant of it,
   * found by id.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * A ConstraintLayout Layer helper, looked up like any other view; the layout must contain it or
   * bind() fails.
   */
  @NonNull
  public final Layer layerTime;

  /**
   * llEditStatus and llOpenStatus share a type and differ only by id; each is assigned from its
   * own lookup.
   */
  @NonNull
  public final LinearLayoutCompat llEditStatus;

  @NonNull
  public final LinearLayoutCompat llOpenStatus;

  /**
   * Only located here: this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPhotoer;

  /**
   * textView, textView1, textView2, textView8 and textView9 are each found by their own id, so
   * gaps in the numbering have no effect on binding.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The ten AppTextView fields are required like the rest; if any one is absent from the layout,
   * bind() throws before the constructor runs.
   */
  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final AppTextView tvEditAll;

  @NonNull
  public final AppTextView tvEditNot;

  @NonNull
  public final AppTextView tvEdited;

  @NonNull
  public final AppTextView tvReset;

  @NonNull
  public final AppTextView tvStateAll;

  @NonNull
  public final AppTextView tvStateHide;

  @NonNull
  public final AppTextView tvStateVisible;

  @NonNull
  public final AppTextView tvTimeMax;

  @NonNull
  public final AppTextView tvTimeMin;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup and its
   * assignment cannot fail on type.
   */
  @NonNull
  public final View viewLine;

  private PhotoFilterDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull Layer layerTime,
      @NonNull LinearLayoutCompat llEditStatus, @NonNull LinearLayoutCompat llOpenStatus,
      @NonNull RecyclerView rvPhotoer, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull AppTextView tvConfirm, @NonNull AppTextView tvEditAll,
      @NonNull AppTextView tvEditNot, @NonNull AppTextView tvEdited, @NonNull AppTextView tvReset,
      @NonNull AppTextView tvStateAll, @NonNull AppTextView tvStateHide,
      @NonNull AppTextView tvStateVisible, @NonNull AppTextView tvTimeMax,
      @NonNull AppTextView tvTimeMin, @NonNull View viewLine) {
    // Stores the references as given; no view is altered.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layerTime = layerTime;
    this.llEditStatus = llEditStatus;
    this.llOpenStatus = llOpenStatus;
    this.rvPhotoer = rvPhotoer;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvConfirm = tvConfirm;
    this.tvEditAll = tvEditAll;
    this.tvEditNot = tvEditNot;
    this.tvEdited = tvEdited;
    this.tvReset = tvReset;
    this.tvStateAll = tvStateAll;
    this.tvStateHide = tvStateHide;
    this.tvStateVisible = tvStateVisible;
    this.tvTimeMax = tvTimeMax;
    this.tvTimeMin = tvTimeMin;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, which bind() needs. Attaching
    // is done separately, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static PhotoFilterDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is updated before each one so that it holds the
      // id being searched whenever a break happens.
      id = R.id.ivClose;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of the missing-view error.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layerTime;
      Layer layerTime = ViewBindings.findChildViewById(rootView, id);
      if (layerTime == null) {
        break missingId;
      }

      id = R.id.llEditStatus;
      LinearLayoutCompat llEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEditStatus == null) {
        break missingId;
      }

      id = R.id.llOpenStatus;
      LinearLayoutCompat llOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOpenStatus == null) {
        break missingId;
      }

      id = R.id.rvPhotoer;
      RecyclerView rvPhotoer = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoer == null) {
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

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEditAll;
      AppTextView tvEditAll = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAll == null) {
        break missingId;
      }

      id = R.id.tvEditNot;
      AppTextView tvEditNot = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNot == null) {
        break missingId;
      }

      id = R.id.tvEdited;
      AppTextView tvEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvStateAll;
      AppTextView tvStateAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStateAll == null) {
        break missingId;
      }

      id = R.id.tvStateHide;
      AppTextView tvStateHide = ViewBindings.findChildViewById(rootView, id);
      if (tvStateHide == null) {
        break missingId;
      }

      id = R.id.tvStateVisible;
      AppTextView tvStateVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvStateVisible == null) {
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

      // Reached only when all twenty-one lookups returned non-null; the cast throws
      // ClassCastException if the root is another layout type.
      return new PhotoFilterDialogBinding((RoundConstraintLayout) rootView, ivClose, layerTime,
          llEditStatus, llOpenStatus, rvPhotoer, textView, textView1, textView2, textView8,
          textView9, tvConfirm, tvEditAll, tvEditNot, tvEdited, tvReset, tvStateAll, tvStateHide,
          tvStateVisible, tvTimeMax, tvTimeMin, viewLine);
    }
    // For example, if only tvReset is absent, id still holds R.id.tvReset here, and the message
    // ends with that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
