/*
 * Exposes the views of the album_select_city_dialog layout as final fields: a
 * RoundConstraintLayout root, two WheelView fields, a plain View named line, and three other
 * children. Instances are made only by bind, which is reached directly or through inflate. bind
 * checks all six children and throws a NullPointerException naming the first missing one, so no
 * field of a built binding is null.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.picker.WheelView;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumSelectCityDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppTextView tvSubmit;

  @NonNull
  public final WheelView wheelCity;

  @NonNull
  public final WheelView wheelProvince;

  private AlbumSelectCityDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull View line, @NonNull TextView textView,
      @NonNull AppTextView tvSubmit, @NonNull WheelView wheelCity,
      @NonNull WheelView wheelProvince) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.textView = textView;
    this.tvSubmit = tvSubmit;
    this.wheelCity = wheelCity;
    this.wheelProvince = wheelProvince;
  }

  /**
   * The root is typed RoundConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSelectCityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectCityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is deferred to addView, which runs only
    // when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.album_select_city_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectCityDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and each first records its id, so the id left when the block is
      // exited names the absent view: a layout missing only wheelCity passes four checks, reports
      // wheelCity and never looks for wheelProvince.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wheelCity;
      WheelView wheelCity = ViewBindings.findChildViewById(rootView, id);
      if (wheelCity == null) {
        break missingId;
      }

      id = R.id.wheelProvince;
      WheelView wheelProvince = ViewBindings.findChildViewById(rootView, id);
      if (wheelProvince == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a RoundConstraintLayout.
      return new AlbumSelectCityDialogBinding((RoundConstraintLayout) rootView, ivClose, line,
          textView, tvSubmit, wheelCity, wheelProvince);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
