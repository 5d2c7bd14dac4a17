/*
 * Binds the login_realnameactivity layout, whose root is a LinearLayout, to three typed fields: a
 * RadioButton and two EditText views. inflate creates the tree and defers to bind. bind requires
 * all three ids to be present under the root and otherwise throws a NullPointerException naming
 * the first one missing.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class LoginRealnameactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton checkbox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editText2;

  private LoginRealnameactivityBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton checkbox, @NonNull EditText editText, @NonNull EditText editText2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editText = editText;
    this.editText2 = editText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRealnameactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRealnameactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the view bind receives; any attachment
    // happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_realnameactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRealnameactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Lookups run checkbox, editText, editText2. If only editText2 is absent, id ends at
      // R.id.editText2, and that name is reported.
      RadioButton checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // editText and editText2 share a type, so only their argument order keeps each field matched
      // to its own id.
      return new LoginRealnameactivityBinding((LinearLayout) rootView, checkbox, editText,
          editText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
