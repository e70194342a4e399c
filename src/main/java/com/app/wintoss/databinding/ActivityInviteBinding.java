/*
 * Binds the inflated invite screen layout to one object holding its six required child views. Both
 * inflate methods end in bind, which looks up each child by id in a fixed order and, if all are
 * found, passes them to the private constructor. The first id that cannot be found stops the
 * lookups, and bind throws with that id's resource name instead of returning a binding with null
 * fields.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class ActivityInviteBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout, and is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CardView cv;

    @NonNull
    public final AppCompatButton invite;

    @NonNull
    public final LinearLayout lytCopy;

    @NonNull
    public final TextView refercode;

    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null.
     */
    private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
        @NonNull CardView cv, @NonNull AppCompatButton invite, @NonNull LinearLayout lytCopy,
        @NonNull TextView refercode, @NonNull RelativeLayout relativeLayout3) {
        this.rootView = rootView;
        this.back = back;
        this.cv = cv;
        this.invite = invite;
        this.lytCopy = lytCopy;
        this.refercode = refercode;
        this.relativeLayout3 = relativeLayout3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is returned unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching; the explicit addView below attaches only when asked.
        View root = inflater.inflate(R.layout.activity_invite, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still set to the id that failed,
        // skipping the return.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cv;
            CardView cv = ViewBindings.findChildViewById(rootView, id);
            if (cv == null) {
                break missingId;
            }

            id = R.id.invite;
            AppCompatButton invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) {
                break missingId;
            }

            // The layout id is lyt_copy while the field is lytCopy, so a search for the field name
            // will not find the id.
            id = R.id.lyt_copy;
            LinearLayout lytCopy = ViewBindings.findChildViewById(rootView, id);
            if (lytCopy == null) {
                break missingId;
            }

            id = R.id.refercode;
            TextView refercode = ViewBindings.findChildViewById(rootView, id);
            if (refercode == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            // Reached only when all six views are found; throws a ClassCastException if the root
            // is not a ConstraintLayout.
            return new ActivityInviteBinding((ConstraintLayout) rootView, back, cv, invite, lytCopy,
                refercode, relativeLayout3);
        }
        // Only reached through a break; names the first missing id in lookup order, such as cv
        // when both cv and invite are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
