/*
 * Binds the local_transfer_activity layout to typed references for its root ConstraintLayout and
 * eight descendants, among them a RecyclerView, a RoundLinearLayout, a nested ConstraintLayout and
 * three AppTextViews. Callers reach bind either through inflate, which inflates the layout
 * unattached, or directly with an existing view. bind resolves the ids one by one in a fixed order
 * and passes all eight views to the private constructor, so an instance exists only when the
 * layout supplies every one of them.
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

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class LocalTransferActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundLinearLayout llTab;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppTextView tvUploadFail;

  @NonNull
  public final AppTextView tvUploaded;

  @NonNull
  public final AppTextView tvUploading;

  /**
   * Private so that instances come only from bind, after every view has been found. The argument
   * order must match the call in bind, since several parameters share a type and swapping two
   * AppTextViews would still compile.
   */
  private LocalTransferActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RoundLinearLayout llTab, @NonNull RecyclerView rvList,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvTitle,
      @NonNull AppTextView tvUploadFail, @NonNull AppTextView tvUploaded,
      @NonNull AppTextView tvUploading) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTab = llTab;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
    this.tvUploadFail = tvUploadFail;
    this.tvUploaded = tvUploaded;
    this.tvUploading = tvUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalTransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalTransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalTransferActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, ivBack through tvUploading, and id is reassigned before
    // each one, so when a break leaves this block it still holds the id that failed. For example,
    // if ivBack and llTab exist but rvList does not, the message names rvList and the later ids
    // are never checked.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTab;
      RoundLinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadFail;
      AppTextView tvUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFail == null) {
        break missingId;
      }

      id = R.id.tvUploaded;
      AppTextView tvUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvUploaded == null) {
        break missingId;
      }

      id = R.id.tvUploading;
      AppTextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      return new LocalTransferActivityBinding((ConstraintLayout) rootView, ivBack, llTab, rvList,
          titleLayout, tvTitle, tvUploadFail, tvUploaded, tvUploading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
