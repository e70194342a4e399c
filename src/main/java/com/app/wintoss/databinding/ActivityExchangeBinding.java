/*
 * Collects the 22 required views of the activity_exchange layout, under a RelativeLayout root,
 * into public final fields. It matches ActivityConvertBinding except that exchangedCoinAmnt and
 * exchangedCurrencyAmnt replace that class's two converted-amount TextViews. The inflate overloads
 * create the tree and pass it to bind, which finds each id in turn. bind either returns a fully
 * populated object or throws naming the first id it could not find.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class ActivityExchangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText amountCur;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final TextView availableBalanceCur;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout coinConvertLyt;

  /**
   * Declared as View rather than a subclass, so any kind of view with this id satisfies bind.
   */
  @NonNull
  public final View coinIndicator;

  @NonNull
  public final LinearLayoutCompat coinTabLyt;

  @NonNull
  public final LinearLayout currencyConvertLyt;

  @NonNull
  public final Spinner currencyDropdown;

  @NonNull
  public final View currencyIndicator;

  @NonNull
  public final LinearLayoutCompat currencyTabLyt;

  /**
   * One of the two fields absent from ActivityConvertBinding. It is looked up after
   * currencyTabLyt, so it is reported only if every earlier id was found.
   */
  @NonNull
  public final TextView exchangedCoinAmnt;

  @NonNull
  public final TextView exchangedCurrencyAmnt;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCur;

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final LinearLayout submitBtnCur;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  /**
   * Private, so callers cannot build an instance with null fields. bind calls it only once every
   * lookup has succeeded.
   */
  private ActivityExchangeBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull EditText amountCur, @NonNull TextView availableBalance,
      @NonNull TextView availableBalanceCur, @NonNull ImageView back,
      @NonNull LinearLayout coinConvertLyt, @NonNull View coinIndicator,
      @NonNull LinearLayoutCompat coinTabLyt, @NonNull LinearLayout currencyConvertLyt,
      @NonNull Spinner currencyDropdown, @NonNull View currencyIndicator,
      @NonNull LinearLayoutCompat currencyTabLyt, @NonNull TextView exchangedCoinAmnt,
      @NonNull TextView exchangedCurrencyAmnt, @NonNull TextView rate, @NonNull TextView rateCur,
      @NonNull LinearLayout submitBtn, @NonNull LinearLayout submitBtnCur,
      @NonNull TextView txtCoin, @NonNull TextView txtCurrency, @NonNull TextView txtFrom,
      @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCur = amountCur;
    this.availableBalance = availableBalance;
    this.availableBalanceCur = availableBalanceCur;
    this.back = back;
    this.coinConvertLyt = coinConvertLyt;
    this.coinIndicator = coinIndicator;
    this.coinTabLyt = coinTabLyt;
    this.currencyConvertLyt = currencyConvertLyt;
    this.currencyDropdown = currencyDropdown;
    this.currencyIndicator = currencyIndicator;
    this.currencyTabLyt = currencyTabLyt;
    this.exchangedCoinAmnt = exchangedCoinAmnt;
    this.exchangedCurrencyAmnt = exchangedCurrencyAmnt;
    this.rate = rate;
    this.rateCur = rateCur;
    this.submitBtn = submitBtn;
    this.submitBtnCur = submitBtnCur;
    this.txtCoin = txtCoin;
    this.txtCurrency = txtCurrency;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is created with no parent and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent, when given, still supplies the root's
    // layout params, and the attaching happens just below.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    // Attaching after inflation means a true flag requires a non-null parent. With a null parent,
    // the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree that was not made by inflate, provided the root is a RelativeLayout and every
   * id below exists among its descendants.
   */
  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it still names the failing id after a break out of the
    // block below.
    int id;
    // A break from anywhere in this block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.amount;
      // A null result means no view under rootView has this id. A view with the id but of a class
      // other than EditText fails with ClassCastException on this assignment instead.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountCur;
      EditText amountCur = ViewBindings.findChildViewById(rootView, id);
      if (amountCur == null) {
        break missingId;
      }

      id = R.id.availableBalance;
      TextView availableBalance = ViewBindings.findChildViewById(rootView, id);
      if (availableBalance == null) {
        break missingId;
      }

      id = R.id.availableBalanceCur;
      TextView availableBalanceCur = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceCur == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coinConvertLyt;
      LinearLayout coinConvertLyt = ViewBindings.findChildViewById(rootView, id);
      if (coinConvertLyt == null) {
        break missingId;
      }

      id = R.id.coinIndicator;
      View coinIndicator = ViewBindings.findChildViewById(rootView, id);
      if (coinIndicator == null) {
        break missingId;
      }

      id = R.id.coinTabLyt;
      LinearLayoutCompat coinTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (coinTabLyt == null) {
        break missingId;
      }

      id = R.id.currencyConvertLyt;
      LinearLayout currencyConvertLyt = ViewBindings.findChildViewById(rootView, id);
      if (currencyConvertLyt == null) {
        break missingId;
      }

      id = R.id.currencyDropdown;
      Spinner currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.currencyIndicator;
      View currencyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (currencyIndicator == null) {
        break missingId;
      }

      id = R.id.currencyTabLyt;
      LinearLayoutCompat currencyTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (currencyTabLyt == null) {
        break missingId;
      }

      // A missing exchangedCoinAmnt is reported only if the twelve ids before it were all found,
      // since the first failure ends the search.
      id = R.id.exchangedCoinAmnt;
      TextView exchangedCoinAmnt = ViewBindings.findChildViewById(rootView, id);
      if (exchangedCoinAmnt == null) {
        break missingId;
      }

      id = R.id.exchangedCurrencyAmnt;
      TextView exchangedCurrencyAmnt = ViewBindings.findChildViewById(rootView, id);
      if (exchangedCurrencyAmnt == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rateCur;
      TextView rateCur = ViewBindings.findChildViewById(rootView, id);
      if (rateCur == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitBtnCur;
      LinearLayout submitBtnCur = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnCur == null) {
        break missingId;
      }

      id = R.id.txtCoin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtFrom;
      TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtFrom == null) {
        break missingId;
      }

      // The last of the 22 checks. Passing it is the only way to reach the return.
      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all 22
      // views were found.
      return new ActivityExchangeBinding((RelativeLayout) rootView, amount, amountCur,
          availableBalance, availableBalanceCur, back, coinConvertLyt, coinIndicator, coinTabLyt,
          currencyConvertLyt, currencyDropdown, currencyIndicator, currencyTabLyt, exchangedCoinAmnt,
          exchangedCurrencyAmnt, rate, rateCur, submitBtn, submitBtnCur, txtCoin, txtCurrency,
          txtFrom, txtTo);
    }
    // Runs only after a break. It converts the id left in id into its full resource name, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so any instance a caller gets has every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
