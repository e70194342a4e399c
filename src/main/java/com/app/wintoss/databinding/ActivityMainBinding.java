/*
 * Keeps typed references to the views of the activity_main layout, including a nested binding for
 * the included app bar. inflate inflates the layout and passes its root to bind. bind looks up the
 * ids in order, wraps the app bar view through AppBarMainBinding.bind, and builds the instance
 * only if every view is found. Otherwise it throws with the resource name of the first missing id.
 * The drawer and the navigation view are found as descendants of a RelativeLayout root, not as the
 * root itself.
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the nested binding object, not the raw view, so the app bar's own children are reached
     * through this field.
     */
    @NonNull
    public final AppBarMainBinding appbar;

    @NonNull
    public final LinearLayout bottomLyt;

    @NonNull
    public final LinearLayout bottomLytBoard;

    @NonNull
    public final LinearLayout bottomLytDeposit;

    @NonNull
    public final LinearLayout bottomLytMain;

    @NonNull
    public final LinearLayout bottomLytWallet;

    @NonNull
    public final LinearLayout bottomLytWithdraw;

    /**
     * This view is found as a descendant. getRoot returns the enclosing RelativeLayout, not this
     * drawer.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final ImageView imgBottomBoard;

    @NonNull
    public final ImageView imgBottomDeposit;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TextView tvBottomBoard;

    @NonNull
    public final TextView tvBottomDeposit;

    /**
     * Private, so instances come only from bind, after every argument has been found. The
     * constructor stores them without checks.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull AppBarMainBinding appbar,
            @NonNull LinearLayout bottomLyt, @NonNull LinearLayout bottomLytBoard,
            @NonNull LinearLayout bottomLytDeposit, @NonNull LinearLayout bottomLytMain,
            @NonNull LinearLayout bottomLytWallet, @NonNull LinearLayout bottomLytWithdraw,
            @NonNull DrawerLayout drawerLayout, @NonNull ImageView imgBottomBoard,
            @NonNull ImageView imgBottomDeposit, @NonNull NavigationView navView,
            @NonNull TextView tvBottomBoard, @NonNull TextView tvBottomDeposit) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.bottomLyt = bottomLyt;
        this.bottomLytBoard = bottomLytBoard;
        this.bottomLytDeposit = bottomLytDeposit;
        this.bottomLytMain = bottomLytMain;
        this.bottomLytWallet = bottomLytWallet;
        this.bottomLytWithdraw = bottomLytWithdraw;
        this.drawerLayout = drawerLayout;
        this.imgBottomBoard = imgBottomBoard;
        this.imgBottomDeposit = imgBottomDeposit;
        this.navView = navView;
        this.tvBottomBoard = tvBottomBoard;
        this.tvBottomDeposit = tvBottomDeposit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params. Attaching is done by the
        // check below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it before
        // binding.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name below.
        int id;
        // Any failed lookup breaks to the throw below, and id keeps the value that failed.
        missingId: {
            id = R.id.appbar;
            // This lookup is typed as a plain View and only checked for presence. Its children are
            // resolved by the nested binding.
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // The nested binding is created as soon as the app bar is found, before the remaining
            // ids are looked up.
            AppBarMainBinding binding_appbar = AppBarMainBinding.bind(appbar);

            id = R.id.bottomLyt;
            LinearLayout bottomLyt = ViewBindings.findChildViewById(rootView, id);
            if (bottomLyt == null) {
                break missingId;
            }

            // Underscored ids such as bottomLyt_board map to camel-case fields such as
            // bottomLytBoard. The lookup uses the id as written in the layout.
            id = R.id.bottomLyt_board;
            LinearLayout bottomLytBoard = ViewBindings.findChildViewById(rootView, id);
            if (bottomLytBoard == null) {
                break missingId;
            }

            id = R.id.bottomLyt_deposit;
            LinearLayout bottomLytDeposit = ViewBindings.findChildViewById(rootView, id);
            if (bottomLytDeposit == null) {
                break missingId;
            }

            id = R.id.bottomLyt_main;
            LinearLayout bottomLytMain = ViewBindings.findChildViewById(rootView, id);
            if (bottomLytMain == null) {
                break missingId;
            }

            id = R.id.bottomLyt_wallet;
            LinearLayout bottomLytWallet = ViewBindings.findChildViewById(rootView, id);
            if (bottomLytWallet == null) {
                break missingId;
            }

            id = R.id.bottomLyt_withdraw;
            LinearLayout bottomLytWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (bottomLytWithdraw == null) {
                break missingId;
            }

            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.imgBottomBoard;
            ImageView imgBottomBoard = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomBoard == null) {
                break missingId;
            }

            id = R.id.imgBottomDeposit;
            ImageView imgBottomDeposit = ViewBindings.findChildViewById(rootView, id);
            if (imgBottomDeposit == null) {
                break missingId;
            }

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.tvBottomBoard;
            TextView tvBottomBoard = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomBoard == null) {
                break missingId;
            }

            id = R.id.tvBottomDeposit;
            TextView tvBottomDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomDeposit == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root even when every child lookup has succeeded.
            return new ActivityMainBinding((RelativeLayout) rootView, binding_appbar, bottomLyt,
                    bottomLytBoard, bottomLytDeposit, bottomLytMain, bottomLytWallet,
                    bottomLytWithdraw, drawerLayout, imgBottomBoard, imgBottomDeposit, navView,
                    tvBottomBoard, tvBottomDeposit);
        }
        // This line is reached only through a break. The numeric id is turned into its resource
        // name so the exception names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
