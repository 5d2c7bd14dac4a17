/*
 * Gives typed access to the views of the album_join_dialog layout: the input field, its frame, two
 * text views, and cancel and confirm buttons. Both inflate overloads inflate the layout and pass
 * its root to bind, which finds each child by id and stores it with the root in one immutable
 * instance. bind can also be called directly on a root that was inflated elsewhere. A returned
 * instance always has every field set, because bind throws at the first view it cannot find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundFrameLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class AlbumJoinDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RoundFrameLayout flInput;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AppTextView tvCancel;

  @NonNull
  public final AppTextView tvConfirm;

  private AlbumJoinDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull RoundFrameLayout flInput, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull AppTextView tvCancel, @NonNull AppTextView tvConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flInput = flInput;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumJoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumJoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the addView below
    // does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.album_join_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumJoinDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing; lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flInput;
      RoundFrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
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

      id = R.id.tvCancel;
      AppTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout, so only this layout's
      // root belongs here.
      return new AlbumJoinDialogBinding((FrameLayout) rootView, etInput, flInput, textView,
          textView1, tvCancel, tvConfirm);
    }
    // Example: if tvCancel is missing, the first four lookups succeed, id holds R.id.tvCancel, and
    // the message ends in a name of the form package:id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
