/*
 * Wraps the album_select_time_dialog1 layout, holding its RoundConstraintLayout root and seventeen
 * children as final fields: a VerticalCalendarView, four WheelView fields, a ToggleButton, three
 * containers and a set of text and image views. inflate builds the tree and calls bind, and bind
 * can also take a tree inflated elsewhere. bind looks up all seventeen children one after another
 * and only then calls the private constructor, so every field of a returned binding is set. The
 * first missing child stops the search with a NullPointerException that carries its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.VerticalCalendarView;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.ToggleButton;
import com.prilerex.yunlive.ui.widget.picker.WheelView;
import com.prilerex.yunlive.ui.widget.round.AppTextView;
import com.prilerex.yunlive.ui.widget.round.RoundConstraintLayout;

public final class AlbumSelectTimeDialog1Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final VerticalCalendarView calendarView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llHourMin;

  @NonNull
  public final LinearLayout llOpenTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final AppTextView tvSubmit;

  @NonNull
  public final WheelView wheelHourEnd;

  @NonNull
  public final WheelView wheelHourStart;

  @NonNull
  public final WheelView wheelMinEnd;

  @NonNull
  public final WheelView wheelMinStart;

  /**
   * Private: only bind calls it, passing the seventeen checked views in field order after the
   * root.
   */
  private AlbumSelectTimeDialog1Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull VerticalCalendarView calendarView, @NonNull ImageView ivClose, @NonNull View line,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llHourMin,
      @NonNull LinearLayout llOpenTime, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull ToggleButton toggleButton, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate, @NonNull AppTextView tvSubmit, @NonNull WheelView wheelHourEnd,
      @NonNull WheelView wheelHourStart, @NonNull WheelView wheelMinEnd,
      @NonNull WheelView wheelMinStart) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivClose = ivClose;
    this.line = line;
    this.llBottom = llBottom;
    this.llHourMin = llHourMin;
    this.llOpenTime = llOpenTime;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toggleButton = toggleButton;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvSubmit = tvSubmit;
    this.wheelHourEnd = wheelHourEnd;
    this.wheelHourStart = wheelHourStart;
    this.wheelMinEnd = wheelMinEnd;
    this.wheelMinStart = wheelMinStart;
  }

  /**
   * Hands back the root bind was given, already cast to RoundConstraintLayout.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root has no parent layout params.
   */
  @NonNull
  public static AlbumSelectTimeDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumSelectTimeDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attaching is done separately below,
    // and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.album_select_time_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumSelectTimeDialog1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the missing
      // view: when calendarView through tvSubmit are found but wheelHourEnd is not, the block
      // exits with id equal to R.id.wheelHourEnd, and the last three wheels are never searched.
      id = R.id.calendarView;
      VerticalCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so any view class under that id satisfies it.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHourMin;
      // If the view with this id is not a ConstraintLayout, this assignment throws
      // ClassCastException, since the generic lookup result is cast to the declared type on
      // return.
      ConstraintLayout llHourMin = ViewBindings.findChildViewById(rootView, id);
      if (llHourMin == null) {
        break missingId;
      }

      id = R.id.llOpenTime;
      LinearLayout llOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (llOpenTime == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // The same typed-lookup rule holds for ToggleButton here and for VerticalCalendarView above:
      // a view of another class under this id ends in ClassCastException rather than the
      // missing-view exception.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wheelHourEnd;
      WheelView wheelHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelHourEnd == null) {
        break missingId;
      }

      id = R.id.wheelHourStart;
      WheelView wheelHourStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelHourStart == null) {
        break missingId;
      }

      id = R.id.wheelMinEnd;
      WheelView wheelMinEnd = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinEnd == null) {
        break missingId;
      }

      id = R.id.wheelMinStart;
      WheelView wheelMinStart = ViewBindings.findChildViewById(rootView, id);
      if (wheelMinStart == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast raises ClassCastException if
      // the root is not a RoundConstraintLayout.
      return new AlbumSelectTimeDialog1Binding((RoundConstraintLayout) rootView, calendarView,
          ivClose, line, llBottom, llHourMin, llOpenTime, textView, textView1, textView2,
          toggleButton, tvEndDate, tvStartDate, tvSubmit, wheelHourEnd, wheelHourStart, wheelMinEnd,
          wheelMinStart);
    }
    // getResourceName maps the id to its package:type/entry name; only this first missing view
    // appears in the message, even if others are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
