/*
 * Turns an inflated history screen layout into one object that holds typed references to its 28
 * required child views. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated view to bind; both paths end in bind, which looks up each child by
 * id in a fixed order. When every lookup succeeds, the private constructor stores the views in
 * final fields and getRoot hands back the root. When any lookup fails, bind throws at once with
 * the resource name of the first id it could not find, so no binding ever holds a null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

/**
 * Apart from back, relativeLayout3, toplyt and transactionHistory, the fields come in six sets of
 * four, one set each for deposit, lucky, spin, toss, transfer and withdraw: a his* RelativeLayout,
 * a txt* TextView, a *HistoryLyt LinearLayout and a *HistoryRv RecyclerView.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    /**
     * Holds the exact view passed to bind, cast to RelativeLayout there, so getRoot returns the
     * same instance and not a copy or a lookup.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final LinearLayout depositHistoryLyt;

    /**
     * Only the widget is stored here; any adapter or layout manager has to be set on it by the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView depositHistoryRv;

    @NonNull
    public final RelativeLayout hisDeposit;

    @NonNull
    public final RelativeLayout hisLucky;

    @NonNull
    public final RelativeLayout hisSpin;

    @NonNull
    public final RelativeLayout hisToss;

    @NonNull
    public final RelativeLayout hisTransfer;

    @NonNull
    public final RelativeLayout hisWithdraw;

    @NonNull
    public final LinearLayout luckyHistoryLyt;

    @NonNull
    public final RecyclerView luckyHistoryRv;

    /**
     * The same id name also appears in the invite layout; each binding looks it up only under its
     * own root, so the two never clash.
     */
    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final LinearLayout spinHistoryLyt;

    @NonNull
    public final RecyclerView spinHistoryRv;

    @NonNull
    public final LinearLayout toplyt;

    @NonNull
    public final LinearLayout tossHistoryLyt;

    @NonNull
    public final RecyclerView tossHistoryRv;

    /**
     * Typed as AppCompatImageView, so the layout must use that class or a subclass for this id, or
     * the assignment in bind fails.
     */
    @NonNull
    public final AppCompatImageView transactionHistory;

    @NonNull
    public final LinearLayout transferHistoryLyt;

    @NonNull
    public final RecyclerView transferHistoryRv;

    @NonNull
    public final TextView txtDeposit;

    @NonNull
    public final TextView txtLucky;

    @NonNull
    public final TextView txtSpin;

    @NonNull
    public final TextView txtToss;

    @NonNull
    public final TextView txtTransfer;

    @NonNull
    public final TextView txtWithdraw;

    @NonNull
    public final LinearLayout withdrawHistoryLyt;

    @NonNull
    public final RecyclerView withdrawHistoryRv;

    /**
     * Private, so bind is the only way to get an instance, and it calls this only after every
     * lookup returned non-null; the argument order here must match the order in that call, because
     * many parameters share a type and a swap would still compile.
     */
    private ActivityHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
        @NonNull LinearLayout depositHistoryLyt, @NonNull RecyclerView depositHistoryRv,
        @NonNull RelativeLayout hisDeposit, @NonNull RelativeLayout hisLucky,
        @NonNull RelativeLayout hisSpin, @NonNull RelativeLayout hisToss,
        @NonNull RelativeLayout hisTransfer, @NonNull RelativeLayout hisWithdraw,
        @NonNull LinearLayout luckyHistoryLyt, @NonNull RecyclerView luckyHistoryRv,
        @NonNull RelativeLayout relativeLayout3, @NonNull LinearLayout spinHistoryLyt,
        @NonNull RecyclerView spinHistoryRv, @NonNull LinearLayout toplyt,
        @NonNull LinearLayout tossHistoryLyt, @NonNull RecyclerView tossHistoryRv,
        @NonNull AppCompatImageView transactionHistory, @NonNull LinearLayout transferHistoryLyt,
        @NonNull RecyclerView transferHistoryRv, @NonNull TextView txtDeposit,
        @NonNull TextView txtLucky, @NonNull TextView txtSpin, @NonNull TextView txtToss,
        @NonNull TextView txtTransfer, @NonNull TextView txtWithdraw,
        @NonNull LinearLayout withdrawHistoryLyt, @NonNull RecyclerView withdrawHistoryRv) {
        this.rootView = rootView;
        this.back = back;
        this.depositHistoryLyt = depositHistoryLyt;
        this.depositHistoryRv = depositHistoryRv;
        this.hisDeposit = hisDeposit;
        this.hisLucky = hisLucky;
        this.hisSpin = hisSpin;
        this.hisToss = hisToss;
        this.hisTransfer = hisTransfer;
        this.hisWithdraw = hisWithdraw;
        this.luckyHistoryLyt = luckyHistoryLyt;
        this.luckyHistoryRv = luckyHistoryRv;
        this.relativeLayout3 = relativeLayout3;
        this.spinHistoryLyt = spinHistoryLyt;
        this.spinHistoryRv = spinHistoryRv;
        this.toplyt = toplyt;
        this.tossHistoryLyt = tossHistoryLyt;
        this.tossHistoryRv = tossHistoryRv;
        this.transactionHistory = transactionHistory;
        this.transferHistoryLyt = transferHistoryLyt;
        this.transferHistoryRv = transferHistoryRv;
        this.txtDeposit = txtDeposit;
        this.txtLucky = txtLucky;
        this.txtSpin = txtSpin;
        this.txtToss = txtToss;
        this.txtTransfer = txtTransfer;
        this.txtWithdraw = txtWithdraw;
        this.withdrawHistoryLyt = withdrawHistoryLyt;
        this.withdrawHistoryRv = withdrawHistoryRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root and does not inflate or search again.
        return rootView;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is not attached and gets no layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent, when given, only shapes the
        // root's layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null parent in that case makes this call
            // throw a NullPointerException.
            parent.addView(root);
        }
        // May throw if the inflated layout lacks any required id, even after the root was added to
        // the parent above.
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this labeled block, skips the return and falls through
        // to the throw, with id still holding the id that failed.
        missingId: {
            // The lookup order decides which id is reported: if both back and toplyt are missing,
            // the loop stops at back and the message names back only.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.depositHistoryLyt;
            LinearLayout depositHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (depositHistoryLyt == null) {
                break missingId;
            }

            id = R.id.depositHistoryRv;
            RecyclerView depositHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (depositHistoryRv == null) {
                break missingId;
            }

            id = R.id.hisDeposit;
            RelativeLayout hisDeposit = ViewBindings.findChildViewById(rootView, id);
            if (hisDeposit == null) {
                break missingId;
            }

            id = R.id.hisLucky;
            RelativeLayout hisLucky = ViewBindings.findChildViewById(rootView, id);
            if (hisLucky == null) {
                break missingId;
            }

            id = R.id.hisSpin;
            RelativeLayout hisSpin = ViewBindings.findChildViewById(rootView, id);
            if (hisSpin == null) {
                break missingId;
            }

            id = R.id.hisToss;
            RelativeLayout hisToss = ViewBindings.findChildViewById(rootView, id);
            if (hisToss == null) {
                break missingId;
            }

            id = R.id.hisTransfer;
            RelativeLayout hisTransfer = ViewBindings.findChildViewById(rootView, id);
            if (hisTransfer == null) {
                break missingId;
            }

            id = R.id.hisWithdraw;
            RelativeLayout hisWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (hisWithdraw == null) {
                break missingId;
            }

            id = R.id.luckyHistoryLyt;
            LinearLayout luckyHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (luckyHistoryLyt == null) {
                break missingId;
            }

            id = R.id.luckyHistoryRv;
            RecyclerView luckyHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (luckyHistoryRv == null) {
                break missingId;
            }

            id = R.id.relativeLayout3;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            id = R.id.spinHistoryLyt;
            LinearLayout spinHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (spinHistoryLyt == null) {
                break missingId;
            }

            id = R.id.spinHistoryRv;
            RecyclerView spinHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (spinHistoryRv == null) {
                break missingId;
            }

            id = R.id.toplyt;
            LinearLayout toplyt = ViewBindings.findChildViewById(rootView, id);
            if (toplyt == null) {
                break missingId;
            }

            id = R.id.tossHistoryLyt;
            LinearLayout tossHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (tossHistoryLyt == null) {
                break missingId;
            }

            id = R.id.tossHistoryRv;
            RecyclerView tossHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (tossHistoryRv == null) {
                break missingId;
            }

            id = R.id.transactionHistory;
            AppCompatImageView transactionHistory = ViewBindings.findChildViewById(rootView, id);
            if (transactionHistory == null) {
                break missingId;
            }

            id = R.id.transferHistoryLyt;
            LinearLayout transferHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (transferHistoryLyt == null) {
                break missingId;
            }

            id = R.id.transferHistoryRv;
            RecyclerView transferHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (transferHistoryRv == null) {
                break missingId;
            }

            id = R.id.txtDeposit;
            TextView txtDeposit = ViewBindings.findChildViewById(rootView, id);
            if (txtDeposit == null) {
                break missingId;
            }

            id = R.id.txtLucky;
            TextView txtLucky = ViewBindings.findChildViewById(rootView, id);
            if (txtLucky == null) {
                break missingId;
            }

            id = R.id.txtSpin;
            TextView txtSpin = ViewBindings.findChildViewById(rootView, id);
            if (txtSpin == null) {
                break missingId;
            }

            id = R.id.txtToss;
            TextView txtToss = ViewBindings.findChildViewById(rootView, id);
            if (txtToss == null) {
                break missingId;
            }

            id = R.id.txtTransfer;
            TextView txtTransfer = ViewBindings.findChildViewById(rootView, id);
            if (txtTransfer == null) {
                break missingId;
            }

            id = R.id.txtWithdraw;
            TextView txtWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (txtWithdraw == null) {
                break missingId;
            }

            id = R.id.withdrawHistoryLyt;
            LinearLayout withdrawHistoryLyt = ViewBindings.findChildViewById(rootView, id);
            if (withdrawHistoryLyt == null) {
                break missingId;
            }

            id = R.id.withdrawHistoryRv;
            RecyclerView withdrawHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (withdrawHistoryRv == null) {
                break missingId;
            }

            // Reached only when all 28 lookups succeed; the cast throws a ClassCastException if
            // the view passed to bind is not a RelativeLayout.
            return new ActivityHistoryBinding((RelativeLayout) rootView, back, depositHistoryLyt,
                depositHistoryRv, hisDeposit, hisLucky, hisSpin, hisToss, hisTransfer, hisWithdraw,
                luckyHistoryLyt, luckyHistoryRv, relativeLayout3, spinHistoryLyt, spinHistoryRv,
                toplyt, tossHistoryLyt, tossHistoryRv, transactionHistory, transferHistoryLyt,
                transferHistoryRv, txtDeposit, txtLucky, txtSpin, txtToss, txtTransfer, txtWithdraw,
                withdrawHistoryLyt, withdrawHistoryRv);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry form of
        // the failed id, so a missing back is reported under its id entry name back.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view, so a caller catching layout errors
        // has to catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
