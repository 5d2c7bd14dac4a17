/*
 * Binds the main_mine_fragment layout, rooted in a ConstraintLayout, to typed fields for its app
 * bar, header with avatar and text views, tab strip, filter row and page pager. Construction
 * always goes through bind, either directly on an existing view or via the inflate methods. Those
 * inflate unattached, optionally add the root to a parent, then call bind. bind resolves seventeen
 * child IDs in a fixed order and stops at the first one missing, throwing a NullPointerException
 * that carries its resource name. Afterwards all fields are final and non-null.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.AppSlidingTabLayout;
import com.prilerex.yunlive.ui.widget.behavior.FixAppBarLayout;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

/**
 * Each instance wraps one view tree. Calling bind twice on the same root yields two objects that
 * refer to the same views.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixAppBarLayout appbar;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final RoundImageView ivAdd;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final RoundImageView ivSetting;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final AppTextView tvFilter;

  @NonNull
  public final AppTextView tvGrid;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final AppTextView tvList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppTextView tvTeam;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so arguments arrive only from bind, after each has passed its null check.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixAppBarLayout appbar, @NonNull ConstraintLayout headerView,
      @NonNull RoundImageView ivAdd, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageFilterView ivHeader, @NonNull RoundImageView ivSetting,
      @NonNull LinearLayout llFilter, @NonNull AppSlidingTabLayout tabLayout,
      @NonNull TextView textView, @NonNull TextView tvCloudStorage, @NonNull AppTextView tvFilter,
      @NonNull AppTextView tvGrid, @NonNull TextView tvId, @NonNull AppTextView tvList,
      @NonNull TextView tvName, @NonNull AppTextView tvTeam, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headerView = headerView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivHeader = ivHeader;
    this.ivSetting = ivSetting;
    this.llFilter = llFilter;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.tvCloudStorage = tvCloudStorage;
    this.tvFilter = tvFilter;
    this.tvGrid = tvGrid;
    this.tvId = tvId;
    this.tvList = tvList;
    this.tvName = tvName;
    this.tvTeam = tvTeam;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching. The root's XML layout parameters
   * are not applied until the caller adds it to a container.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater and attaching separately keeps root as the layout's own top
   * view. With true, inflate would return parent, and bind would search and cast the wrong view.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the error path below can name whichever view was not found.
    int id;
    // A failed lookup breaks out of this block, skipping both the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.appbar;
      FixAppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.headerView;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      RoundImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageFilterView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      RoundImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      AppSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCloudStorage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvGrid;
      AppTextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      // Example: if tvId were missing, the twelve lookups from appbar through tvGrid succeed, id
      // stays at R.id.tvId, and the break goes straight to the throw.
      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvList;
      AppTextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      AppTextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast assumes the top element is a
      // ConstraintLayout and throws a ClassCastException otherwise, which happens only after every
      // ID has been found.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, appbar, headerView, ivAdd,
          ivAvatar, ivHeader, ivSetting, llFilter, tabLayout, textView, tvCloudStorage, tvFilter,
          tvGrid, tvId, tvList, tvName, tvTeam, viewPager);
    }
    // The resource name, such as its package:id/entry form, makes the message point at the missing
    // view. An unresolvable ID instead raises Resources.NotFoundException from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
