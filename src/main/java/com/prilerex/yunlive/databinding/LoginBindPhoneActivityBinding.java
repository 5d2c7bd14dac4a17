/*
 * Binds the ten views of the login_bind_phone_activity layout to typed fields, using the
 * inflate-then-bind path of the other bindings in this package. inflate builds the layout and
 * passes its root to bind, which resolves each id in a fixed order and either returns a complete
 * binding or throws naming the first missing id. Three fields use types from outside the platform,
 * two RoundLinearLayout and one AppTextView, so the layout must declare those classes for the
 * casts in bind to succeed. The fields are final and are set once in the private constructor.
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

import com.flyco.roundview.RoundLinearLayout;
import com.prilerex.yunlive.R;
import com.prilerex.yunlive.ui.widget.round.AppTextView;

public final class LoginBindPhoneActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot as a ConstraintLayout, the type the cast in bind
     * requires of the layout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    /**
     * Declared as RoundLinearLayout, so a plain LinearLayout carrying this id would fail the cast
     * in bind.
     */
    @NonNull
    public final RoundLinearLayout llCode;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * LoginActivityBinding has a field with the same id name, but here the view must be a
     * RoundLinearLayout. Each binding resolves the id against its own layout, so the two types do
     * not conflict.
     */
    @NonNull
    public final RoundLinearLayout loginInput;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final AppTextView tvSumit;

    /**
     * Only bind calls this, and only after every lookup has returned non-null.
     */
    private LoginBindPhoneActivityBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etCode,
            @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
            @NonNull RoundLinearLayout llCode, @NonNull LinearLayout llTitle,
            @NonNull RoundLinearLayout loginInput, @NonNull TextView tvCountdown, @NonNull TextView tvGetCode,
            @NonNull AppTextView tvSumit) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llCode = llCode;
        this.llTitle = llTitle;
        this.loginInput = loginInput;
        this.tvCountdown = tvCountdown;
        this.tvGetCode = tvGetCode;
        this.tvSumit = tvSumit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs;
        // attaching happens afterwards by hand.
        View root = inflater.inflate(R.layout.login_bind_phone_activity, parent, false);
        // parent may be null only when attachToParent is false, since addView would otherwise
        // throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBindPhoneActivityBinding bind(@NonNull View rootView) {
        // The first absent view breaks out to the missing-view error below.
        int id;
        missingId: {
            // id is updated before each lookup, so after a break it names the failing view. If
            // both etCode and tvSumit are absent, the message names etCode because it is checked
            // first.
            id = R.id.etCode;
            EditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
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

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.llCode;
            RoundLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.loginInput;
            RoundLinearLayout loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.tvCountdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tvGetCode;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tvSumit;
            AppTextView tvSumit = ViewBindings.findChildViewById(rootView, id);
            if (tvSumit == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout and otherwise
            // throws ClassCastException.
            return new LoginBindPhoneActivityBinding((ConstraintLayout) rootView, etCode, etPhone, ivBack, ivClear,
                    llCode, llTitle, loginInput, tvCountdown, tvGetCode, tvSumit);
        }
        // getResourceName yields a package:id/name string, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
