/*
 * Binds album_category_list_item_view2, a layout with a FrameLayout root and a single required
 * AppTextView. Both inflate overloads create the view and go through bind, which checks for that
 * one child and wraps it together with the root.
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

/**
 * View binding for R.layout.album_category_list_item_view2.
 */
public final class AlbumCategoryListItemView2Binding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that narrower type instead of plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppTextView tvContent;

  private AlbumCategoryListItemView2Binding(@NonNull FrameLayout rootView,
      @NonNull AppTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCategoryListItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a parent, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCategoryListItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.album_category_list_item_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCategoryListItemView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvContent;
      // Only children below rootView are searched, so the FrameLayout root cannot itself be the
      // tvContent view. If the child is absent, bind throws a NullPointerException whose message
      // ends in the id's resource name.
      AppTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AlbumCategoryListItemView2Binding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
