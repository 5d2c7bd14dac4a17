/*
 * Gives typed access to the three views of the ai_edit_color_item_view layout, a RoundFrameLayout
 * named dot, an icon and a text, under a LinearLayout root. inflate inflates the layout and
 * delegates to bind, which finds the three ids in order. It either returns a binding with all
 * fields non-null or throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.prilerex.yunlive.R;

public final class AiEditColorItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout dot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private AiEditColorItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout dot, @NonNull ImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditColorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditColorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root get LayoutParams built for that parent, while
    // the adding is left to the attach step below or to the caller.
    View root = inflater.inflate(R.layout.ai_edit_color_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditColorItemViewBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it names the missing view when a lookup fails.
    int id;
    // If ivIcon is missing, dot has already been found, tvContent is never searched, and id still
    // holds R.id.ivIcon for the message.
    missingId: {
      id = R.id.dot;
      RoundFrameLayout dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout, and it runs only
      // after all three views are found.
      return new AiEditColorItemViewBinding((LinearLayout) rootView, dot, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
