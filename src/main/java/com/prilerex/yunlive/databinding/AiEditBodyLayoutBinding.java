/*
 * Gives typed access to the views of the ai_edit_body_layout layout, which holds the same controls
 * as the base-adjust panel plus a second list, rvList, beside the tab list rvTab. Callers use
 * inflate or bind, and inflate inflates the layout, attaches it by hand if asked and then
 * delegates to bind. bind looks up the eight ids in order and either returns a binding whose
 * fields are all non-null or throws a NullPointerException naming the first id it could not find.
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

public final class AiEditBodyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView ivReset;

  /**
   * rvList and rvTab are both RecyclerViews and are told apart only by id, so swapping the ids in
   * the layout would bind each field to the other list without any error.
   */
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
   * Private, so only bind calls it, and only after checking each reference for null.
   */
  private AiEditBodyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icClose,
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
    return rootView;
  }

  @NonNull
  public static AiEditBodyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not turned into LayoutParams until
    // a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditBodyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate always passes false here and attaches by hand below, so the method returns the
    // inflated root either way.
    View root = inflater.inflate(R.layout.ai_edit_body_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditBodyLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view when a lookup fails.
    int id;
    // Lookups run in field order and stop at the first null. If tvConfirm is absent, the six ids
    // before it resolve, tvTitle is never searched, and the message names tvConfirm.
    missingId: {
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

      // The cast to ConstraintLayout is reached only when all eight lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new AiEditBodyLayoutBinding((ConstraintLayout) rootView, icClose, ivReset, rvList,
          rvTab, seekbar, tvCancel, tvConfirm, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the last id that was set, which is
    // the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
