/*
 * Inflates a layout whose root is a ConstraintLayout and resolves 31 views inside it by id into
 * public final fields, so callers reach them without their own lookups. Both inflate overloads
 * build the tree and hand its root to bind. bind looks up each id in the order the fields are
 * declared and constructs the binding only once every lookup has returned a view. The first absent
 * id ends the lookups and is reported by its full resource name in a NullPointerException. A
 * binding never changes after construction and holds direct references to views in the tree, so
 * keeping one keeps those views reachable.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.CircleProgressBar;
import com.prilerex.yunlive.ui.widget.behavior.FixAppBarLayout;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

/**
 * Only bind can create an instance because the constructor is private, and getRoot returns the
 * same object that was passed to bind.
 */
public final class PhotoTransferUsbActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind, so it keeps pointing at the
   * same view object even if that view is later removed from the tree or replaced in it.
   */
  @NonNull
  public final FixAppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout clNoDevice;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectState;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final ImageFilterView ivUploadingPhoto;

  @NonNull
  public final CardView llOneKeyUpload;

  @NonNull
  public final ConstraintLayout llUploading;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppTextView tvAddCam;

  @NonNull
  public final AppTextView tvCategory;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final AppTextView tvPhotoQuality;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final AppTextView tvSyncMode;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppTextView tvTransferUploadMode;

  @NonNull
  public final TextView tvUploadOnkey;

  @NonNull
  public final TextView tvUploadingName;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final CircleProgressBar uploadingProgress;

  private PhotoTransferUsbActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixAppBarLayout appbar, @NonNull ConstraintLayout clNoData,
      @NonNull ConstraintLayout clNoDevice, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull ImageView ivBack, @NonNull ImageView ivConnectState,
      @NonNull ImageView ivMore, @NonNull ImageView ivToTop,
      @NonNull ImageFilterView ivUploadingPhoto, @NonNull CardView llOneKeyUpload,
      @NonNull ConstraintLayout llUploading, @NonNull ProgressBar pbProcess,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvTab, @NonNull TextView textView1,
      @NonNull TextView textView3, @NonNull ConstraintLayout titleLayout,
      @NonNull AppTextView tvAddCam, @NonNull AppTextView tvCategory,
      @NonNull TextView tvConnectState, @NonNull AppTextView tvPhotoQuality, @NonNull TextView tvSize,
      @NonNull AppTextView tvSyncMode, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull AppTextView tvTransferUploadMode, @NonNull TextView tvUploadOnkey,
      @NonNull TextView tvUploadingName, @NonNull TextView tvWidth,
      @NonNull CircleProgressBar uploadingProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clNoData = clNoData;
    this.clNoDevice = clNoDevice;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.ivBack = ivBack;
    this.ivConnectState = ivConnectState;
    this.ivMore = ivMore;
    this.ivToTop = ivToTop;
    this.ivUploadingPhoto = ivUploadingPhoto;
    this.llOneKeyUpload = llOneKeyUpload;
    this.llUploading = llUploading;
    this.pbProcess = pbProcess;
    this.rvList = rvList;
    this.rvTab = rvTab;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.titleLayout = titleLayout;
    this.tvAddCam = tvAddCam;
    this.tvCategory = tvCategory;
    this.tvConnectState = tvConnectState;
    this.tvPhotoQuality = tvPhotoQuality;
    this.tvSize = tvSize;
    this.tvSyncMode = tvSyncMode;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransferUploadMode = tvTransferUploadMode;
    this.tvUploadOnkey = tvUploadOnkey;
    this.tvUploadingName = tvUploadingName;
    this.tvWidth = tvWidth;
    this.uploadingProgress = uploadingProgress;
  }

  /**
   * The covariant return type lets callers use ConstraintLayout methods on the root without a
   * cast. The returned object is the view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static PhotoTransferUsbActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTransferUsbActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only supplies layout params for the root,
    // and with attaching on, inflate would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.photo_transfer_usb_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root stays a
    // child of parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains a view for every id below. Only the
   * first absent id is reported. For example, a tree lacking both ivMore and tvTitle reports only
   * ivMore, because ivMore is looked up eighth and tvTitle twenty-sixth, and tvTitle is never
   * reached.
   */
  @NonNull
  public static PhotoTransferUsbActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.appbar;
      // The generic lookup result is cast to the local's type on assignment. A view of another
      // class under this id therefore throws ClassCastException here rather than taking the
      // missing-view path.
      FixAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clNoData;
      // The search covers the children of rootView in child order, and the first child subtree
      // holding the id wins. If an id occurs twice, the earlier subtree's view is bound.
      ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
      if (clNoData == null) {
        break missingId;
      }

      id = R.id.clNoDevice;
      ConstraintLayout clNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (clNoDevice == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      ImageView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivToTop;
      ImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.ivUploadingPhoto;
      ImageFilterView ivUploadingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadingPhoto == null) {
        break missingId;
      }

      id = R.id.llOneKeyUpload;
      CardView llOneKeyUpload = ViewBindings.findChildViewById(rootView, id);
      if (llOneKeyUpload == null) {
        break missingId;
      }

      id = R.id.llUploading;
      ConstraintLayout llUploading = ViewBindings.findChildViewById(rootView, id);
      if (llUploading == null) {
        break missingId;
      }

      id = R.id.pbProcess;
      ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbProcess == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCam;
      AppTextView tvAddCam = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCam == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tvPhotoQuality;
      AppTextView tvPhotoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoQuality == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvSyncMode;
      AppTextView tvSyncMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncMode == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTransferUploadMode;
      AppTextView tvTransferUploadMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferUploadMode == null) {
        break missingId;
      }

      id = R.id.tvUploadOnkey;
      TextView tvUploadOnkey = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadOnkey == null) {
        break missingId;
      }

      id = R.id.tvUploadingName;
      TextView tvUploadingName = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingName == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.id.uploadingProgress;
      CircleProgressBar uploadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadingProgress == null) {
        break missingId;
      }

      // The root cast comes after all 31 lookups. A root of another class passes every lookup and
      // then fails with ClassCastException instead of the missing-view message.
      return new PhotoTransferUsbActivityBinding((ConstraintLayout) rootView, appbar, clNoData,
          clNoDevice, imageView, imageView1, ivBack, ivConnectState, ivMore, ivToTop,
          ivUploadingPhoto, llOneKeyUpload, llUploading, pbProcess, rvList, rvTab, textView1,
          textView3, titleLayout, tvAddCam, tvCategory, tvConnectState, tvPhotoQuality, tvSize,
          tvSyncMode, tvTime, tvTitle, tvTransferUploadMode, tvUploadOnkey, tvUploadingName, tvWidth,
          uploadingProgress);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing app bar
    // yields "com.prilerex.yunlive:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to declare or
    // catch it, and a layout missing any of these ids fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
