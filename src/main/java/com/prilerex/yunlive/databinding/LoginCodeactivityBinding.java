/*
 * Binds the six views of the login_codeactivity layout to typed fields, including a CodeEditText
 * and a RoundImageView from the app's own widget packages. inflate builds the layout and passes
 * the root to bind. bind resolves each id in turn and either returns a complete binding or throws
 * naming the first id it could not find.
 */
package com.prilerex.yunlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.code.CodeEditText;
import com.prilerex.yunlive.ui.widget.round.RoundImageView;

public final class LoginCodeactivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as CodeEditText, so bind fails with ClassCastException if the view with id code is
     * some other class.
     */
    @NonNull
    public final CodeEditText code;

    @NonNull
    public final TextView info;

    /**
     * The ivBack fields in the phone and password bindings are ImageView, but this one is a
     * RoundImageView, so login_codeactivity must declare that class for the cast to succeed.
     */
    @NonNull
    public final RoundImageView ivBack;

    @NonNull
    public final TextView regettime;

    @NonNull
    public final TextView secinput;

    @NonNull
    public final TextView time;

    /**
     * Private, so instances come only from bind after all six lookups succeed.
     */
    private LoginCodeactivityBinding(@NonNull ConstraintLayout rootView, @NonNull CodeEditText code,
            @NonNull TextView info, @NonNull RoundImageView ivBack, @NonNull TextView regettime,
            @NonNull TextView secinput, @NonNull TextView time) {
        this.rootView = rootView;
        this.code = code;
        this.info = info;
        this.ivBack = ivBack;
        this.regettime = regettime;
        this.secinput = secinput;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginCodeactivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginCodeactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the layout root as the return value; attaching to parent is done afterwards
        // by hand.
        View root = inflater.inflate(R.layout.login_codeactivity, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginCodeactivityBinding bind(@NonNull View rootView) {
        // The first absent view breaks out to the missing-view error below.
        int id;
        missingId: {
            // id is reassigned before each lookup, so the break leaves it on the missing view. For
            // a layout that lacks regettime but has code, info and ivBack, the message names
            // regettime.
            id = R.id.code;
            CodeEditText code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.ivBack;
            RoundImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.regettime;
            TextView regettime = ViewBindings.findChildViewById(rootView, id);
            if (regettime == null) {
                break missingId;
            }

            id = R.id.secinput;
            TextView secinput = ViewBindings.findChildViewById(rootView, id);
            if (secinput == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new LoginCodeactivityBinding((ConstraintLayout) rootView, code, info, ivBack, regettime, secinput,
                    time);
        }
        // Turns the failing id into a package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
