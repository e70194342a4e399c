/*
 * Binds the views of the dialog_all_wallets layout to typed fields: a close image, two balance
 * text views, their two linear containers and a RecyclerView, all under a RelativeLayout root.
 * Both inflate overloads end in bind. bind looks up each child by id, stops at the first one it
 * cannot find and throws; only when all six are found does it call the private constructor. The
 * fields are final and set once there, so a binding object holds the same view references for its
 * whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class DialogAllWalletsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * RelativeLayout so callers get the concrete root type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView coinBalanceTxt;

  @NonNull
  public final LinearLayout coinLyt;

  @NonNull
  public final RecyclerView currenciesRvUser;

  @NonNull
  public final TextView usdtBalanceTxt;

  @NonNull
  public final LinearLayout usdtLyt;

  private DialogAllWalletsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView coinBalanceTxt, @NonNull LinearLayout coinLyt,
      @NonNull RecyclerView currenciesRvUser, @NonNull TextView usdtBalanceTxt,
      @NonNull LinearLayout usdtLyt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.coinBalanceTxt = coinBalanceTxt;
    this.coinLyt = coinLyt;
    this.currenciesRvUser = currenciesRvUser;
    this.usdtBalanceTxt = usdtBalanceTxt;
    this.usdtLyt = usdtLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllWalletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until a caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllWalletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than the parent, and bind receives the right view. A non-null parent still supplies the
    // root's layout parameters. Attaching is done by hand below, and with attachToParent true and
    // parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_all_wallets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllWalletsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order written. If coinLyt and usdtLyt are both absent, id still holds
    // coinLyt's id when the block is left, so the message names coinLyt.
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.coinBalanceTxt;
      TextView coinBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceTxt == null) {
        break missingId;
      }

      id = R.id.coinLyt;
      LinearLayout coinLyt = ViewBindings.findChildViewById(rootView, id);
      if (coinLyt == null) {
        break missingId;
      }

      id = R.id.currenciesRvUser;
      RecyclerView currenciesRvUser = ViewBindings.findChildViewById(rootView, id);
      if (currenciesRvUser == null) {
        break missingId;
      }

      id = R.id.usdtBalanceTxt;
      TextView usdtBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (usdtBalanceTxt == null) {
        break missingId;
      }

      id = R.id.usdtLyt;
      LinearLayout usdtLyt = ViewBindings.findChildViewById(rootView, id);
      if (usdtLyt == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here, but only after all six lookups have succeeded.
      return new DialogAllWalletsBinding((RelativeLayout) rootView, closeBtn, coinBalanceTxt,
          coinLyt, currenciesRvUser, usdtBalanceTxt, usdtLyt);
    }
    // Reached only through a break. getResourceName turns the int id into its full name, in the
    // form package:id/closeBtn, so the message shows which required id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
