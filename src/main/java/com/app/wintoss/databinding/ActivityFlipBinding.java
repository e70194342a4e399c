/*
 * Holds typed references to every view of the activity_flip layout so callers can reach them as
 * fields instead of repeated id lookups. The two inflate methods build the view tree from that
 * layout and pass its root to bind, while bind can also wrap a tree that was inflated elsewhere.
 * bind looks up each required id in a fixed order and builds the instance through the private
 * constructor only when all of them are found. Otherwise it throws, naming the first id it could
 * not find. After that the object shares no mutable state: each field is final and keeps pointing
 * at the same view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

/**
 * Instances can only come out of bind, so every public field is a non-null view that belongs to
 * the same root.
 */
public final class ActivityFlipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather than
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceLyt;

  @NonNull
  public final TextView balanceTxt;

  /**
   * The only text-entry view in this binding; anything read from it is raw user input, since
   * nothing here checks or parses it.
   */
  @NonNull
  public final EditText betAmount;

  /**
   * The seven chip fields are declared and looked up in text order (10, 100, 1000, 20, 200, 50,
   * 500), not numeric order, so that order also decides which chip is reported first when several
   * are absent.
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
  public final RelativeLayout frontLyt;

  @NonNull
  public final ImageView headTailLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lastWinTxt;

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
  public final LinearLayout swheadTails;

  @NonNull
  public final RelativeLayout swingLyt;

  @NonNull
  public final RelativeLayout titlebar;

  /**
   * The lookup in bind assigns the found view straight to this type, so the layout must declare
   * this id as an AppCompatImageView or a subclass; another view type fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final AppCompatImageView tossBtn;

  /**
   * Private so that bind, after its null checks, is the only caller; the constructor itself only
   * stores each argument in the field of the same name.
   */
  private ActivityFlipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceLyt,
      @NonNull TextView balanceTxt, @NonNull EditText betAmount,
      @NonNull RelativeLayout betChip10, @NonNull RelativeLayout betChip100,
      @NonNull RelativeLayout betChip1000, @NonNull RelativeLayout betChip20,
      @NonNull RelativeLayout betChip200, @NonNull RelativeLayout betChip50,
      @NonNull RelativeLayout betChip500, @NonNull RelativeLayout betHead,
      @NonNull TextView betHeadext, @NonNull RelativeLayout betTails,
      @NonNull TextView betTailsText, @NonNull RelativeLayout frontLyt,
      @NonNull ImageView headTailLogo, @NonNull ImageView ivBack, @NonNull TextView lastWinTxt,
      @NonNull LinearLayout llCoinview, @NonNull LinearLayout llToss, @NonNull TextView playWith,
      @NonNull RelativeLayout playWithLyt, @NonNull TextView playingWithTxt,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull LinearLayout swheadTails, @NonNull RelativeLayout swingLyt,
      @NonNull RelativeLayout titlebar, @NonNull AppCompatImageView tossBtn) {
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
    this.frontLyt = frontLyt;
    this.headTailLogo = headTailLogo;
    this.ivBack = ivBack;
    this.lastWinTxt = lastWinTxt;
    this.llCoinview = llCoinview;
    this.llToss = llToss;
    this.playWith = playWith;
    this.playWithLyt = playWithLyt;
    this.playingWithTxt = playingWithTxt;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.swheadTails = swheadTails;
    this.swingLyt = swingLyt;
    this.titlebar = titlebar;
    this.tossBtn = tossBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent rather
    // than the layout root, and bind needs the root; the parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_flip, parent, false);
    // When attachToParent is true, a non-null parent is required, because it is used directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before binding, so a bind failure leaves the detached or
    // attached tree as it is and only the binding object is lost.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree, for example one set as content elsewhere, and does no
   * inflation of its own.
   */
  @NonNull
  public static ActivityFlipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling out of this labelled block skips the return, so the code after it runs only when
    // some lookup came back null, with id still holding that lookup's value.
    missingId: {
      id = R.id.balanceLyt;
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

      id = R.id.frontLyt;
      RelativeLayout frontLyt = ViewBindings.findChildViewById(rootView, id);
      if (frontLyt == null) {
        break missingId;
      }

      id = R.id.headTailLogo;
      ImageView headTailLogo = ViewBindings.findChildViewById(rootView, id);
      if (headTailLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lastWinTxt;
      TextView lastWinTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastWinTxt == null) {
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

      id = R.id.tossBtn;
      AppCompatImageView tossBtn = ViewBindings.findChildViewById(rootView, id);
      if (tossBtn == null) {
        break missingId;
      }

      // Casting assumes the layout's outermost element is a RelativeLayout; any other root type
      // throws a ClassCastException here, after all children were found.
      return new ActivityFlipBinding((RelativeLayout) rootView, balanceLyt, balanceTxt, betAmount,
          betChip10, betChip100, betChip1000, betChip20, betChip200, betChip50, betChip500, betHead,
          betHeadext, betTails, betTailsText, frontLyt, headTailLogo, ivBack, lastWinTxt,
          llCoinview, llToss, playWith, playWithLyt, playingWithTxt, rl1, rl2, rl3, swheadTails,
          swingLyt, titlebar, tossBtn);
    }
    // getResourceName gives the package:type/entry form, so a missing betChip20 yields a name such
    // as com.app.wintoss:id/betChip20 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
