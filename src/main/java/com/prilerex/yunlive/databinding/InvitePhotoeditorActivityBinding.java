/*
 * Binds the invite_photoeditor_activity layout: a LinearLayout root and twelve required
 * descendants, among them an EditText, an ImageView, two RecyclerViews, two LinearLayouts, a
 * ConstraintLayout, the app's own ToggleButton and four TextViews. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or from bind on
 * a root inflated elsewhere. bind resolves the twelve ids one after another and aborts with a
 * NullPointerException naming the first id it cannot resolve. A returned binding therefore holds
 * every view non-null.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.ToggleButton;

/**
 * View binding for R.layout.invite_photoeditor_activity.
 */
public final class InvitePhotoeditorActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llInvitedEmpty;

  @NonNull
  public final LinearLayout llInvitedHistoryEmpty;

  @NonNull
  public final RecyclerView rvInvited;

  @NonNull
  public final RecyclerView rvInvitedHistory;

  /**
   * The type is the ToggleButton class from the app's ui.widget package, not
   * android.widget.ToggleButton. The layout must declare that class, or a subclass, under this id.
   */
  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvEditorLink;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private. bind is its only caller shown, and it passes views it has already found, in the same
   * order as the fields.
   */
  private InvitePhotoeditorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull LinearLayout llInvitedEmpty, @NonNull LinearLayout llInvitedHistoryEmpty,
      @NonNull RecyclerView rvInvited, @NonNull RecyclerView rvInvitedHistory,
      @NonNull ToggleButton toggleButton, @NonNull TextView tvCode, @NonNull TextView tvCopyCode,
      @NonNull TextView tvEditorLink, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llInvitedEmpty = llInvitedEmpty;
    this.llInvitedHistoryEmpty = llInvitedHistoryEmpty;
    this.rvInvited = rvInvited;
    this.rvInvitedHistory = rvInvitedHistory;
    this.toggleButton = toggleButton;
    this.tvCode = tvCode;
    this.tvCopyCode = tvCopyCode;
    this.tvEditorLink = tvEditorLink;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, so callers that need LinearLayout methods do not
    // have to cast.
    return rootView;
  }

  @NonNull
  public static InvitePhotoeditorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitePhotoeditorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. A true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.invite_photoeditor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitePhotoeditorActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks follow the alphabetical order of the id names, from clContent to tvSearch. If a
    // layout lacks both rvInvited and tvCode, rvInvited is reported, because its check is the
    // sixth and tvCode's is the ninth.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llInvitedEmpty;
      LinearLayout llInvitedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llInvitedEmpty == null) {
        break missingId;
      }

      id = R.id.llInvitedHistoryEmpty;
      LinearLayout llInvitedHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llInvitedHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.rvInvited;
      RecyclerView rvInvited = ViewBindings.findChildViewById(rootView, id);
      if (rvInvited == null) {
        break missingId;
      }

      id = R.id.rvInvitedHistory;
      RecyclerView rvInvitedHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvInvitedHistory == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // The lookup returns the found view typed to this variable. A view of another class under
      // this id makes the assignment throw a ClassCastException instead of taking the missing-id
      // path.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCopyCode;
      TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCode == null) {
        break missingId;
      }

      id = R.id.tvEditorLink;
      TextView tvEditorLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorLink == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise it throws, even though all
      // twelve lookups succeeded.
      return new InvitePhotoeditorActivityBinding((LinearLayout) rootView, clContent, etPhone,
          ivBack, llInvitedEmpty, llInvitedHistoryEmpty, rvInvited, rvInvitedHistory, toggleButton,
          tvCode, tvCopyCode, tvEditorLink, tvSearch);
    }
    // id still holds the value set just before the failed lookup, so the resource name, of the
    // form package:id/name, identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
