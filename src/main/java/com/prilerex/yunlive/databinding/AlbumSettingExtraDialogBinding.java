/*
 * Binds the album_setting_extra_dialog layout, whose root is a FrameLayout, to six typed child
 * fields. inflate creates the tree and calls bind, which looks up each child under the root. bind
 * either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumSettingExtraDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private AlbumSettingExtraDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull View view) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSettingExtraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSettingExtraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets LayoutParams suited to that parent while
    // the inflater still returns the root itself; attaching is done on the next lines.
    View root = inflater.inflate(R.layout.album_setting_extra_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvCancel and tvConfirm must be AppTextView in the layout, while tvContent, textView and
   * textView1 may be any TextView and view may be any View. A match of the wrong type throws a
   * ClassCastException at its assignment.
   */
  @NonNull
  public static AlbumSettingExtraDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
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

      id = R.id.tvCancel;
      AppTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six children were found, so a root of
      // another type still fails, just later than a missing child would.
      return new AlbumSettingExtraDialogBinding((FrameLayout) rootView, textView, textView1,
          tvCancel, tvConfirm, tvContent, view);
    }
    // When bind throws here nothing is stored, and the message ends with the full resource name of
    // the ID the labeled block last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
