/*
 * Holds typed references into the album_text_style_activity layout: a Button, an ImageView, a
 * RecyclerView and a View beneath a ConstraintLayout root. Both inflate overloads finish in bind.
 * bind looks up the four ids and constructs the binding only if all of them are found.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.album_text_style_activity.
 */
public final class AlbumTextStyleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTextStyle;

  @NonNull
  public final View viewTop;

  /**
   * Reached only from bind after every lookup succeeds, so each field is non-null.
   */
  private AlbumTextStyleActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvTextStyle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivBack = ivBack;
    this.rvTextStyle = rvTextStyle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root's layout_ attributes have no parent to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static AlbumTextStyleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumTextStyleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_text_style_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumTextStyleActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes before its search, so breaking out leaves id pointing at the
    // missing view. With btSave and ivBack present but rvTextStyle absent, the message names
    // rvTextStyle and viewTop is skipped.
    missingId: {
      id = R.id.btSave;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvTextStyle;
      RecyclerView rvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStyle == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new AlbumTextStyleActivityBinding((ConstraintLayout) rootView, btSave, ivBack,
          rvTextStyle, viewTop);
    }
    // Turns the numeric id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
