/*
 * Binds the captcha_dialog layout, a FrameLayout root containing a MultiplePageView and a WebView.
 * inflate creates the tree and calls bind, which locates both children by id and returns a binding
 * only if both exist.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.MultiplePageView;

/**
 * View binding for R.layout.captcha_dialog.
 */
public final class CaptchaDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiplePageView multiPage;

  @NonNull
  public final WebView webview;

  /**
   * Called only by bind once both views are found, so neither field is null.
   */
  private CaptchaDialogBinding(@NonNull FrameLayout rootView, @NonNull MultiplePageView multiPage,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.multiPage = multiPage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater returns the layout root itself because attach is false. addView then attaches it
   * when requested, and fails on a null parent.
   */
  @NonNull
  public static CaptchaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.captcha_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptchaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If multiPage is missing, the break happens before webview is searched, and the message names
    // multiPage. Otherwise a missing webview is the one reported.
    missingId: {
      id = R.id.multiPage;
      MultiplePageView multiPage = ViewBindings.findChildViewById(rootView, id);
      if (multiPage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new CaptchaDialogBinding((FrameLayout) rootView, multiPage, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
