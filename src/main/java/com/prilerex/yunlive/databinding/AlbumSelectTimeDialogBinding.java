/*
 * Wraps the album_select_time_dialog layout in an object whose final fields point at its required
 * child views, so callers skip their own ID lookups. Both inflate methods build the view tree and
 * pass its root to bind. bind finds each child and throws on the first one that is absent, and the
 * private constructor only stores what bind found. A built binding never changes, and getRoot
 * returns the very view that was handed to bind.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.picker.WheelView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumSelectTimeDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RoundConstraintLayout so callers get that
   * type without a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final WheelView wheelDate;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  /**
   * Called only from bind after every lookup returned non-null, so each argument is a view from
   * the same tree.
   */
  private AlbumSelectTimeDialogBinding(@NonNull RoundConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llTimeEnd, @NonNull LinearLayout llTimeStart,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeTitle, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeTitle, @NonNull WheelView wheelDate,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMin) {
    this.rootView = rootView;
    this.line = line;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.wheelDate = wheelDate;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumSelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create LayoutParams that fit it. Attaching is
    // done by hand below because inflating with true would return the parent, and bind must get
    // the inflated root.
    View root = inflater.inflate(R.layout.album_select_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss, so only one ID is reported even when
   * several are absent. For example, if tvCancel and wheelMin were both missing, id would still
   * hold R.id.tvCancel when the break runs.
   */
  @NonNull
  public static AlbumSelectTimeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llTimeEnd;
      LinearLayout llTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.llTimeStart;
      LinearLayout llTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeTitle;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeTitle;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.wheelDate;
      WheelView wheelDate = ViewBindings.findChildViewById(rootView, id);
      if (wheelDate == null) {
        break missingId;
      }

      id = R.id.wheelHour;
      WheelView wheelHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheelMin;
      WheelView wheelMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelMin == null) {
        break missingId;
      }

      // The cast happens only here, after all twelve children were found, so a root of another
      // type fails with a ClassCastException only once every child lookup has passed.
      return new AlbumSelectTimeDialogBinding((RoundConstraintLayout) rootView, line, llTimeEnd,
          llTimeStart, tvCancel, tvConfirm, tvEndTime, tvEndTimeTitle, tvStartTime,
          tvStartTimeTitle, wheelDate, wheelHour, wheelMin);
    }
    // getResourceName gives the full package:type/entry name of the ID that failed, and throwing
    // here means bind never returns a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
