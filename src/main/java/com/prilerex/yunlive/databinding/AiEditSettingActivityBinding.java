/*
 * Inflates R.layout.ai_edit_setting_activity and holds its LinearLayout root, the ivBack image,
 * the toggleButton, and the tvAIEditCount and tvAction texts. inflate hands the new root to bind,
 * which looks the four children up in order and throws on the first one missing. toggleButton is
 * the app's own com.prilerex.yunlive.ui.widget.ToggleButton, not the Android widget of that name,
 * so the layout must declare that class.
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
import com.prilerex.yunlive.ui.widget.ToggleButton;

/**
 * View binding for R.layout.ai_edit_setting_activity.
 */
public final class AiEditSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvAIEditCount;

  @NonNull
  public final TextView tvAction;

  private AiEditSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvAIEditCount,
      @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.toggleButton = toggleButton;
    this.tvAIEditCount = tvAIEditCount;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiEditSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiEditSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used for layout parameters only; addView attaches it when
    // asked.
    View root = inflater.inflate(R.layout.ai_edit_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiEditSettingActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each found view is held in a local until all four exist. A break at any step leaves id
    // naming the view not found, for example R.id.tvAIEditCount when ivBack and toggleButton were
    // found but it was not.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // The assignment casts the lookup result, so a view with this id of another class throws
      // ClassCastException rather than the missing-view error.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvAIEditCount;
      TextView tvAIEditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAIEditCount == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new AiEditSettingActivityBinding((LinearLayout) rootView, ivBack, toggleButton,
          tvAIEditCount, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
