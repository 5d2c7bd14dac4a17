/*
 * Holds direct, typed references to the views of the album_theme_activity layout, so callers can
 * reach them without doing their own id lookups. A caller gets an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind alone when the view tree already
 * exists. bind resolves every required id under the root and stops at the first one it cannot
 * find, throwing with that id's resource name. Otherwise it hands all the found views to the
 * private constructor. Every field is final, so an instance keeps the same view references for its
 * whole life, and getRoot gives back the root to place on screen.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.ToggleButton;

/**
 * Implements ViewBinding by returning the LinearLayout root from getRoot; instances come only from
 * bind, because the constructor is private.
 */
public final class AlbumThemeActivityBinding implements ViewBinding {
  /**
   * Root of the view tree, kept private and exposed only through getRoot; bind casts the given
   * root to this LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of three toggle fields, with launchToggleState and loadingToggleState; their type is the
   * app's own ToggleButton from com.prilerex.yunlive.ui.widget, not android.widget.ToggleButton,
   * so its behaviour is defined in that class.
   */
  @NonNull
  public final ToggleButton bannerToggleState;

  /**
   * A plain android.widget.Button, unlike the three toggle fields.
   */
  @NonNull
  public final Button btSave;

  /**
   * Declared as ConstraintLayout, the same type as cvTextColor, rlLoadingCustom, rlPosterCustom,
   * rlPublicityCustom and titleLayout, so callers get ConstraintLayout methods without casting.
   */
  @NonNull
  public final ConstraintLayout cvAlbumStyle;

  @NonNull
  public final ConstraintLayout cvTextColor;

  @NonNull
  public final ImageView ivBack;

  /**
   * The loading, poster and publicity groups each have four ImageView fields: a Default one plus
   * Custom, CustomAdd and CustomAdd2 ones. Only the poster group adds a further field,
   * ivPosterCustomAddTips, which is text.
   */
  @NonNull
  public final ImageView ivLoadingCustom;

  @NonNull
  public final ImageView ivLoadingCustomAdd;

  @NonNull
  public final ImageView ivLoadingCustomAdd2;

  @NonNull
  public final ImageView ivLoadingDefault;

  @NonNull
  public final ImageView ivPosterCustom;

  @NonNull
  public final ImageView ivPosterCustomAdd;

  @NonNull
  public final ImageView ivPosterCustomAdd2;

  /**
   * Despite the iv prefix this field is a TextView, and bind looks it up as one; code that treats
   * it as an ImageView will not compile.
   */
  @NonNull
  public final TextView ivPosterCustomAddTips;

  @NonNull
  public final ImageView ivPosterDefault;

  @NonNull
  public final ImageView ivPublicityCustom;

  @NonNull
  public final ImageView ivPublicityCustomAdd;

  @NonNull
  public final ImageView ivPublicityCustomAdd2;

  @NonNull
  public final ImageView ivPublicityDefault;

  @NonNull
  public final ToggleButton launchToggleState;

  @NonNull
  public final LinearLayout llLoadingCustom;

  @NonNull
  public final LinearLayout llLoadingDefault;

  @NonNull
  public final LinearLayout llPosterDefault;

  @NonNull
  public final LinearLayout llPublicityCustom;

  @NonNull
  public final LinearLayout llPublicityDefault;

  @NonNull
  public final ToggleButton loadingToggleState;

  /**
   * Despite the rl prefix, these three fields are ConstraintLayout, not RelativeLayout; both the
   * declarations and the lookups in bind use ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlLoadingCustom;

  @NonNull
  public final ConstraintLayout rlPosterCustom;

  @NonNull
  public final ConstraintLayout rlPublicityCustom;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * From here down to tvTitle every field is a plain android.widget.TextView, listed in the same
   * alphabetical order as the rest.
   */
  @NonNull
  public final TextView tvAlbumStyle;

  @NonNull
  public final TextView tvAlbumStyleContent;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingCustom;

  @NonNull
  public final TextView tvLoadingDefault;

  @NonNull
  public final TextView tvLoadingTips;

  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvPosterCustom;

  @NonNull
  public final TextView tvPosterDefault;

  @NonNull
  public final TextView tvPosterTips;

  @NonNull
  public final TextView tvPublicity;

  @NonNull
  public final TextView tvPublicityCustom;

  @NonNull
  public final TextView tvPublicityDefault;

  @NonNull
  public final TextView tvPublicityTips;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTextColorContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root, then one argument per field, in the same alphabetical order used by the field
   * list and by the lookups in bind. Many arguments share a type, so swapping two of the same type
   * would still compile and quietly bind the wrong views. Edits must keep those three orders in
   * step.
   */
  private AlbumThemeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton bannerToggleState, @NonNull Button btSave,
      @NonNull ConstraintLayout cvAlbumStyle, @NonNull ConstraintLayout cvTextColor,
      @NonNull ImageView ivBack, @NonNull ImageView ivLoadingCustom,
      @NonNull ImageView ivLoadingCustomAdd, @NonNull ImageView ivLoadingCustomAdd2,
      @NonNull ImageView ivLoadingDefault, @NonNull ImageView ivPosterCustom,
      @NonNull ImageView ivPosterCustomAdd, @NonNull ImageView ivPosterCustomAdd2,
      @NonNull TextView ivPosterCustomAddTips, @NonNull ImageView ivPosterDefault,
      @NonNull ImageView ivPublicityCustom, @NonNull ImageView ivPublicityCustomAdd,
      @NonNull ImageView ivPublicityCustomAdd2, @NonNull ImageView ivPublicityDefault,
      @NonNull ToggleButton launchToggleState, @NonNull LinearLayout llLoadingCustom,
      @NonNull LinearLayout llLoadingDefault, @NonNull LinearLayout llPosterDefault,
      @NonNull LinearLayout llPublicityCustom, @NonNull LinearLayout llPublicityDefault,
      @NonNull ToggleButton loadingToggleState, @NonNull ConstraintLayout rlLoadingCustom,
      @NonNull ConstraintLayout rlPosterCustom, @NonNull ConstraintLayout rlPublicityCustom,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvAlbumStyle,
      @NonNull TextView tvAlbumStyleContent, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingCustom, @NonNull TextView tvLoadingDefault,
      @NonNull TextView tvLoadingTips, @NonNull TextView tvPoster,
      @NonNull TextView tvPosterCustom, @NonNull TextView tvPosterDefault,
      @NonNull TextView tvPosterTips, @NonNull TextView tvPublicity,
      @NonNull TextView tvPublicityCustom, @NonNull TextView tvPublicityDefault,
      @NonNull TextView tvPublicityTips, @NonNull TextView tvTextColor,
      @NonNull TextView tvTextColorContent, @NonNull TextView tvTitle) {
    // These assignments do no null checks; the non-null guarantee comes from bind, which never
    // reaches the constructor while any lookup has returned null.
    this.rootView = rootView;
    this.bannerToggleState = bannerToggleState;
    this.btSave = btSave;
    this.cvAlbumStyle = cvAlbumStyle;
    this.cvTextColor = cvTextColor;
    this.ivBack = ivBack;
    this.ivLoadingCustom = ivLoadingCustom;
    this.ivLoadingCustomAdd = ivLoadingCustomAdd;
    this.ivLoadingCustomAdd2 = ivLoadingCustomAdd2;
    this.ivLoadingDefault = ivLoadingDefault;
    this.ivPosterCustom = ivPosterCustom;
    this.ivPosterCustomAdd = ivPosterCustomAdd;
    this.ivPosterCustomAdd2 = ivPosterCustomAdd2;
    this.ivPosterCustomAddTips = ivPosterCustomAddTips;
    this.ivPosterDefault = ivPosterDefault;
    this.ivPublicityCustom = ivPublicityCustom;
    this.ivPublicityCustomAdd = ivPublicityCustomAdd;
    this.ivPublicityCustomAdd2 = ivPublicityCustomAdd2;
    this.ivPublicityDefault = ivPublicityDefault;
    this.launchToggleState = launchToggleState;
    this.llLoadingCustom = llLoadingCustom;
    this.llLoadingDefault = llLoadingDefault;
    this.llPosterDefault = llPosterDefault;
    this.llPublicityCustom = llPublicityCustom;
    this.llPublicityDefault = llPublicityDefault;
    this.loadingToggleState = loadingToggleState;
    this.rlLoadingCustom = rlLoadingCustom;
    this.rlPosterCustom = rlPosterCustom;
    this.rlPublicityCustom = rlPublicityCustom;
    this.titleLayout = titleLayout;
    this.tvAlbumStyle = tvAlbumStyle;
    this.tvAlbumStyleContent = tvAlbumStyleContent;
    this.tvLoading = tvLoading;
    this.tvLoadingCustom = tvLoadingCustom;
    this.tvLoadingDefault = tvLoadingDefault;
    this.tvLoadingTips = tvLoadingTips;
    this.tvPoster = tvPoster;
    this.tvPosterCustom = tvPosterCustom;
    this.tvPosterDefault = tvPosterDefault;
    this.tvPosterTips = tvPosterTips;
    this.tvPublicity = tvPublicity;
    this.tvPublicityCustom = tvPublicityCustom;
    this.tvPublicityDefault = tvPublicityDefault;
    this.tvPublicityTips = tvPublicityTips;
    this.tvTextColor = tvTextColor;
    this.tvTextColorContent = tvTextColorContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that was passed to the constructor, which is either the view
   * inflate produced or the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout_ attributes on the root are not turned
   * into layout params. The caller must add getRoot to a container, for example through
   * setContentView, before it can show.
   */
  @NonNull
  public static AlbumThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the binding and can attach the root to parent. When attachToParent is true, parent must
   * be non-null, because the code then calls parent.addView directly.
   */
  @NonNull
  public static AlbumThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. That way parent only supplies layout params,
    // and inflate returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.album_theme_activity, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child, keeping the layout params built from parent
      // during inflation.
      parent.addView(root);
    }
    // bind runs after attaching. So if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the ids in the fixed order of the field list, finding each one with
   * ViewBindings.findChildViewById under rootView. rootView must be this layout's root, since it
   * is cast to LinearLayout once every lookup succeeds.
   */
  @NonNull
  public static AlbumThemeActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path without flags or
    // repeated throw code; the block cannot end normally, because its last statement returns.
    missingId: {
      // Because id is assigned before each lookup, it always names the view being looked up when a
      // break happens. Only the first missing view in this order is reported; if btSave and
      // tvTitle were both absent, the message would name btSave.
      id = R.id.bannerToggleState;
      ToggleButton bannerToggleState = ViewBindings.findChildViewById(rootView, id);
      if (bannerToggleState == null) {
        break missingId;
      }

      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.cvAlbumStyle;
      ConstraintLayout cvAlbumStyle = ViewBindings.findChildViewById(rootView, id);
      if (cvAlbumStyle == null) {
        break missingId;
      }

      id = R.id.cvTextColor;
      ConstraintLayout cvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cvTextColor == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLoadingCustom;
      ImageView ivLoadingCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCustom == null) {
        break missingId;
      }

      id = R.id.ivLoadingCustomAdd;
      ImageView ivLoadingCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCustomAdd == null) {
        break missingId;
      }

      id = R.id.ivLoadingCustomAdd2;
      ImageView ivLoadingCustomAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCustomAdd2 == null) {
        break missingId;
      }

      id = R.id.ivLoadingDefault;
      ImageView ivLoadingDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingDefault == null) {
        break missingId;
      }

      id = R.id.ivPosterCustom;
      ImageView ivPosterCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCustom == null) {
        break missingId;
      }

      id = R.id.ivPosterCustomAdd;
      ImageView ivPosterCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCustomAdd == null) {
        break missingId;
      }

      id = R.id.ivPosterCustomAdd2;
      ImageView ivPosterCustomAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCustomAdd2 == null) {
        break missingId;
      }

      id = R.id.ivPosterCustomAddTips;
      TextView ivPosterCustomAddTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCustomAddTips == null) {
        break missingId;
      }

      id = R.id.ivPosterDefault;
      ImageView ivPosterDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterDefault == null) {
        break missingId;
      }

      id = R.id.ivPublicityCustom;
      ImageView ivPublicityCustom = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicityCustom == null) {
        break missingId;
      }

      id = R.id.ivPublicityCustomAdd;
      ImageView ivPublicityCustomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicityCustomAdd == null) {
        break missingId;
      }

      id = R.id.ivPublicityCustomAdd2;
      ImageView ivPublicityCustomAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicityCustomAdd2 == null) {
        break missingId;
      }

      id = R.id.ivPublicityDefault;
      ImageView ivPublicityDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicityDefault == null) {
        break missingId;
      }

      id = R.id.launchToggleState;
      ToggleButton launchToggleState = ViewBindings.findChildViewById(rootView, id);
      if (launchToggleState == null) {
        break missingId;
      }

      id = R.id.llLoadingCustom;
      LinearLayout llLoadingCustom = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingCustom == null) {
        break missingId;
      }

      id = R.id.llLoadingDefault;
      LinearLayout llLoadingDefault = ViewBindings.findChildViewById(rootView, id);
      if (llLoadingDefault == null) {
        break missingId;
      }

      id = R.id.llPosterDefault;
      LinearLayout llPosterDefault = ViewBindings.findChildViewById(rootView, id);
      if (llPosterDefault == null) {
        break missingId;
      }

      id = R.id.llPublicityCustom;
      LinearLayout llPublicityCustom = ViewBindings.findChildViewById(rootView, id);
      if (llPublicityCustom == null) {
        break missingId;
      }

      id = R.id.llPublicityDefault;
      LinearLayout llPublicityDefault = ViewBindings.findChildViewById(rootView, id);
      if (llPublicityDefault == null) {
        break missingId;
      }

      id = R.id.loadingToggleState;
      ToggleButton loadingToggleState = ViewBindings.findChildViewById(rootView, id);
      if (loadingToggleState == null) {
        break missingId;
      }

      id = R.id.rlLoadingCustom;
      ConstraintLayout rlLoadingCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingCustom == null) {
        break missingId;
      }

      id = R.id.rlPosterCustom;
      ConstraintLayout rlPosterCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterCustom == null) {
        break missingId;
      }

      id = R.id.rlPublicityCustom;
      ConstraintLayout rlPublicityCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicityCustom == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAlbumStyle;
      TextView tvAlbumStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumStyle == null) {
        break missingId;
      }

      id = R.id.tvAlbumStyleContent;
      TextView tvAlbumStyleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumStyleContent == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingCustom;
      TextView tvLoadingCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingCustom == null) {
        break missingId;
      }

      id = R.id.tvLoadingDefault;
      TextView tvLoadingDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDefault == null) {
        break missingId;
      }

      id = R.id.tvLoadingTips;
      TextView tvLoadingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTips == null) {
        break missingId;
      }

      id = R.id.tvPoster;
      TextView tvPoster = ViewBindings.findChildViewById(rootView, id);
      if (tvPoster == null) {
        break missingId;
      }

      id = R.id.tvPosterCustom;
      TextView tvPosterCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterCustom == null) {
        break missingId;
      }

      id = R.id.tvPosterDefault;
      TextView tvPosterDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterDefault == null) {
        break missingId;
      }

      id = R.id.tvPosterTips;
      TextView tvPosterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterTips == null) {
        break missingId;
      }

      id = R.id.tvPublicity;
      TextView tvPublicity = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicity == null) {
        break missingId;
      }

      id = R.id.tvPublicityCustom;
      TextView tvPublicityCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicityCustom == null) {
        break missingId;
      }

      id = R.id.tvPublicityDefault;
      TextView tvPublicityDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicityDefault == null) {
        break missingId;
      }

      id = R.id.tvPublicityTips;
      TextView tvPublicityTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicityTips == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTextColorContent;
      TextView tvTextColorContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColorContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. Nothing above checks the root's type, so a
      // root that is not a LinearLayout throws ClassCastException here, after all the searches.
      return new AlbumThemeActivityBinding((LinearLayout) rootView, bannerToggleState, btSave,
          cvAlbumStyle, cvTextColor, ivBack, ivLoadingCustom, ivLoadingCustomAdd,
          ivLoadingCustomAdd2, ivLoadingDefault, ivPosterCustom, ivPosterCustomAdd,
          ivPosterCustomAdd2, ivPosterCustomAddTips, ivPosterDefault, ivPublicityCustom,
          ivPublicityCustomAdd, ivPublicityCustomAdd2, ivPublicityDefault, launchToggleState,
          llLoadingCustom, llLoadingDefault, llPosterDefault, llPublicityCustom, llPublicityDefault,
          loadingToggleState, rlLoadingCustom, rlPosterCustom, rlPublicityCustom, titleLayout,
          tvAlbumStyle, tvAlbumStyleContent, tvLoading, tvLoadingCustom, tvLoadingDefault,
          tvLoadingTips, tvPoster, tvPosterCustom, tvPosterDefault, tvPosterTips, tvPublicity,
          tvPublicityCustom, tvPublicityDefault, tvPublicityTips, tvTextColor, tvTextColorContent,
          tvTitle);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable; for example, it ends in id/tvTitle when that view was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return and field annotations true; the caller sees a
    // NullPointerException whose message ends with the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
