/*
 * Binds the album_detail_activity layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up twenty-six required children by ID and, only
 * when every one is found, passes them with the root to the private constructor. Callers then
 * reach each child through a final public field and the root through getRoot. A missing child
 * stops the lookups at the first failure and throws a NullPointerException naming that ID, so a
 * layout that loses or renames an ID fails at binding time rather than at first use of the view.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.MultiplePageView;
import com.prilerex.yunlive.ui.widget.behavior.FixAppBarLayout;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

/**
 * Every field is final and set once in the constructor, which only bind calls after checking each
 * view for null, so no instance can hold a null view.
 */
public final class AlbumDetailActivityBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixAppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clSelectPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final View lineAll;

  @NonNull
  public final MultiplePageView multiPageView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final AppTextView tvAlbumStatus;

  @NonNull
  public final AppTextView tvAll;

  @NonNull
  public final AppTextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppTextView tvExecuteAI;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final AppTextView tvInviteCam;

  @NonNull
  public final AppTextView tvInviteEditor;

  @NonNull
  public final AppTextView tvPhotoCount;

  @NonNull
  public final AppTextView tvPhotoEdit;

  @NonNull
  public final AppTextView tvPhotoTransfer;

  @NonNull
  public final AppTextView tvSelectCancel;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppTextView tvType;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that the null checks in bind cannot be bypassed; it stores the references as given
   * and does no checking itself.
   */
  private AlbumDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixAppBarLayout appbar, @NonNull ConstraintLayout clSelectPanel,
      @NonNull ImageView ivBack, @NonNull ImageFilterView ivCover, @NonNull ImageView ivMore,
      @NonNull ImageView ivSetting, @NonNull View lineAll, @NonNull MultiplePageView multiPageView,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAlbumName,
      @NonNull AppTextView tvAlbumStatus, @NonNull AppTextView tvAll, @NonNull AppTextView tvCategory,
      @NonNull TextView tvDesc, @NonNull AppTextView tvExecuteAI, @NonNull TextView tvFilter,
      @NonNull AppTextView tvInviteCam, @NonNull AppTextView tvInviteEditor,
      @NonNull AppTextView tvPhotoCount, @NonNull AppTextView tvPhotoEdit,
      @NonNull AppTextView tvPhotoTransfer, @NonNull AppTextView tvSelectCancel,
      @NonNull TextView tvSort, @NonNull TextView tvTitle, @NonNull AppTextView tvType,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clSelectPanel = clSelectPanel;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivMore = ivMore;
    this.ivSetting = ivSetting;
    this.lineAll = lineAll;
    this.multiPageView = multiPageView;
    this.titleLayout = titleLayout;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumStatus = tvAlbumStatus;
    this.tvAll = tvAll;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvExecuteAI = tvExecuteAI;
    this.tvFilter = tvFilter;
    this.tvInviteCam = tvInviteCam;
    this.tvInviteEditor = tvInviteEditor;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvPhotoTransfer = tvPhotoTransfer;
    this.tvSelectCancel = tvSelectCancel;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewPager = viewPager;
  }

  /**
   * The override narrows View to ConstraintLayout, so callers can use the root as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller decides where it goes.
   */
  @NonNull
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here because LayoutInflater would otherwise return
    // the parent instead of the layout root, and bind needs the layout root. A non-null parent
    // still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.album_detail_activity, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout. Besides a missing ID, it throws
   * ClassCastException if rootView is not a ConstraintLayout or if a found view is not the type of
   * its local variable.
   */
  @NonNull
  public static AlbumDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The successful path leaves this block only through the return, so any code after the block
    // runs only after a break.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches beneath rootView. Its generic result is cast on assignment, so
      // a view of another type with this ID throws ClassCastException instead of yielding null.
      FixAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.clSelectPanel;
      ConstraintLayout clSelectPanel = ViewBindings.findChildViewById(rootView, id);
      if (clSelectPanel == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lineAll;
      View lineAll = ViewBindings.findChildViewById(rootView, id);
      if (lineAll == null) {
        break missingId;
      }

      id = R.id.multiPageView;
      MultiplePageView multiPageView = ViewBindings.findChildViewById(rootView, id);
      if (multiPageView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbumName;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tvAlbumStatus;
      AppTextView tvAlbumStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumStatus == null) {
        break missingId;
      }

      id = R.id.tvAll;
      AppTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvExecuteAI;
      AppTextView tvExecuteAI = ViewBindings.findChildViewById(rootView, id);
      if (tvExecuteAI == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvInviteCam;
      AppTextView tvInviteCam = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCam == null) {
        break missingId;
      }

      id = R.id.tvInviteEditor;
      AppTextView tvInviteEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteEditor == null) {
        break missingId;
      }

      id = R.id.tvPhotoCount;
      AppTextView tvPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPhotoEdit;
      AppTextView tvPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tvPhotoTransfer;
      AppTextView tvPhotoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTransfer == null) {
        break missingId;
      }

      id = R.id.tvSelectCancel;
      AppTextView tvSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCancel == null) {
        break missingId;
      }

      id = R.id.tvSort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Checks run in a fixed order and the first failure wins. If both tvSort and tvTitle were
      // absent, the message would name tvSort, and tvTitle would only surface after that was
      // resolved.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The cast of rootView happens
      // last, so a wrong root type is reported only after every child is found.
      return new AlbumDetailActivityBinding((ConstraintLayout) rootView, appbar, clSelectPanel,
          ivBack, ivCover, ivMore, ivSetting, lineAll, multiPageView, titleLayout, tvAlbumName,
          tvAlbumStatus, tvAll, tvCategory, tvDesc, tvExecuteAI, tvFilter, tvInviteCam,
          tvInviteEditor, tvPhotoCount, tvPhotoEdit, tvPhotoTransfer, tvSelectCancel, tvSort,
          tvTitle, tvType, viewPager);
    }
    // This is reached only through break, so id holds the first lookup that returned null.
    // getResourceName turns it into a readable name such as "com.prilerex.yunlive:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return contract of bind. Both inflate overloads call bind,
    // so they fail the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
