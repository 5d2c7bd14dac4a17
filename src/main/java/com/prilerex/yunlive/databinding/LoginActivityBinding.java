/*
 * Holds typed references to the views of the login_activity layout, so callers reach them without
 * their own findViewById calls. A caller gets an instance from inflate, which builds the layout
 * and passes its root to bind, or calls bind directly on a root it has already inflated. bind
 * looks up seventeen ids in a fixed order. It either returns a binding with every field filled or
 * throws on the first id it cannot find, so a returned binding holds no null view. The fields are
 * final and are set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilerex.yunlive.R;

public final class LoginActivityBinding implements ViewBinding {
    /**
     * The root is private and reached through getRoot, which narrows the ViewBinding return type
     * to ConstraintLayout so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView areacode;

    @NonNull
    public final ImageView background;

    /**
     * Bound from the id bottom_layout. Each field name is the camel-case form of its layout id, as
     * loginYinsi comes from login_yinsi.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView deletelogin;

    @NonNull
    public final ImageView gouxuanlogin;

    @NonNull
    public final ImageView ivWx;

    @NonNull
    public final LinearLayout loginInput;

    @NonNull
    public final LinearLayout loginYinsi;

    @NonNull
    public final TextView loginbuttonnext;

    @NonNull
    public final TextView logintitle;

    @NonNull
    public final TextView logintitle2;

    @NonNull
    public final ImageView logo;

    /**
     * This is the one field typed as EditText. bind throws ClassCastException if the view with
     * this id is only a plain TextView.
     */
    @NonNull
    public final EditText phoneNumberinput;

    @NonNull
    public final TextView privacyPolicyTextView;

    @NonNull
    public final TextView termsAndConditionsTextView;

    @NonNull
    public final TextView termsTextView;

    @NonNull
    public final ImageView xiala;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areacode,
            @NonNull ImageView background, @NonNull LinearLayout bottomLayout, @NonNull ImageView deletelogin,
            @NonNull ImageView gouxuanlogin, @NonNull ImageView ivWx, @NonNull LinearLayout loginInput,
            @NonNull LinearLayout loginYinsi, @NonNull TextView loginbuttonnext, @NonNull TextView logintitle,
            @NonNull TextView logintitle2, @NonNull ImageView logo, @NonNull EditText phoneNumberinput,
            @NonNull TextView privacyPolicyTextView, @NonNull TextView termsAndConditionsTextView,
            @NonNull TextView termsTextView, @NonNull ImageView xiala) {
        this.rootView = rootView;
        this.areacode = areacode;
        this.background = background;
        this.bottomLayout = bottomLayout;
        this.deletelogin = deletelogin;
        this.gouxuanlogin = gouxuanlogin;
        this.ivWx = ivWx;
        this.loginInput = loginInput;
        this.loginYinsi = loginYinsi;
        this.loginbuttonnext = loginbuttonnext;
        this.logintitle = logintitle;
        this.logintitle2 = logintitle2;
        this.logo = logo;
        this.phoneNumberinput = phoneNumberinput;
        this.privacyPolicyTextView = privacyPolicyTextView;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
        this.termsTextView = termsTextView;
        this.xiala = xiala;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root; with true, inflate would
        // return parent and bind would search the wrong tree. The parent still supplies layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry these ids, but the root itself must be a
     * ConstraintLayout or the cast in the return statement throws ClassCastException.
     */
    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // The first absent view breaks out to the missing-view error below.
        int id;
        missingId: {
            // The ids are tried in a fixed order. If both logo and xiala are absent, the error
            // names logo because its check runs first.
            id = R.id.areacode;
            // findChildViewById searches below the root, not the root itself. The typed assignment
            // casts the result, so a view with this id but of another class throws
            // ClassCastException here instead of yielding null.
            TextView areacode = ViewBindings.findChildViewById(rootView, id);
            if (areacode == null) {
                break missingId;
            }

            id = R.id.background;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.deletelogin;
            ImageView deletelogin = ViewBindings.findChildViewById(rootView, id);
            if (deletelogin == null) {
                break missingId;
            }

            id = R.id.gouxuanlogin;
            ImageView gouxuanlogin = ViewBindings.findChildViewById(rootView, id);
            if (gouxuanlogin == null) {
                break missingId;
            }

            id = R.id.ivWx;
            ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
            if (ivWx == null) {
                break missingId;
            }

            id = R.id.loginInput;
            LinearLayout loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.login_yinsi;
            LinearLayout loginYinsi = ViewBindings.findChildViewById(rootView, id);
            if (loginYinsi == null) {
                break missingId;
            }

            id = R.id.loginbuttonnext;
            TextView loginbuttonnext = ViewBindings.findChildViewById(rootView, id);
            if (loginbuttonnext == null) {
                break missingId;
            }

            id = R.id.logintitle;
            TextView logintitle = ViewBindings.findChildViewById(rootView, id);
            if (logintitle == null) {
                break missingId;
            }

            id = R.id.logintitle2;
            TextView logintitle2 = ViewBindings.findChildViewById(rootView, id);
            if (logintitle2 == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.phoneNumberinput;
            EditText phoneNumberinput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberinput == null) {
                break missingId;
            }

            id = R.id.privacyPolicyTextView;
            TextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.termsAndConditionsTextView;
            TextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsTextView == null) {
                break missingId;
            }

            id = R.id.termsTextView;
            TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
            if (termsTextView == null) {
                break missingId;
            }

            id = R.id.xiala;
            ImageView xiala = ViewBindings.findChildViewById(rootView, id);
            if (xiala == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have succeeded.
            return new LoginActivityBinding((ConstraintLayout) rootView, areacode, background, bottomLayout,
                    deletelogin, gouxuanlogin, ivWx, loginInput, loginYinsi, loginbuttonnext, logintitle, logintitle2,
                    logo, phoneNumberinput, privacyPolicyTextView, termsAndConditionsTextView, termsTextView, xiala);
        }
        // id still holds the failed lookup's value because it is reassigned before each
        // findChildViewById call. getResourceName turns it into a package:id/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException instead of being stored as null, so
        // callers can rely on every field being set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
