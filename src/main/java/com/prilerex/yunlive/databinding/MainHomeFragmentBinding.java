/*
 * Binds the main_home_fragment layout, whose root is a SmartRefreshLayout, to typed fields for its
 * app bar, banner pager, title bar, list and other child views. inflate builds the layout
 * unattached and hands the root to bind. bind resolves each child by ID in order and gives up at
 * the first that is missing, throwing with that ID's name. Unlike the others, refreshLayout is not
 * searched for: it is the root itself, so it and getRoot return the same object.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.behavior.FixAppBarLayout;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FixAppBarLayout appbar;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llCreate;

  /**
   * Same object as rootView, because bind takes it from a cast of the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppTextView tvCreateAlbum;

  @NonNull
  public final View viewCover;

  @NonNull
  public final View viewShadow;

  private MainHomeFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull FixAppBarLayout appbar, @NonNull BannerViewPager banner,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llCreate, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull AppTextView tvCreateAlbum, @NonNull View viewCover,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.clTitle = clTitle;
    this.ivSearch = ivSearch;
    this.llCreate = llCreate;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCreateAlbum = tvCreateAlbum;
    this.viewCover = viewCover;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As with the attach step below, parent must be non-null whenever attachToParent is true, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The first null result leaves its ID in id and jumps past every later lookup, straight to the
    // shared throw.
    missingId: {
      id = R.id.appbar;
      FixAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root doubles as the refresh layout. A
      // top element of another type fails with a ClassCastException at this point, before rvList
      // and the later IDs are checked.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCreateAlbum;
      AppTextView tvCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAlbum == null) {
        break missingId;
      }

      id = R.id.viewCover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // refreshLayout is passed alongside the cast root, so both constructor arguments refer to
      // one view.
      return new MainHomeFragmentBinding((SmartRefreshLayout) rootView, appbar, banner, clTitle,
          ivSearch, llCreate, refreshLayout, rvList, tvCreateAlbum, viewCover, viewShadow);
    }
    // Example: a layout lacking viewCover passes the seven lookups before it, plus the cast. id is
    // left at R.id.viewCover, and execution lands here with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
