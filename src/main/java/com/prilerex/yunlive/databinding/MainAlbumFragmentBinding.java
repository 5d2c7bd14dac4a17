/*
 * Holds typed references to the views of the main_album_fragment layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root to bind directly. bind
 * looks up each required child by resource ID in a fixed order. The first one not found stops the
 * search and raises an exception naming that ID. On success every field refers to a non-null view,
 * and the root is exposed as a ConstraintLayout through getRoot.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.AppSlidingTabLayout;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

/**
 * All fields are final and set only by the private constructor, which only bind calls. Instances
 * therefore come only from bind or the inflate methods and never change afterwards.
 */
public final class MainAlbumFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and handed out by getRoot. bind casts the passed root to
   * ConstraintLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Layer layerUserInfo;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final AppSlidingTabLayout tabLayout;

  @NonNull
  public final AppTextView tvCollectAlbum;

  @NonNull
  public final AppTextView tvCreateAlbum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppTextView tvJoinAlbum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppTextView tvOrderAlbum;

  @NonNull
  public final AppTextView tvRashAlbum;

  @NonNull
  public final AppTextView tvStudyNow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores its arguments without checking them. Being private, it is reached only through bind,
   * which has already tested each argument for null.
   */
  private MainAlbumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView imageView,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivSearch,
      @NonNull Layer layerUserInfo, @NonNull View line, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llFilter, @NonNull AppSlidingTabLayout tabLayout,
      @NonNull AppTextView tvCollectAlbum, @NonNull AppTextView tvCreateAlbum,
      @NonNull TextView tvDesc, @NonNull AppTextView tvJoinAlbum, @NonNull TextView tvName,
      @NonNull AppTextView tvOrderAlbum, @NonNull AppTextView tvRashAlbum,
      @NonNull AppTextView tvStudyNow, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.imageView = imageView;
    this.ivAvatar = ivAvatar;
    this.ivSearch = ivSearch;
    this.layerUserInfo = layerUserInfo;
    this.line = line;
    this.linearLayout = linearLayout;
    this.llFilter = llFilter;
    this.tabLayout = tabLayout;
    this.tvCollectAlbum = tvCollectAlbum;
    this.tvCreateAlbum = tvCreateAlbum;
    this.tvDesc = tvDesc;
    this.tvJoinAlbum = tvJoinAlbum;
    this.tvName = tvName;
    this.tvOrderAlbum = tvOrderAlbum;
    this.tvRashAlbum = tvRashAlbum;
    this.tvStudyNow = tvStudyNow;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use
   * constraint-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout parameters are not
   * resolved against any container. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static MainAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards. parent still supplies
   * layout parameters while the view is built, and bind receives the inflated root; with attach
   * set to true, LayoutInflater would return parent instead.
   */
  @NonNull
  public static MainAlbumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_album_fragment, parent, false);
    // Attaching needs a non-null parent; with null here, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected IDs, such as a root inflated elsewhere. The
   * root itself is not looked up by ID but cast directly at the end.
   */
  @NonNull
  public static MainAlbumFragmentBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw for each view.
    missingId: {
      id = R.id.clTitle;
      // findChildViewById searches the root's descendants for the ID and gives null when none
      // matches, which is the case each check handles. For example, if tvDesc is absent, the
      // checks for clTitle through tvCreateAlbum pass, id is left at R.id.tvDesc, and the break
      // skips all later lookups.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layerUserInfo;
      Layer layerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerUserInfo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.tvCollectAlbum;
      AppTextView tvCollectAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectAlbum == null) {
        break missingId;
      }

      id = R.id.tvCreateAlbum;
      AppTextView tvCreateAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAlbum == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvJoinAlbum;
      AppTextView tvJoinAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinAlbum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderAlbum;
      AppTextView tvOrderAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAlbum == null) {
        break missingId;
      }

      id = R.id.tvRashAlbum;
      AppTextView tvRashAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvRashAlbum == null) {
        break missingId;
      }

      id = R.id.tvStudyNow;
      AppTextView tvStudyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new MainAlbumFragmentBinding((ConstraintLayout) rootView, clTitle, imageView, ivAvatar,
          ivSearch, layerUserInfo, line, linearLayout, llFilter, tabLayout, tvCollectAlbum,
          tvCreateAlbum, tvDesc, tvJoinAlbum, tvName, tvOrderAlbum, tvRashAlbum, tvStudyNow,
          viewPager);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, even when several views are absent, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
