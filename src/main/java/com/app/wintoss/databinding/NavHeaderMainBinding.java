/*
 * Gives typed access to the views of the nav_header_main layout: a LinearLayout root with
 * ConstraintLayouts, ImageViews and TextViews under it. Both inflate overloads inflate the tree
 * and pass it to bind. bind looks up each field's view under the root, in the order the fields are
 * declared, and builds the binding only when every one exists. The references are final and all
 * are taken from one root, so a binding never mixes views from different inflations.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once from bind, and none can be null in a built
   * binding, since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView closeDrawer;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView imgCashout;

  @NonNull
  public final ImageView imgEarn;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgLeaderboard;

  @NonNull
  public final ImageView imgPolicy;

  @NonNull
  public final ImageView imgReferEarn;

  @NonNull
  public final ImageView imgRewards;

  /**
   * Unlike the other images this one is a RoundedImageView; if the view with id imgSupport is of a
   * different class, the assignment in bind throws ClassCastException rather than reporting it as
   * missing.
   */
  @NonNull
  public final RoundedImageView imgSupport;

  @NonNull
  public final ImageView imgWallet;

  /**
   * Field names are camel-cased from the layout ids, e.g. lyt_referearn gives lytReferearn and
   * ic_logo gives icLogo, while ids such as imgCashout keep their own spelling.
   */
  @NonNull
  public final ConstraintLayout lytCashout;

  @NonNull
  public final ConstraintLayout lytDeposit;

  @NonNull
  public final ConstraintLayout lytHome;

  @NonNull
  public final ConstraintLayout lytLeaderboard;

  @NonNull
  public final ConstraintLayout lytPolicy;

  @NonNull
  public final ConstraintLayout lytReferearn;

  @NonNull
  public final ConstraintLayout lytRewards;

  @NonNull
  public final ConstraintLayout lytSupport;

  @NonNull
  public final ConstraintLayout lytWallet;

  @NonNull
  public final TextView tvCashout;

  @NonNull
  public final TextView tvEarn;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLeaderboard;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvReferEarn;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvSubLeaderboard;

  @NonNull
  public final TextView tvSubRewards;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvWallet;

  /**
   * Private, so the only way to obtain a binding is through inflate or bind; arguments are stored
   * in the same order as the fields are declared.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView closeDrawer, @NonNull ImageView icLogo, @NonNull ImageView imgCashout,
      @NonNull ImageView imgEarn, @NonNull ImageView imgHome, @NonNull ImageView imgLeaderboard,
      @NonNull ImageView imgPolicy, @NonNull ImageView imgReferEarn, @NonNull ImageView imgRewards,
      @NonNull RoundedImageView imgSupport, @NonNull ImageView imgWallet,
      @NonNull ConstraintLayout lytCashout, @NonNull ConstraintLayout lytDeposit,
      @NonNull ConstraintLayout lytHome, @NonNull ConstraintLayout lytLeaderboard,
      @NonNull ConstraintLayout lytPolicy, @NonNull ConstraintLayout lytReferearn,
      @NonNull ConstraintLayout lytRewards, @NonNull ConstraintLayout lytSupport,
      @NonNull ConstraintLayout lytWallet, @NonNull TextView tvCashout, @NonNull TextView tvEarn,
      @NonNull TextView tvHome, @NonNull TextView tvLeaderboard, @NonNull TextView tvPolicy,
      @NonNull TextView tvReferEarn, @NonNull TextView tvRewards,
      @NonNull TextView tvSubLeaderboard, @NonNull TextView tvSubRewards,
      @NonNull TextView tvSupport, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.appName = appName;
    this.closeDrawer = closeDrawer;
    this.icLogo = icLogo;
    this.imgCashout = imgCashout;
    this.imgEarn = imgEarn;
    this.imgHome = imgHome;
    this.imgLeaderboard = imgLeaderboard;
    this.imgPolicy = imgPolicy;
    this.imgReferEarn = imgReferEarn;
    this.imgRewards = imgRewards;
    this.imgSupport = imgSupport;
    this.imgWallet = imgWallet;
    this.lytCashout = lytCashout;
    this.lytDeposit = lytDeposit;
    this.lytHome = lytHome;
    this.lytLeaderboard = lytLeaderboard;
    this.lytPolicy = lytPolicy;
    this.lytReferearn = lytReferearn;
    this.lytRewards = lytRewards;
    this.lytSupport = lytSupport;
    this.lytWallet = lytWallet;
    this.tvCashout = tvCashout;
    this.tvEarn = tvEarn;
    this.tvHome = tvHome;
    this.tvLeaderboard = tvLeaderboard;
    this.tvPolicy = tvPolicy;
    this.tvReferEarn = tvReferEarn;
    this.tvRewards = tvRewards;
    this.tvSubLeaderboard = tvSubLeaderboard;
    this.tvSubRewards = tvSubRewards;
    this.tvSupport = tvSupport;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // without adding it; addView below then attaches it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // id is written before every lookup; when a lookup returns null, the break leaves this block
    // with id still holding that view's id, which the code after the block turns into a resource
    // name for the error.
    int id;
    missingId: {
      // If several views are missing, only the first in this order, starting with appName, is
      // reported; the later fields are not checked.
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // closeDrawer and ic_logo are plain ImageViews checked right after appName; a header layout
      // lacking either still fails the whole bind.
      id = R.id.closeDrawer;
      ImageView closeDrawer = ViewBindings.findChildViewById(rootView, id);
      if (closeDrawer == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      // imgCashout through imgWallet are checked in alphabetical order, with imgSupport the one
      // RoundedImageView among them.
      id = R.id.imgCashout;
      ImageView imgCashout = ViewBindings.findChildViewById(rootView, id);
      if (imgCashout == null) {
        break missingId;
      }

      id = R.id.imgEarn;
      ImageView imgEarn = ViewBindings.findChildViewById(rootView, id);
      if (imgEarn == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgLeaderboard;
      ImageView imgLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderboard == null) {
        break missingId;
      }

      id = R.id.imgPolicy;
      ImageView imgPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imgPolicy == null) {
        break missingId;
      }

      id = R.id.imgReferEarn;
      ImageView imgReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (imgReferEarn == null) {
        break missingId;
      }

      id = R.id.imgRewards;
      ImageView imgRewards = ViewBindings.findChildViewById(rootView, id);
      if (imgRewards == null) {
        break missingId;
      }

      id = R.id.imgSupport;
      RoundedImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.imgWallet;
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.lyt_cashout;
      ConstraintLayout lytCashout = ViewBindings.findChildViewById(rootView, id);
      if (lytCashout == null) {
        break missingId;
      }

      id = R.id.lyt_deposit;
      ConstraintLayout lytDeposit = ViewBindings.findChildViewById(rootView, id);
      if (lytDeposit == null) {
        break missingId;
      }

      id = R.id.lyt_home;
      ConstraintLayout lytHome = ViewBindings.findChildViewById(rootView, id);
      if (lytHome == null) {
        break missingId;
      }

      id = R.id.lyt_leaderboard;
      ConstraintLayout lytLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (lytLeaderboard == null) {
        break missingId;
      }

      id = R.id.lyt_policy;
      ConstraintLayout lytPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lytPolicy == null) {
        break missingId;
      }

      id = R.id.lyt_referearn;
      ConstraintLayout lytReferearn = ViewBindings.findChildViewById(rootView, id);
      if (lytReferearn == null) {
        break missingId;
      }

      id = R.id.lyt_rewards;
      ConstraintLayout lytRewards = ViewBindings.findChildViewById(rootView, id);
      if (lytRewards == null) {
        break missingId;
      }

      id = R.id.lyt_support;
      ConstraintLayout lytSupport = ViewBindings.findChildViewById(rootView, id);
      if (lytSupport == null) {
        break missingId;
      }

      id = R.id.lyt_wallet;
      ConstraintLayout lytWallet = ViewBindings.findChildViewById(rootView, id);
      if (lytWallet == null) {
        break missingId;
      }

      // The text views follow the same pattern; tvSubLeaderboard and tvSubRewards are separate
      // required views, so removing either from the layout makes bind throw even if the other
      // labels remain.
      id = R.id.tvCashout;
      TextView tvCashout = ViewBindings.findChildViewById(rootView, id);
      if (tvCashout == null) {
        break missingId;
      }

      id = R.id.tvEarn;
      TextView tvEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvEarn == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvLeaderboard;
      TextView tvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvReferEarn;
      TextView tvReferEarn = ViewBindings.findChildViewById(rootView, id);
      if (tvReferEarn == null) {
        break missingId;
      }

      id = R.id.tvRewards;
      TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvRewards == null) {
        break missingId;
      }

      id = R.id.tvSubLeaderboard;
      TextView tvSubLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLeaderboard == null) {
        break missingId;
      }

      id = R.id.tvSubRewards;
      TextView tvSubRewards = ViewBindings.findChildViewById(rootView, id);
      if (tvSubRewards == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new NavHeaderMainBinding((LinearLayout) rootView, appName, closeDrawer, icLogo,
          imgCashout, imgEarn, imgHome, imgLeaderboard, imgPolicy, imgReferEarn, imgRewards,
          imgSupport, imgWallet, lytCashout, lytDeposit, lytHome, lytLeaderboard, lytPolicy,
          lytReferearn, lytRewards, lytSupport, lytWallet, tvCashout, tvEarn, tvHome, tvLeaderboard,
          tvPolicy, tvReferEarn, tvRewards, tvSubLeaderboard, tvSubRewards, tvSupport, tvWallet);
    }
    // Example: if lyt_policy is missing, id is R.id.lyt_policy here and the exception message ends
    // with package:id/lyt_policy; throwing instead of returning null means callers never get a
    // partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
