/*
 * Gives typed access to the views of the ai_edit_face_layout tree: a FrameLayout container, two
 * icons, a LinearLayout, three RecyclerViews, a seek bar, cancel and confirm texts and a title.
 * inflate builds the tree and forwards it to bind, which resolves eleven children one after
 * another. When every lookup succeeds, bind returns a binding whose fields never change; the first
 * failed lookup instead ends the search and raises an exception with that child's resource name.
 * getRoot then gives back the root the binding was built on.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Every instance is built by bind after all eleven lookups succeed, so none of the public view
 * fields is null.
 */
public final class AiEditFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final LinearLayout llSkinColor;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvSubTab;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final IndicatorSeekBar seekbar;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order bind resolves them; the constructor only assigns them.
   */
  private AiEditFaceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView icClose, @NonNull ImageView ivReset,
      @NonNull LinearLayout llSkinColor, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSubTab, @NonNull RecyclerView rvTab,
      @NonNull IndicatorSeekBar seekbar, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.llSkinColor = llSkinColor;
    this.rvList = rvList;
    this.rvSubTab = rvSubTab;
    this.rvTab = rvTab;
    this.seekbar = seekbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root view bind was given, already checked by the cast to be a
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AiEditFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root has no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused to the inflater so it can be done, or skipped, explicitly
    // below; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.ai_edit_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditFaceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the value of the step that failed; for example, if flContainer is
    // present and icClose is not, the break happens at the second step with id set to
    // R.id.icClose.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.llSkinColor;
      LinearLayout llSkinColor = ViewBindings.findChildViewById(rootView, id);
      if (llSkinColor == null) {
        break missingId;
      }

      id = R.id.rvList;
      // rvList, rvSubTab and rvTab share a type but are found by separate ids; a view found under
      // an id but of another type fails the assignment with a ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSubTab;
      RecyclerView rvSubTab = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTab == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.seekbar;
      IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eleven views were found, and the cast requires the inflated root to
      // be a ConstraintLayout.
      return new AiEditFaceLayoutBinding((ConstraintLayout) rootView, flContainer, icClose, ivReset,
          llSkinColor, rvList, rvSubTab, rvTab, seekbar, tvCancel, tvConfirm, tvTitle);
    }
    // Reached only by a break, because success returns inside the block; getResourceName formats
    // the id as package:type/name, so a missing llSkinColor shows up as id/llSkinColor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
