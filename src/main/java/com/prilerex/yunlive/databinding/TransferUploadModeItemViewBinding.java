/*
 * Gives typed access to one row of transfer_upload_mode_item_view: two ImageView children and two
 * TextView children. inflate builds a row and passes it to bind, and bind can also wrap an already
 * inflated row. Every lookup must succeed before the private constructor runs, or a
 * NullPointerException names the missing resource. Each row gets its own binding, because each
 * call constructs a new object around the given root.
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

import com.prilerex.yunlive.R;

/**
 * View binding for R.layout.transfer_upload_mode_item_view.
 */
public final class TransferUploadModeItemViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the row root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private TransferUploadModeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivCheck, @NonNull TextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivCheck = ivCheck;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferUploadModeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row that parent's layout parameters
   * without adding it. True requires a non-null parent.
   */
  @NonNull
  public static TransferUploadModeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the row root, not the parent.
    View root = inflater.inflate(R.layout.transfer_upload_mode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers that already hold an inflated row can call this directly, skipping inflation.
   */
  @NonNull
  public static TransferUploadModeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups follow the constructor's argument order, with id set first each time. If only
    // ivCheck is missing, imageView passes, the second check breaks, and the message names
    // ivCheck.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // A row root that is not a LinearLayout throws ClassCastException.
      return new TransferUploadModeItemViewBinding((LinearLayout) rootView, imageView, ivCheck,
          textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
