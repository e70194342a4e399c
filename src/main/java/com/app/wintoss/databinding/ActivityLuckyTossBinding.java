/*
 * Keeps typed references to the views of the activity_lucky_toss layout, so callers avoid repeated
 * id lookups. A caller either uses inflate, which inflates the layout and hands its root to bind,
 * or calls bind directly on a view that is already inflated. bind looks up each required id in
 * turn and builds the instance only when every lookup succeeds. Otherwise it throws and names the
 * first id it could not find. All fields are final and are set once, so the references stay fixed
 * for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

/**
 * Instances can be created only by bind, through the private constructor. Every public field is
 * therefore guaranteed to point at a view found under the same root.
 */
public final class ActivityLuckyTossBinding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to RelativeLayout. It is private and read only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout balanceLyt;

    @NonNull
    public final TextView balanceTxt;

    /**
     * This is the only editable view in the binding. Its text is neither read nor checked here.
     */
    @NonNull
    public final EditText betAmount;

    /**
     * The seven chip containers appear in lexicographic id order, not numeric order, which is why
     * betChip20 and betChip200 come after betChip1000.
     */
    @NonNull
    public final RelativeLayout betChip10;

    @NonNull
    public final RelativeLayout betChip100;

    @NonNull
    public final RelativeLayout betChip1000;

    @NonNull
    public final RelativeLayout betChip20;

    @NonNull
    public final RelativeLayout betChip200;

    @NonNull
    public final RelativeLayout betChip50;

    @NonNull
    public final RelativeLayout betChip500;

    @NonNull
    public final RelativeLayout betHead;

    @NonNull
    public final TextView betHeadext;

    @NonNull
    public final RelativeLayout betTails;

    @NonNull
    public final TextView betTailsText;

    @NonNull
    public final TextView datetime;

    @NonNull
    public final TextView endsInTxt;

    /**
     * Only the view reference is bound here. No adapter or layout manager is attached by this
     * class.
     */
    @NonNull
    public final RecyclerView frontLuckyHistoryRv;

    @NonNull
    public final RelativeLayout frontLyt;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llCoinview;

    @NonNull
    public final LinearLayout llToss;

    @NonNull
    public final TextView playWith;

    @NonNull
    public final RelativeLayout playWithLyt;

    @NonNull
    public final TextView playingWithTxt;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final TextView status;

    @NonNull
    public final LinearLayout swheadTails;

    @NonNull
    public final RelativeLayout swingLyt;

    @NonNull
    public final RelativeLayout titlebar;

    @NonNull
    public final TextView tossBtn;

    /**
     * The constructor stores its arguments without checking them. Non-null values are guaranteed
     * only because bind returns early on any missing view.
     */
    private ActivityLuckyTossBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceLyt,
            @NonNull TextView balanceTxt, @NonNull EditText betAmount, @NonNull RelativeLayout betChip10,
            @NonNull RelativeLayout betChip100, @NonNull RelativeLayout betChip1000,
            @NonNull RelativeLayout betChip20, @NonNull RelativeLayout betChip200,
            @NonNull RelativeLayout betChip50, @NonNull RelativeLayout betChip500,
            @NonNull RelativeLayout betHead, @NonNull TextView betHeadext, @NonNull RelativeLayout betTails,
            @NonNull TextView betTailsText, @NonNull TextView datetime, @NonNull TextView endsInTxt,
            @NonNull RecyclerView frontLuckyHistoryRv, @NonNull RelativeLayout frontLyt,
            @NonNull ImageView ivBack, @NonNull LinearLayout llCoinview, @NonNull LinearLayout llToss,
            @NonNull TextView playWith, @NonNull RelativeLayout playWithLyt, @NonNull TextView playingWithTxt,
            @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
            @NonNull TextView status, @NonNull LinearLayout swheadTails, @NonNull RelativeLayout swingLyt,
            @NonNull RelativeLayout titlebar, @NonNull TextView tossBtn) {
        this.rootView = rootView;
        this.balanceLyt = balanceLyt;
        this.balanceTxt = balanceTxt;
        this.betAmount = betAmount;
        this.betChip10 = betChip10;
        this.betChip100 = betChip100;
        this.betChip1000 = betChip1000;
        this.betChip20 = betChip20;
        this.betChip200 = betChip200;
        this.betChip50 = betChip50;
        this.betChip500 = betChip500;
        this.betHead = betHead;
        this.betHeadext = betHeadext;
        this.betTails = betTails;
        this.betTailsText = betTailsText;
        this.datetime = datetime;
        this.endsInTxt = endsInTxt;
        this.frontLuckyHistoryRv = frontLuckyHistoryRv;
        this.frontLyt = frontLyt;
        this.ivBack = ivBack;
        this.llCoinview = llCoinview;
        this.llToss = llToss;
        this.playWith = playWith;
        this.playWithLyt = playWithLyt;
        this.playingWithTxt = playingWithTxt;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.status = status;
        this.swheadTails = swheadTails;
        this.swingLyt = swingLyt;
        this.titlebar = titlebar;
        this.tossBtn = tossBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object on every call, namely the view that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityLuckyTossBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuckyTossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot set to false lets the inflater build layout params from
        // parent without adding the view. Adding it is then left to the explicit check below.
        View root = inflater.inflate(R.layout.activity_lucky_toss, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been added. If an id is missing, the exception is thrown
        // while the inflated view is already a child of parent.
        return bind(root);
    }

    @NonNull
    public static ActivityLuckyTossBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name below.
        int id;
        // This is a labeled block. Any failed lookup breaks out past the return and lands on the
        // throw below, with id still holding the value that failed.
        missingId: {
            // Lookups run in field order. If several ids are absent, only the first one hit is
            // reported; for example, if both balanceLyt and tossBtn were missing, balanceLyt would
            // be named.
            id = R.id.balanceLyt;
            // The generic result is cast to the declared type on assignment. An id that belongs to
            // a view of another class therefore raises ClassCastException here, not the
            // missing-view error.
            LinearLayout balanceLyt = ViewBindings.findChildViewById(rootView, id);
            if (balanceLyt == null) {
                break missingId;
            }

            id = R.id.balanceTxt;
            TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
            if (balanceTxt == null) {
                break missingId;
            }

            id = R.id.betAmount;
            EditText betAmount = ViewBindings.findChildViewById(rootView, id);
            if (betAmount == null) {
                break missingId;
            }

            id = R.id.betChip10;
            RelativeLayout betChip10 = ViewBindings.findChildViewById(rootView, id);
            if (betChip10 == null) {
                break missingId;
            }

            id = R.id.betChip100;
            RelativeLayout betChip100 = ViewBindings.findChildViewById(rootView, id);
            if (betChip100 == null) {
                break missingId;
            }

            id = R.id.betChip1000;
            RelativeLayout betChip1000 = ViewBindings.findChildViewById(rootView, id);
            if (betChip1000 == null) {
                break missingId;
            }

            id = R.id.betChip20;
            RelativeLayout betChip20 = ViewBindings.findChildViewById(rootView, id);
            if (betChip20 == null) {
                break missingId;
            }

            id = R.id.betChip200;
            RelativeLayout betChip200 = ViewBindings.findChildViewById(rootView, id);
            if (betChip200 == null) {
                break missingId;
            }

            id = R.id.betChip50;
            RelativeLayout betChip50 = ViewBindings.findChildViewById(rootView, id);
            if (betChip50 == null) {
                break missingId;
            }

            id = R.id.betChip500;
            RelativeLayout betChip500 = ViewBindings.findChildViewById(rootView, id);
            if (betChip500 == null) {
                break missingId;
            }

            id = R.id.betHead;
            RelativeLayout betHead = ViewBindings.findChildViewById(rootView, id);
            if (betHead == null) {
                break missingId;
            }

            id = R.id.betHeadext;
            TextView betHeadext = ViewBindings.findChildViewById(rootView, id);
            if (betHeadext == null) {
                break missingId;
            }

            id = R.id.betTails;
            RelativeLayout betTails = ViewBindings.findChildViewById(rootView, id);
            if (betTails == null) {
                break missingId;
            }

            id = R.id.betTailsText;
            TextView betTailsText = ViewBindings.findChildViewById(rootView, id);
            if (betTailsText == null) {
                break missingId;
            }

            id = R.id.datetime;
            TextView datetime = ViewBindings.findChildViewById(rootView, id);
            if (datetime == null) {
                break missingId;
            }

            id = R.id.endsInTxt;
            TextView endsInTxt = ViewBindings.findChildViewById(rootView, id);
            if (endsInTxt == null) {
                break missingId;
            }

            id = R.id.frontLuckyHistoryRv;
            RecyclerView frontLuckyHistoryRv = ViewBindings.findChildViewById(rootView, id);
            if (frontLuckyHistoryRv == null) {
                break missingId;
            }

            id = R.id.frontLyt;
            RelativeLayout frontLyt = ViewBindings.findChildViewById(rootView, id);
            if (frontLyt == null) {
                break missingId;
            }

            // The layout id iv_back uses an underscore while the field is camel-case ivBack. The
            // lookup must use the id exactly as written in the layout.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_coinview;
            LinearLayout llCoinview = ViewBindings.findChildViewById(rootView, id);
            if (llCoinview == null) {
                break missingId;
            }

            id = R.id.ll_toss;
            LinearLayout llToss = ViewBindings.findChildViewById(rootView, id);
            if (llToss == null) {
                break missingId;
            }

            id = R.id.playWith;
            TextView playWith = ViewBindings.findChildViewById(rootView, id);
            if (playWith == null) {
                break missingId;
            }

            id = R.id.playWithLyt;
            RelativeLayout playWithLyt = ViewBindings.findChildViewById(rootView, id);
            if (playWithLyt == null) {
                break missingId;
            }

            id = R.id.playingWithTxt;
            TextView playingWithTxt = ViewBindings.findChildViewById(rootView, id);
            if (playingWithTxt == null) {
                break missingId;
            }

            id = R.id.rl1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.swheadTails;
            LinearLayout swheadTails = ViewBindings.findChildViewById(rootView, id);
            if (swheadTails == null) {
                break missingId;
            }

            id = R.id.swingLyt;
            RelativeLayout swingLyt = ViewBindings.findChildViewById(rootView, id);
            if (swingLyt == null) {
                break missingId;
            }

            id = R.id.titlebar;
            RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
            if (titlebar == null) {
                break missingId;
            }

            // This is the last required view. Reaching the return means all lookups succeeded.
            id = R.id.tossBtn;
            TextView tossBtn = ViewBindings.findChildViewById(rootView, id);
            if (tossBtn == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout. Any other root type throws
            // ClassCastException even when every child was found.
            return new ActivityLuckyTossBinding((RelativeLayout) rootView, balanceLyt, balanceTxt,
                    betAmount, betChip10, betChip100, betChip1000, betChip20, betChip200, betChip50,
                    betChip500, betHead, betHeadext, betTails, betTailsText, datetime, endsInTxt,
                    frontLuckyHistoryRv, frontLyt, ivBack, llCoinview, llToss, playWith, playWithLyt,
                    playingWithTxt, rl1, rl2, rl3, status, swheadTails, swingLyt, titlebar, tossBtn);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // full resource name, so a missing tossBtn is reported by a name ending in id/tossBtn, not
        // by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore fails right away at inflate or bind time, not later when a
        // field would first be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
