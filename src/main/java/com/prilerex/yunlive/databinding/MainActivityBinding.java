/*
 * Binds the login-free main_activity layout's FrameLayout and BottomNavigationView beneath a
 * ConstraintLayout root. The inflate overloads inflate that layout and hand its root to bind,
 * which looks up both views in order and builds the binding only when both are present. A missing
 * view makes bind throw with that view's resource name, and getRoot returns the root the lookups
 * ran against.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilerex.yunlive.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once bind succeeds, like mainBottomNavigationView below.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer,
      @NonNull BottomNavigationView mainBottomNavigationView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.mainBottomNavigationView = mainBottomNavigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; the parent only
    // supplies LayoutParams, and a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its resource name.
    int id;
    // A failed lookup breaks here to the throw, with id left on the missing view.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Searched only after flContainer is found, so if both are missing the exception names
      // flContainer.
      id = R.id.mainBottomNavigationView;
      BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationView == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, or it throws ClassCastException.
      return new MainActivityBinding((ConstraintLayout) rootView, flContainer,
          mainBottomNavigationView);
    }
    // The name has the package:type/entry form, for example com.prilerex.yunlive:id/flContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
