/*
 * Binds the album_base_setting_activity layout: a LinearLayout root with nineteen required child
 * views. Among them are four ConstraintLayout sections, an EditText, image views, a
 * MultiplePageView, a ToggleButton and several text views. inflate creates the view tree and
 * always routes it through bind, which looks up the ids one after another in a fixed order. bind
 * builds the binding only when all nineteen are present. The first missing id stops the search and
 * is reported by its resource name in a NullPointerException, so a caller gets either a fully
 * populated object or none.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.MultiplePageView;
import com.prilerex.yunlive.ui.widget.ToggleButton;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

/**
 * View binding for R.layout.album_base_setting_activity.
 */
public final class AlbumBaseSettingActivityBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAlbumCover;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverAdd;

  @NonNull
  public final View lineCover;

  @NonNull
  public final MultiplePageView multiPageView;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEventCity;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvNameCount;

  @NonNull
  public final AppTextView tvStateHide;

  @NonNull
  public final AppTextView tvStateVisible;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private AlbumBaseSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAlbumCover, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clTag, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivCoverAdd,
      @NonNull View lineCover, @NonNull MultiplePageView multiPageView,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvAction, @NonNull TextView tvEventCity,
      @NonNull TextView tvEventDate, @NonNull TextView tvNameCount,
      @NonNull AppTextView tvStateHide, @NonNull AppTextView tvStateVisible,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAlbumCover = clAlbumCover;
    this.clCity = clCity;
    this.clDate = clDate;
    this.clTag = clTag;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverAdd = ivCoverAdd;
    this.lineCover = lineCover;
    this.multiPageView = multiPageView;
    this.toggleButton = toggleButton;
    this.tvAction = tvAction;
    this.tvEventCity = tvEventCity;
    this.tvEventDate = tvEventDate;
    this.tvNameCount = tvNameCount;
    this.tvStateHide = tvStateHide;
    this.tvStateVisible = tvStateVisible;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumBaseSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached, and the XML root's layout_ attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumBaseSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. Attaching, when
    // requested, happens on the next line through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.album_base_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the missing-id check also covers freshly inflated layouts.
    return bind(root);
  }

  @NonNull
  public static AlbumBaseSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a lookup returns null and breaks out, id
    // still names the view that was missing. With clAlbumCover and clCity present but clDate
    // absent, the checks stop at the third step and the exception reports clDate. Later views such
    // as etName are never searched.
    missingId: {
      id = R.id.clAlbumCover;
      // findChildViewById searches only descendants of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup, so a root that is not a container fails at
      // this first id.
      ConstraintLayout clAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (clAlbumCover == null) {
        break missingId;
      }

      id = R.id.clCity;
      ConstraintLayout clCity = ViewBindings.findChildViewById(rootView, id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clTag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverAdd;
      ImageView ivCoverAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverAdd == null) {
        break missingId;
      }

      id = R.id.lineCover;
      View lineCover = ViewBindings.findChildViewById(rootView, id);
      if (lineCover == null) {
        break missingId;
      }

      id = R.id.multiPageView;
      // The assignment casts the found view to the declared type. A view with this id but of
      // another class throws ClassCastException instead of taking the missing-id path.
      MultiplePageView multiPageView = ViewBindings.findChildViewById(rootView, id);
      if (multiPageView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEventCity;
      TextView tvEventCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCity == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvNameCount;
      TextView tvNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCount == null) {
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

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root class throws
      // ClassCastException even when all nineteen children were found.
      return new AlbumBaseSettingActivityBinding((LinearLayout) rootView, clAlbumCover, clCity,
          clDate, clTag, etName, ivBack, ivCover, ivCoverAdd, lineCover, multiPageView,
          toggleButton, tvAction, tvEventCity, tvEventDate, tvNameCount, tvStateHide,
          tvStateVisible, tvTag, tvTitle);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, and
    // throws Resources.NotFoundException if these resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
