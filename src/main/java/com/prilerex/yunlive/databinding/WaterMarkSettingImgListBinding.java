/*
 * Binds layout water_mark_setting_img_list, whose root is a LinearLayout, and exposes a
 * RecyclerView rvList and two TextViews, tvWaterTips and tvWaterTitle. bind casts the root and
 * looks up the three children in order. It throws NullPointerException with the resource name of
 * the first id that is missing. WaterMarkSettingActivityBinding calls bind on its included copy of
 * this layout.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class WaterMarkSettingImgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as the private rootView, since bind assigns the cast
   * root to both.
   */
  @NonNull
  public final LinearLayout llWaterImg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvWaterTips;

  @NonNull
  public final TextView tvWaterTitle;

  private WaterMarkSettingImgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWaterImg, @NonNull RecyclerView rvList, @NonNull TextView tvWaterTips,
      @NonNull TextView tvWaterTitle) {
    this.rootView = rootView;
    this.llWaterImg = llWaterImg;
    this.rvList = rvList;
    this.tvWaterTips = tvWaterTips;
    this.tvWaterTitle = tvWaterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkSettingImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkSettingImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.water_mark_setting_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkSettingImgListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // llWaterImg is the root itself, so it needs no lookup and cannot be missing. The cast
      // throws ClassCastException if the root is not a LinearLayout, before any child is searched.
      LinearLayout llWaterImg = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // For example, if rvList is found but tvWaterTips is not, id still holds R.id.tvWaterTips at
      // the break, so the message names that resource.
      id = R.id.tvWaterTips;
      TextView tvWaterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTips == null) {
        break missingId;
      }

      id = R.id.tvWaterTitle;
      TextView tvWaterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTitle == null) {
        break missingId;
      }

      // Both the root and llWaterImg arguments receive the same object.
      return new WaterMarkSettingImgListBinding((LinearLayout) rootView, llWaterImg, rvList,
          tvWaterTips, tvWaterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
