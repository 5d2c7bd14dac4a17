/*
 * Binds the login_dialog_agreement layout, whose root is a LinearLayout, to typed fields for three
 * text views and for the root itself. inflate creates the layout and passes its root to bind. bind
 * resolves privacy, service and termsTextView in that order and throws naming the first one it
 * cannot find.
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

public final class LoginDialogAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot and this field return one instance.
     */
    @NonNull
    public final LinearLayout loginYinsi;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView service;

    @NonNull
    public final TextView termsTextView;

    private LoginDialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loginYinsi,
            @NonNull TextView privacy, @NonNull TextView service, @NonNull TextView termsTextView) {
        this.rootView = rootView;
        this.loginYinsi = loginYinsi;
        this.privacy = privacy;
        this.service = service;
        this.termsTextView = termsTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind expects; addView below does
        // the attaching.
        View root = inflater.inflate(R.layout.login_dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginDialogAgreementBinding bind(@NonNull View rootView) {
        // The first absent view breaks out to the missing-view error below.
        int id;
        missingId: {
            // Taken by cast instead of a lookup because findChildViewById searches only beneath
            // rootView and would never find the root. The cast needs no null check, but it throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout loginYinsi = (LinearLayout) rootView;
            // From here on id tracks the child lookups, so a break names the missing child. If
            // service and termsTextView are both absent, the message names service.
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.service;
            TextView service = ViewBindings.findChildViewById(rootView, id);
            if (service == null) {
                break missingId;
            }

            id = R.id.termsTextView;
            TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as loginYinsi.
            return new LoginDialogAgreementBinding((LinearLayout) rootView, loginYinsi, privacy, service, termsTextView);
        }
        // getResourceName gives a package:id/name string for the failing child id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
