/*
 * Binds the album add dialog, whose FrameLayout root holds two AppTextView children. inflate
 * delegates to bind, which looks up both by id and either returns a complete binding or throws
 * naming the first missing view.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumAddDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView tvCreate;

  @NonNull
  public final AppTextView tvJoin;

  private AlbumAddDialogBinding(@NonNull FrameLayout rootView, @NonNull AppTextView tvCreate,
      @NonNull AppTextView tvJoin) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself reaches bind. The parent must be non-null
    // whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.album_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumAddDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tvCreate is missing, the block exits before tvJoin is looked up, so id keeps
    // R.id.tvCreate and the exception names it.
    missingId: {
      id = R.id.tvCreate;
      AppTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      AppTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      return new AlbumAddDialogBinding((FrameLayout) rootView, tvCreate, tvJoin);
    }
    // The numeric id is resolved to its resource name so the message shows a readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
