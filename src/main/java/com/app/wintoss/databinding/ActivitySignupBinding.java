/*
 * Binds the sign-up layout, rooted at a RelativeLayout, to typed fields for 10 views. These are
 * three TextInputEditText inputs, a plain EditText, a LinearLayout, a RelativeLayout and four
 * TextViews. inflate loads activity_signup and defers to bind. bind finds each view by id in a
 * fixed order and only then calls the private constructor; otherwise it throws with the first
 * missing id's name.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Sign-up screen.
 */
public final class ActivitySignupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final TextInputEditText password;

    @NonNull
    public final TextInputEditText referCode;

    /**
     * Bound from the id tb_sign, with the underscore dropped and the next letter capitalised.
     */
    @NonNull
    public final RelativeLayout tbSign;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    /**
     * username is a plain EditText while the other inputs are TextInputEditText; a
     * TextInputEditText with this id would still bind, since it is an EditText subclass.
     */
    @NonNull
    public final EditText username;

    /**
     * Four TextView and three TextInputEditText parameters sit side by side, so bind must pass
     * them in this exact order to avoid mixing up references.
     */
    private ActivitySignupBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText email, @NonNull LinearLayout loginLayout,
            @NonNull TextInputEditText password, @NonNull TextInputEditText referCode,
            @NonNull RelativeLayout tbSign, @NonNull TextView terms, @NonNull TextView tv,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull EditText username) {
        this.rootView = rootView;
        this.email = email;
        this.loginLayout = loginLayout;
        this.password = password;
        this.referCode = referCode;
        this.tbSign = tbSign;
        this.terms = terms;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.username = username;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives root layout params from the parent without adding
        // it. addView below does the attaching, so root is still the RelativeLayout itself.
        View root = inflater.inflate(R.layout.activity_signup, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout inflated from activity_signup; a different root type fails
     * the cast at construction.
     */
    @NonNull
    public static ActivitySignupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with only username missing, nine lookups succeed, id ends at R.id.username, and
        // the exception names that id.
        missingId: {
            id = R.id.email;
            TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.loginLayout;
            LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLayout == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.referCode;
            TextInputEditText referCode = ViewBindings.findChildViewById(rootView, id);
            if (referCode == null) {
                break missingId;
            }

            id = R.id.tb_sign;
            RelativeLayout tbSign = ViewBindings.findChildViewById(rootView, id);
            if (tbSign == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.username;
            EditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // All 10 views have been found by the time this return runs, so every field receives a
            // non-null view.
            return new ActivitySignupBinding((RelativeLayout) rootView, email, loginLayout, password,
                    referCode, tbSign, terms, tv, tv1, tv2, username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning a binding with null fields keeps every public field
        // non-null for callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
