/*
 * Maps the ai_edit_filter_layout view tree onto final fields: close and reset icons, list and tab
 * RecyclerViews, a seek bar, cancel and confirm texts and a title. Both inflate overloads end in
 * bind, which can also wrap a tree inflated elsewhere. bind checks eight child ids in field order
 * and constructs the binding only if every one resolves, otherwise throwing with the name of the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * The private constructor is called only from bind, so each instance holds eight found, non-null
 * views that never change.
 */
public final class AiEditFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView rvList;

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
   * Assigns the views that bind found; it performs no checks of its own.
   */
  private AiEditFilterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView ivReset, @NonNull RecyclerView rvList, @NonNull RecyclerView rvTab,
      @NonNull IndicatorSeekBar seekbar, @NonNull AppTextView tvCancel,
      @NonNull AppTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.ivReset = ivReset;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.seekbar = seekbar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as the ConstraintLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static AiEditFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent, when given, only contributes layout
    // params here.
    View root = inflater.inflate(R.layout.ai_edit_filter_layout, parent, false);
    if (attachToParent) {
      // The root is added to the parent only on request, after inflation has finished.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first failure, so only one missing id is ever
    // reported per call.
    missingId: {
      id = R.id.icClose;
      // findChildViewById looks only at views under rootView and returns null if none carries the
      // id.
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      // Every lookup has succeeded by this point; the cast still fails with a ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new AiEditFilterLayoutBinding((ConstraintLayout) rootView, icClose, ivReset, rvList,
          rvTab, seekbar, tvCancel, tvConfirm, tvTitle);
    }
    // Only a break reaches here; a layout lacking rvList and seekbar reports rvList, because
    // rvList is looked up first, and the message ends with id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
