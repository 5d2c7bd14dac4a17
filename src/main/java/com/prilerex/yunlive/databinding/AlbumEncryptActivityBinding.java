/*
 * Binds the album_encrypt_activity layout. inflate builds the view tree and passes its root to
 * bind. bind looks up twelve child views by ID in a fixed order and builds the binding only when
 * all of them exist. Callers then reach the views through final public fields, including tvPwd
 * typed as EditText, and the root through getRoot.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.ToggleButton;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumEncryptActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvModify;

  /**
   * Declared as EditText although its name starts with tv, so its text can be edited and read back
   * through getText.
   */
  @NonNull
  public final EditText tvPwd;

  @NonNull
  public final AppTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind's null checks are the only path to an instance and every field is non-null.
   */
  private AlbumEncryptActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull ConstraintLayout titleLayout,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvCopy, @NonNull TextView tvModify,
      @NonNull EditText tvPwd, @NonNull AppTextView tvSave, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleLayout = titleLayout;
    this.toggleButton = toggleButton;
    this.tvCopy = tvCopy;
    this.tvModify = tvModify;
    this.tvPwd = tvPwd;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumEncryptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumEncryptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.album_encrypt_activity, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a ConstraintLayout, even when all twelve children
   * are present.
   */
  @NonNull
  public static AlbumEncryptActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // A break from any null check skips the return and lands on the error path after the block.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      // Because of the cast on assignment, a plain TextView carrying this ID would throw
      // ClassCastException here rather than being reported as missing.
      EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new AlbumEncryptActivityBinding((ConstraintLayout) rootView, ivBack, textView,
          textView1, textView2, titleLayout, toggleButton, tvCopy, tvModify, tvPwd, tvSave, tvTitle,
          viewLine);
    }
    // id holds the ID from the first failed lookup. For example, if ivBack is found but textView
    // is not, id is R.id.textView and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
