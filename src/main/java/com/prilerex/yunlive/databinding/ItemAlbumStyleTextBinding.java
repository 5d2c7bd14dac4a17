/*
 * Binds the item_album_style_text layout, a ConstraintLayout root with a CheckBox cbDeep and two
 * TextViews tvDeepDes and tvDeepTitle, to typed fields. Callers inflate through either inflate
 * method or call bind on an existing view. bind resolves all three children and returns an
 * instance only when every one is present.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class ItemAlbumStyleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbDeep;

  @NonNull
  public final TextView tvDeepDes;

  @NonNull
  public final TextView tvDeepTitle;

  private ItemAlbumStyleTextBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbDeep,
      @NonNull TextView tvDeepDes, @NonNull TextView tvDeepTitle) {
    this.rootView = rootView;
    this.cbDeep = cbDeep;
    this.tvDeepDes = tvDeepDes;
    this.tvDeepTitle = tvDeepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so no layout params are generated from a
   * parent and nothing is attached.
   */
  @NonNull
  public static ItemAlbumStyleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumStyleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_style_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumStyleTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The three lookups run in the order cbDeep, tvDeepDes, tvDeepTitle, and the first null ends
    // the block, so later views are not searched once one is missing.
    missingId: {
      id = R.id.cbDeep;
      CheckBox cbDeep = ViewBindings.findChildViewById(rootView, id);
      if (cbDeep == null) {
        break missingId;
      }

      id = R.id.tvDeepDes;
      TextView tvDeepDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepDes == null) {
        break missingId;
      }

      id = R.id.tvDeepTitle;
      TextView tvDeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepTitle == null) {
        break missingId;
      }

      return new ItemAlbumStyleTextBinding((ConstraintLayout) rootView, cbDeep, tvDeepDes,
          tvDeepTitle);
    }
    // getResourceName gives the package:type/entry name of the id that failed, so the message
    // shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
