/*
 * Inflates a layout rooted at a LinearLayoutCompat and binds its one Button to the field getphoto.
 * bind throws a NullPointerException naming the id when the button is absent.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class PtptestBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button getphoto;

  /**
   * Reached only from bind once getphoto is found, so the field is never null.
   */
  private PtptestBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button getphoto) {
    this.rootView = rootView;
    this.getphoto = getphoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PtptestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtptestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root directly. With attachToParent true, the root is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ptptest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtptestBinding bind(@NonNull View rootView) {
    // With a single id there is no labelled block. A missing button throws at once, with a message
    // such as "Missing required view with ID: com.prilerex.yunlive:id/getphoto".
    int id = R.id.getphoto;
    Button getphoto = ViewBindings.findChildViewById(rootView, id);
    if (getphoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the button is found, so a root of another class throws
    // ClassCastException rather than the missing-view NullPointerException.
    return new PtptestBinding((LinearLayoutCompat) rootView, getphoto);
  }
}
