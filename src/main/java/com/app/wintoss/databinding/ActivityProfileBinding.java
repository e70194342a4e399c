/*
 * Wraps the inflated profile layout, whose root is a NestedScrollView, in an object holding typed
 * references to 35 of its descendant views. Callers either inflate the layout through one of the
 * two inflate methods or hand an already inflated root to bind, and both routes end in bind. bind
 * looks up every view by id and builds the instance only when all of them are found. A missing
 * view makes bind throw instead of returning a partly filled binding. The references are final and
 * set once, so the object does not change after construction, and getRoot hands back the root for
 * display.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.jackandphantom.circularimageview.CircleImage;

/**
 * Profile screen.
 */
public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, which returns it with its
     * concrete NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout changePassLogo;

    @NonNull
    public final TextView coins;

    /**
     * Filled from the view with id layout_coin; field names drop each underscore and capitalise
     * the following letter, as lyt_profile becomes lytProfile below.
     */
    @NonNull
    public final LinearLayout layoutCoin;

    @NonNull
    public final RelativeLayout lytProfile;

    @NonNull
    public final TextView phone;

    /**
     * Typed as CircleImage, so the layout's view with id profile must be that class or a subclass,
     * or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final CircleImage profile;

    /**
     * Declared as an ImageView, so the view with id relativeLayout2 must be an ImageView for bind
     * to succeed.
     */
    @NonNull
    public final ImageView relativeLayout2;

    @NonNull
    public final RelativeLayout rvChangePass;

    @NonNull
    public final RelativeLayout rvFaq;

    @NonNull
    public final RelativeLayout rvHist;

    @NonNull
    public final RelativeLayout rvLeadboard;

    @NonNull
    public final RelativeLayout rvLogout;

    @NonNull
    public final RelativeLayout rvNoti;

    @NonNull
    public final RelativeLayout rvSupport;

    @NonNull
    public final RelativeLayout rvUserM;

    @NonNull
    public final RelativeLayout rvdelete;

    @NonNull
    public final TextView toolbar;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv22;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv80;

    @NonNull
    public final TextView txtChangepass;

    @NonNull
    public final TextView username;

    @NonNull
    public final RelativeLayout v2;

    @NonNull
    public final RelativeLayout v22;

    @NonNull
    public final RelativeLayout v3;

    @NonNull
    public final RelativeLayout v4;

    @NonNull
    public final RelativeLayout v5;

    @NonNull
    public final RelativeLayout v6;

    @NonNull
    public final RelativeLayout v8;

    @NonNull
    public final RelativeLayout v80;

    private ActivityProfileBinding(@NonNull NestedScrollView rootView,
            @NonNull RelativeLayout changePassLogo, @NonNull TextView coins,
            @NonNull LinearLayout layoutCoin, @NonNull RelativeLayout lytProfile,
            @NonNull TextView phone, @NonNull CircleImage profile,
            @NonNull ImageView relativeLayout2, @NonNull RelativeLayout rvChangePass,
            @NonNull RelativeLayout rvFaq, @NonNull RelativeLayout rvHist,
            @NonNull RelativeLayout rvLeadboard, @NonNull RelativeLayout rvLogout,
            @NonNull RelativeLayout rvNoti, @NonNull RelativeLayout rvSupport,
            @NonNull RelativeLayout rvUserM, @NonNull RelativeLayout rvdelete,
            @NonNull TextView toolbar, @NonNull TextView tv2, @NonNull TextView tv22,
            @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
            @NonNull TextView tv6, @NonNull TextView tv8, @NonNull TextView tv80,
            @NonNull TextView txtChangepass, @NonNull TextView username, @NonNull RelativeLayout v2,
            @NonNull RelativeLayout v22, @NonNull RelativeLayout v3, @NonNull RelativeLayout v4,
            @NonNull RelativeLayout v5, @NonNull RelativeLayout v6, @NonNull RelativeLayout v8,
            @NonNull RelativeLayout v80) {
        this.rootView = rootView;
        this.changePassLogo = changePassLogo;
        this.coins = coins;
        this.layoutCoin = layoutCoin;
        this.lytProfile = lytProfile;
        this.phone = phone;
        this.profile = profile;
        this.relativeLayout2 = relativeLayout2;
        this.rvChangePass = rvChangePass;
        this.rvFaq = rvFaq;
        this.rvHist = rvHist;
        this.rvLeadboard = rvLeadboard;
        this.rvLogout = rvLogout;
        this.rvNoti = rvNoti;
        this.rvSupport = rvSupport;
        this.rvUserM = rvUserM;
        this.rvdelete = rvdelete;
        this.toolbar = toolbar;
        this.tv2 = tv2;
        this.tv22 = tv22;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv8 = tv8;
        this.tv80 = tv80;
        this.txtChangepass = txtChangepass;
        this.username = username;
        this.v2 = v2;
        this.v22 = v22;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.v6 = v6;
        this.v8 = v8;
        this.v80 = v80;
    }

    /**
     * Returns the same stored instance on every call, without re-inflating anything.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is created detached and has no container to
     * derive layout params from.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Loads activity_profile and then binds it; when attachToParent is true, parent must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false but a non-null parent lets LayoutInflater build layout
        // params from the parent's type while leaving the view detached, so the step below decides
        // whether it is added.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        // Adding the view here instead of passing true to inflate keeps root pointing at the
        // inflated layout itself; with attach true, LayoutInflater.inflate would return the parent
        // instead.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the returned binding wraps the view that is already
        // inside parent.
        return bind(root);
    }

    /**
     * Works on any view inflated from this layout. rootView must be a NestedScrollView, or the
     * cast at construction throws ClassCastException. Lookups run in a fixed order and stop at the
     * first missing id.
     */
    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Normal completion leaves through the return inside the block, so only a break reaches
        // the code after it. Example: if coins were missing, changePassLogo is found, id becomes
        // R.id.coins, that lookup returns null, and control jumps past the block with id still
        // holding R.id.coins.
        missingId: {
            id = R.id.changePassLogo;
            // findChildViewById looks among rootView's descendants for the id and returns null
            // when none matches, which is the signal tested on the next line.
            RelativeLayout changePassLogo = ViewBindings.findChildViewById(rootView, id);
            if (changePassLogo == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = ViewBindings.findChildViewById(rootView, id);
            if (coins == null) {
                break missingId;
            }

            id = R.id.layout_coin;
            LinearLayout layoutCoin = ViewBindings.findChildViewById(rootView, id);
            if (layoutCoin == null) {
                break missingId;
            }

            id = R.id.lyt_profile;
            RelativeLayout lytProfile = ViewBindings.findChildViewById(rootView, id);
            if (lytProfile == null) {
                break missingId;
            }

            id = R.id.phone;
            TextView phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.profile;
            CircleImage profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            ImageView relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.rvChangePass;
            RelativeLayout rvChangePass = ViewBindings.findChildViewById(rootView, id);
            if (rvChangePass == null) {
                break missingId;
            }

            id = R.id.rvFaq;
            RelativeLayout rvFaq = ViewBindings.findChildViewById(rootView, id);
            if (rvFaq == null) {
                break missingId;
            }

            id = R.id.rvHist;
            RelativeLayout rvHist = ViewBindings.findChildViewById(rootView, id);
            if (rvHist == null) {
                break missingId;
            }

            id = R.id.rvLeadboard;
            RelativeLayout rvLeadboard = ViewBindings.findChildViewById(rootView, id);
            if (rvLeadboard == null) {
                break missingId;
            }

            id = R.id.rvLogout;
            RelativeLayout rvLogout = ViewBindings.findChildViewById(rootView, id);
            if (rvLogout == null) {
                break missingId;
            }

            id = R.id.rvNoti;
            RelativeLayout rvNoti = ViewBindings.findChildViewById(rootView, id);
            if (rvNoti == null) {
                break missingId;
            }

            id = R.id.rvSupport;
            RelativeLayout rvSupport = ViewBindings.findChildViewById(rootView, id);
            if (rvSupport == null) {
                break missingId;
            }

            id = R.id.rvUserM;
            RelativeLayout rvUserM = ViewBindings.findChildViewById(rootView, id);
            if (rvUserM == null) {
                break missingId;
            }

            id = R.id.rvdelete;
            RelativeLayout rvdelete = ViewBindings.findChildViewById(rootView, id);
            if (rvdelete == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TextView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv22;
            TextView tv22 = ViewBindings.findChildViewById(rootView, id);
            if (tv22 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv80;
            TextView tv80 = ViewBindings.findChildViewById(rootView, id);
            if (tv80 == null) {
                break missingId;
            }

            id = R.id.txtChangepass;
            TextView txtChangepass = ViewBindings.findChildViewById(rootView, id);
            if (txtChangepass == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // The RelativeLayout lookups come after the text views; this order only decides which
            // id gets reported when several are missing.
            id = R.id.v2;
            RelativeLayout v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v22;
            RelativeLayout v22 = ViewBindings.findChildViewById(rootView, id);
            if (v22 == null) {
                break missingId;
            }

            id = R.id.v3;
            RelativeLayout v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            RelativeLayout v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            RelativeLayout v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            id = R.id.v6;
            RelativeLayout v6 = ViewBindings.findChildViewById(rootView, id);
            if (v6 == null) {
                break missingId;
            }

            id = R.id.v8;
            RelativeLayout v8 = ViewBindings.findChildViewById(rootView, id);
            if (v8 == null) {
                break missingId;
            }

            id = R.id.v80;
            RelativeLayout v80 = ViewBindings.findChildViewById(rootView, id);
            if (v80 == null) {
                break missingId;
            }

            // Reached only when all 35 lookups succeeded; the cast assumes the layout root is a
            // NestedScrollView.
            return new ActivityProfileBinding((NestedScrollView) rootView, changePassLogo, coins,
                    layoutCoin, lytProfile, phone, profile, relativeLayout2, rvChangePass, rvFaq,
                    rvHist, rvLeadboard, rvLogout, rvNoti, rvSupport, rvUserM, rvdelete, toolbar,
                    tv2, tv22, tv3, tv4, tv5, tv6, tv8, tv80, txtChangepass, username, v2, v22, v3,
                    v4, v5, v6, v8, v80);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example ending in id/rvFaq when that view is absent. It throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name. A layout edit that
        // removes or renames any of these ids therefore shows up on the first bind, not as a later
        // null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
