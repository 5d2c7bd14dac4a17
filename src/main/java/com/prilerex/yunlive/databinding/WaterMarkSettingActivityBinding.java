/*
 * Binds the screen layout water_mark_setting_activity: a back ImageView, a WaterMarkView ivWater,
 * a title TextView, a ConstraintLayout with id rootView, and two included sections that get their
 * own bindings. bind resolves the direct views by id. It passes each included section's view to
 * WaterMarkSettingImgListBinding.bind or WaterMarkSettingImgParamsBinding.bind, so a view missing
 * inside an include surfaces as that nested binding's exception. The whole tree is resolved before
 * the constructor runs, so a successful bind leaves every field non-null.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.WaterMarkView;

public final class WaterMarkSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WaterMarkView ivWater;

  @NonNull
  public final WaterMarkSettingImgListBinding loWaterMarkImgList;

  @NonNull
  public final WaterMarkSettingImgParamsBinding loWaterMarkImgParams;

  /**
   * Holds the view found under id R.id.rootView, not the layout root; use getRoot for the latter.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private WaterMarkSettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull WaterMarkView ivWater,
      @NonNull WaterMarkSettingImgListBinding loWaterMarkImgList,
      @NonNull WaterMarkSettingImgParamsBinding loWaterMarkImgParams,
      @NonNull ConstraintLayout rootView2, @NonNull TextView tvTitle) {
    // The rootView parameter goes to rootLayout and rootView2 goes to the public rootView, so
    // swapping these two arguments would change what getRoot returns.
    this.rootLayout = rootView;
    this.ivBack = ivBack;
    this.ivWater = ivWater;
    this.loWaterMarkImgList = loWaterMarkImgList;
    this.loWaterMarkImgParams = loWaterMarkImgParams;
    this.rootView = rootView2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WaterMarkSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding below gives one path for both cases;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.water_mark_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkSettingActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWater;
      WaterMarkView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.loWaterMarkImgList;
      View loWaterMarkImgList = ViewBindings.findChildViewById(rootView, id);
      if (loWaterMarkImgList == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so a fault in the image list section throws
      // before the params section or any later id is checked.
      WaterMarkSettingImgListBinding binding_loWaterMarkImgList = WaterMarkSettingImgListBinding.bind(loWaterMarkImgList);

      id = R.id.loWaterMarkImgParams;
      View loWaterMarkImgParams = ViewBindings.findChildViewById(rootView, id);
      if (loWaterMarkImgParams == null) {
        break missingId;
      }
      // Throws ClassCastException if the included view is not a ConstraintLayout, since the nested
      // bind casts its root.
      WaterMarkSettingImgParamsBinding binding_loWaterMarkImgParams = WaterMarkSettingImgParamsBinding.bind(loWaterMarkImgParams);

      id = R.id.rootView;
      // The id is named rootView; the local is rootView2 because the method parameter already uses
      // that name.
      ConstraintLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WaterMarkSettingActivityBinding((ConstraintLayout) rootView, ivBack, ivWater,
          binding_loWaterMarkImgList, binding_loWaterMarkImgParams, rootView2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
