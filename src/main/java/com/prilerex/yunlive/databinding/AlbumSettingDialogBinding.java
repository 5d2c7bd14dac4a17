/*
 * Binds the views of the album_setting_dialog layout to typed final fields. inflate builds the
 * tree, bind finds each of sixteen required children under the root, and the private constructor
 * stores them together with the root. Callers inflate or bind once, then use the fields and
 * getRoot, and nothing is looked up again afterwards. If any child is absent, bind throws before a
 * binding exists, so a caller never sees a half-filled one.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumSettingDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper view, and it is looked up like any other child, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Flow flowSetting;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView9;

  /**
   * Most fields whose names begin with tv are LinearLayout, and tvDelete alone is an AppTextView;
   * the declared type, not the name, decides what the view in the layout must be.
   */
  @NonNull
  public final LinearLayout tvAlbumBase;

  @NonNull
  public final LinearLayout tvAlbumCategory;

  @NonNull
  public final LinearLayout tvAlbumEncrypt;

  @NonNull
  public final LinearLayout tvAlbumShare;

  @NonNull
  public final LinearLayout tvDecoration;

  @NonNull
  public final AppTextView tvDelete;

  @NonNull
  public final LinearLayout tvInvitePhotoEditor;

  @NonNull
  public final LinearLayout tvInvitePhotographer;

  @NonNull
  public final LinearLayout tvPhotoEdit;

  @NonNull
  public final LinearLayout tvPhotoVerify;

  @NonNull
  public final LinearLayout tvWatermark;

  /**
   * Parameter order matches the argument list in bind. Because many parameters are LinearLayout, a
   * swapped pair would still compile, so keep both lists in step.
   */
  private AlbumSettingDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Flow flowSetting, @NonNull ImageView ivClose, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView9, @NonNull LinearLayout tvAlbumBase,
      @NonNull LinearLayout tvAlbumCategory, @NonNull LinearLayout tvAlbumEncrypt,
      @NonNull LinearLayout tvAlbumShare, @NonNull LinearLayout tvDecoration,
      @NonNull AppTextView tvDelete, @NonNull LinearLayout tvInvitePhotoEditor,
      @NonNull LinearLayout tvInvitePhotographer, @NonNull LinearLayout tvPhotoEdit,
      @NonNull LinearLayout tvPhotoVerify, @NonNull LinearLayout tvWatermark) {
    this.rootView = rootView;
    this.flowSetting = flowSetting;
    this.ivClose = ivClose;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView9 = textView9;
    this.tvAlbumBase = tvAlbumBase;
    this.tvAlbumCategory = tvAlbumCategory;
    this.tvAlbumEncrypt = tvAlbumEncrypt;
    this.tvAlbumShare = tvAlbumShare;
    this.tvDecoration = tvDecoration;
    this.tvDelete = tvDelete;
    this.tvInvitePhotoEditor = tvInvitePhotoEditor;
    this.tvInvitePhotographer = tvInvitePhotographer;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvPhotoVerify = tvPhotoVerify;
    this.tvWatermark = tvWatermark;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutParams for the root are not built from its layout_
    // attributes until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, because inflating with true returns the
    // parent instead of the new root. The root is added by hand so bind always receives it.
    View root = inflater.inflate(R.layout.album_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is cast to the declared field type at its assignment. A view
   * with the right ID but another class, such as a TextView where a LinearLayout is expected,
   * fails with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public static AlbumSettingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    // Every successful lookup falls through to the next, while a miss breaks to the code after the
    // block with id still set to the ID that failed. For example, a missing tvDecoration leaves id
    // equal to R.id.tvDecoration and skips the six lookups after it.
    missingId: {
      id = R.id.flowSetting;
      Flow flowSetting = ViewBindings.findChildViewById(rootView, id);
      if (flowSetting == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvAlbumBase;
      LinearLayout tvAlbumBase = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumBase == null) {
        break missingId;
      }

      id = R.id.tvAlbumCategory;
      LinearLayout tvAlbumCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCategory == null) {
        break missingId;
      }

      id = R.id.tvAlbumEncrypt;
      LinearLayout tvAlbumEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumEncrypt == null) {
        break missingId;
      }

      id = R.id.tvAlbumShare;
      LinearLayout tvAlbumShare = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumShare == null) {
        break missingId;
      }

      id = R.id.tvDecoration;
      LinearLayout tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvInvitePhotoEditor;
      LinearLayout tvInvitePhotoEditor = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePhotoEditor == null) {
        break missingId;
      }

      id = R.id.tvInvitePhotographer;
      LinearLayout tvInvitePhotographer = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitePhotographer == null) {
        break missingId;
      }

      id = R.id.tvPhotoEdit;
      LinearLayout tvPhotoEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoEdit == null) {
        break missingId;
      }

      id = R.id.tvPhotoVerify;
      LinearLayout tvPhotoVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoVerify == null) {
        break missingId;
      }

      id = R.id.tvWatermark;
      LinearLayout tvWatermark = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast to RoundConstraintLayout
      // here, so a root of another type throws a ClassCastException at this point.
      return new AlbumSettingDialogBinding((RoundConstraintLayout) rootView, flowSetting, ivClose,
          textView, textView1, textView9, tvAlbumBase, tvAlbumCategory, tvAlbumEncrypt,
          tvAlbumShare, tvDecoration, tvDelete, tvInvitePhotoEditor, tvInvitePhotographer,
          tvPhotoEdit, tvPhotoVerify, tvWatermark);
    }
    // The resource name turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
