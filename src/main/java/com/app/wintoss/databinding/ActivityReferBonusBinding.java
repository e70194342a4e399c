/*
 * Wraps the refer-bonus layout, rooted at a ConstraintLayout, in typed references to 13 of its
 * views, including an EditText named refer and a PinEntryEditText named otp. Both inflate
 * overloads load activity_refer_bonus and pass the root to bind. bind resolves each id in turn and
 * either constructs the binding or throws, naming the first absent id. A returned instance
 * therefore always has every reference set.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.app.wintoss.R;

/**
 * Refer & Earn.
 */
public final class ActivityReferBonusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names follow the ids exactly, including the leading capital in LytBonus and Lytverify,
     * so renaming either field means renaming its id in the layout.
     */
    @NonNull
    public final LinearLayout LytBonus;

    @NonNull
    public final LinearLayout Lytverify;

    @NonNull
    public final ImageView back;

    /**
     * The three buttons claimbonus, copy and sendEmail are typed AppCompatButton, so their layout
     * views must be that class or a subclass for the typed assignment in bind to succeed.
     */
    @NonNull
    public final AppCompatButton claimbonus;

    @NonNull
    public final AppCompatButton copy;

    @NonNull
    public final TextView email;

    @NonNull
    public final LinearLayout layoutOtp;

    /**
     * otp must be a PinEntryEditText in the layout; a plain EditText with this id would fail the
     * cast in bind.
     */
    @NonNull
    public final PinEntryEditText otp;

    @NonNull
    public final EditText refer;

    @NonNull
    public final TextView referearn;

    @NonNull
    public final RelativeLayout relativeLayout3;

    /**
     * Bound from the id send_email, with the underscore dropped and the next letter capitalised.
     */
    @NonNull
    public final AppCompatButton sendEmail;

    @NonNull
    public final TextView txtrefercoin;

    /**
     * Argument order in bind must match this list. Three LinearLayouts, three AppCompatButtons and
     * three TextViews here would accept one another's arguments without a compile error.
     */
    private ActivityReferBonusBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LytBonus, @NonNull LinearLayout Lytverify,
            @NonNull ImageView back, @NonNull AppCompatButton claimbonus,
            @NonNull AppCompatButton copy, @NonNull TextView email,
            @NonNull LinearLayout layoutOtp, @NonNull PinEntryEditText otp, @NonNull EditText refer,
            @NonNull TextView referearn, @NonNull RelativeLayout relativeLayout3,
            @NonNull AppCompatButton sendEmail, @NonNull TextView txtrefercoin) {
        this.rootView = rootView;
        this.LytBonus = LytBonus;
        this.Lytverify = Lytverify;
        this.back = back;
        this.claimbonus = claimbonus;
        this.copy = copy;
        this.email = email;
        this.layoutOtp = layoutOtp;
        this.otp = otp;
        this.refer = refer;
        this.referearn = referearn;
        this.relativeLayout3 = relativeLayout3;
        this.sendEmail = sendEmail;
        this.txtrefercoin = txtrefercoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferBonusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferBonusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params because attach is false; attaching happens
        // next, so root stays the inflated ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_refer_bonus, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReferBonusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups stop at the first null. For example, if only otp were absent, the seven earlier
        // views are found, id is left at R.id.otp, and the remaining five are never searched.
        missingId: {
            id = R.id.LytBonus;
            LinearLayout LytBonus = ViewBindings.findChildViewById(rootView, id);
            if (LytBonus == null) {
                break missingId;
            }

            id = R.id.Lytverify;
            LinearLayout Lytverify = ViewBindings.findChildViewById(rootView, id);
            if (Lytverify == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.claimbonus;
            AppCompatButton claimbonus = ViewBindings.findChildViewById(rootView, id);
            if (claimbonus == null) {
                break missingId;
            }

            id = R.id.copy;
            AppCompatButton copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.layoutOtp;
            LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtp == null) {
                break missingId;
            }

            id = R.id.otp;
            PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
            if (otp == null) {
                break missingId;
            }

            id = R.id.refer;
            EditText refer = ViewBindings.findChildViewById(rootView, id);
            if (refer == null) {
                break missingId;
            }

            id = R.id.referearn;
            TextView referearn = ViewBindings.findChildViewById(rootView, id);
            if (referearn == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.send_email;
            AppCompatButton sendEmail = ViewBindings.findChildViewById(rootView, id);
            if (sendEmail == null) {
                break missingId;
            }

            id = R.id.txtrefercoin;
            TextView txtrefercoin = ViewBindings.findChildViewById(rootView, id);
            if (txtrefercoin == null) {
                break missingId;
            }

            // Only reached with all 13 views found; rootView must be a ConstraintLayout or this
            // cast throws ClassCastException.
            return new ActivityReferBonusBinding((ConstraintLayout) rootView, LytBonus, Lytverify,
                    back, claimbonus, copy, email, layoutOtp, otp, refer, referearn, relativeLayout3,
                    sendEmail, txtrefercoin);
        }
        // Turns the failed id into its resource name for the message, for example one ending in
        // id/send_email if that button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
