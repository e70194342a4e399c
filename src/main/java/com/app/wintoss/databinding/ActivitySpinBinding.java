/*
 * Holds typed references to the views of the activity_spin layout, so callers reach them as fields
 * instead of repeating id lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds twenty-one child views by id and hands them, with the root, to the private
 * constructor. bind can also be called directly on a tree that is already inflated. Every field is
 * set once and never reassigned, so a binding stays tied to the tree it was built from. The root
 * must be a ConstraintLayout and every listed id must exist under it, or bind throws before any
 * binding exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.app.wintoss.luckywheel.LuckyWheel;

public final class ActivitySpinBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBarLyt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout balanceLyt;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final EditText betAmount;

  /**
   * The seven betChip fields are separate RelativeLayout references, one per id, with no shared
   * array. Adding a chip means a new field, a constructor parameter and a lookup in bind.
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
  public final TextView lastWinTxt;

  /**
   * Taken from the id ll_toss; the field name drops the underscore, so searching the layout for
   * llToss finds nothing.
   */
  @NonNull
  public final LinearLayout llToss;

  @NonNull
  public final LuckyWheel luckyWheel;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final TextView playWith;

  @NonNull
  public final RelativeLayout playWithLyt;

  @NonNull
  public final TextView playingWithTxt;

  @NonNull
  public final ImageView spinWheelCenter;

  @NonNull
  public final RelativeLayout wheelLyt;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only non-null views.
   */
  private ActivitySpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionBarLyt, @NonNull ImageView back,
      @NonNull LinearLayout balanceLyt, @NonNull TextView balanceTxt, @NonNull EditText betAmount,
      @NonNull RelativeLayout betChip10, @NonNull RelativeLayout betChip100,
      @NonNull RelativeLayout betChip1000, @NonNull RelativeLayout betChip20,
      @NonNull RelativeLayout betChip200, @NonNull RelativeLayout betChip50,
      @NonNull RelativeLayout betChip500, @NonNull TextView lastWinTxt,
      @NonNull LinearLayout llToss, @NonNull LuckyWheel luckyWheel, @NonNull AppCompatImageView play,
      @NonNull TextView playWith, @NonNull RelativeLayout playWithLyt,
      @NonNull TextView playingWithTxt, @NonNull ImageView spinWheelCenter,
      @NonNull RelativeLayout wheelLyt) {
    this.rootView = rootView;
    this.actionBarLyt = actionBarLyt;
    this.back = back;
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
    this.lastWinTxt = lastWinTxt;
    this.llToss = llToss;
    this.luckyWheel = luckyWheel;
    this.play = play;
    this.playWith = playWith;
    this.playWithLyt = playWithLyt;
    this.playingWithTxt = playingWithTxt;
    this.spinWheelCenter = spinWheelCenter;
    this.wheelLyt = wheelLyt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the step below and happens only on request.
    View root = inflater.inflate(R.layout.activity_spin, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.actionBarLyt;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when the id is absent.
      RelativeLayout actionBarLyt = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLyt == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.lastWinTxt;
      TextView lastWinTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastWinTxt == null) {
        break missingId;
      }

      id = R.id.ll_toss;
      LinearLayout llToss = ViewBindings.findChildViewById(rootView, id);
      if (llToss == null) {
        break missingId;
      }

      id = R.id.luckyWheel;
      LuckyWheel luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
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

      id = R.id.spinWheelCenter;
      ImageView spinWheelCenter = ViewBindings.findChildViewById(rootView, id);
      if (spinWheelCenter == null) {
        break missingId;
      }

      id = R.id.wheelLyt;
      RelativeLayout wheelLyt = ViewBindings.findChildViewById(rootView, id);
      if (wheelLyt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivitySpinBinding((ConstraintLayout) rootView, actionBarLyt, back, balanceLyt,
          balanceTxt, betAmount, betChip10, betChip100, betChip1000, betChip20, betChip200,
          betChip50, betChip500, lastWinTxt, llToss, luckyWheel, play, playWith, playWithLyt,
          playingWithTxt, spinWheelCenter, wheelLyt);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource
    // name, e.g. a missing wheelLyt gives a name ending in id/wheelLyt.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so callers must catch that type. If back and
    // wheelLyt are both absent, only back is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
