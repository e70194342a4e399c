/*
 * Holds typed references to the views of the activity_transfer layout, so callers reach them
 * without repeated lookups. Either inflate method inflates that layout and passes its root to
 * bind. bind looks up each required child by id and throws if any is absent. Only bind calls the
 * private constructor, so every instance has the root plus twenty-nine child references set. The
 * fields form three parallel sets (unsuffixed, Cur and Usdt), each with an amount field, a
 * transfer email field, a balance text and a submit layout. Beside them sit coin, currency and
 * usdt groups, each with a tab layout, an indicator view and a convert layout.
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

public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * amount, availableBalance, submitBtn and transferEmailEditText each have Cur and Usdt
   * counterparts of the same view type, declared further down.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText amountCur;

  @NonNull
  public final EditText amountUsdt;

  @NonNull
  public final TextView availableBalance;

  @NonNull
  public final TextView availableBalanceCur;

  @NonNull
  public final TextView availableBalanceUsdt;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout coinConvertLyt;

  /**
   * The three indicators are typed as plain View, so only View methods are available on them
   * without a cast.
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

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final LinearLayout submitBtnCur;

  @NonNull
  public final LinearLayout submitBtnUsdt;

  @NonNull
  public final EditText transferEmailEditText;

  @NonNull
  public final EditText transferEmailEditTextCur;

  @NonNull
  public final EditText transferEmailEditTextUsdt;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtFrom;

  @NonNull
  public final TextView txtTo;

  @NonNull
  public final TextView txtToCurrency;

  @NonNull
  public final TextView txtUsdt;

  @NonNull
  public final LinearLayout usdtConvertLyt;

  @NonNull
  public final View usdtIndicator;

  @NonNull
  public final LinearLayoutCompat usdtTabLyt;

  private ActivityTransferBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull EditText amountCur, @NonNull EditText amountUsdt, @NonNull TextView availableBalance,
      @NonNull TextView availableBalanceCur, @NonNull TextView availableBalanceUsdt,
      @NonNull ImageView back, @NonNull LinearLayout coinConvertLyt, @NonNull View coinIndicator,
      @NonNull LinearLayoutCompat coinTabLyt, @NonNull LinearLayout currencyConvertLyt,
      @NonNull Spinner currencyDropdown, @NonNull View currencyIndicator,
      @NonNull LinearLayoutCompat currencyTabLyt, @NonNull LinearLayout submitBtn,
      @NonNull LinearLayout submitBtnCur, @NonNull LinearLayout submitBtnUsdt,
      @NonNull EditText transferEmailEditText, @NonNull EditText transferEmailEditTextCur,
      @NonNull EditText transferEmailEditTextUsdt, @NonNull TextView txtCoin,
      @NonNull TextView txtCurrency, @NonNull TextView txtFrom, @NonNull TextView txtTo,
      @NonNull TextView txtToCurrency, @NonNull TextView txtUsdt,
      @NonNull LinearLayout usdtConvertLyt, @NonNull View usdtIndicator,
      @NonNull LinearLayoutCompat usdtTabLyt) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCur = amountCur;
    this.amountUsdt = amountUsdt;
    this.availableBalance = availableBalance;
    this.availableBalanceCur = availableBalanceCur;
    this.availableBalanceUsdt = availableBalanceUsdt;
    this.back = back;
    this.coinConvertLyt = coinConvertLyt;
    this.coinIndicator = coinIndicator;
    this.coinTabLyt = coinTabLyt;
    this.currencyConvertLyt = currencyConvertLyt;
    this.currencyDropdown = currencyDropdown;
    this.currencyIndicator = currencyIndicator;
    this.currencyTabLyt = currencyTabLyt;
    this.submitBtn = submitBtn;
    this.submitBtnCur = submitBtnCur;
    this.submitBtnUsdt = submitBtnUsdt;
    this.transferEmailEditText = transferEmailEditText;
    this.transferEmailEditTextCur = transferEmailEditTextCur;
    this.transferEmailEditTextUsdt = transferEmailEditTextUsdt;
    this.txtCoin = txtCoin;
    this.txtCurrency = txtCurrency;
    this.txtFrom = txtFrom;
    this.txtTo = txtTo;
    this.txtToCurrency = txtToCurrency;
    this.txtUsdt = txtUsdt;
    this.usdtConvertLyt = usdtConvertLyt;
    this.usdtIndicator = usdtIndicator;
    this.usdtTabLyt = usdtTabLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, so its hierarchy contains every child referenced by this
    // binding.
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a parent and nothing is attached;
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the layout's own root rather than the parent. Passing parent still lets the root's layout
    // params be built from it.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, control leaves the block with
    // id still set, and that id is what the error message names.
    int id;
    // Every path through this labeled block either returns a finished binding or breaks to the
    // error code after it.
    missingId: {
      id = R.id.amount;
      // Lookups run in the order below and stop at the first absent view. For example, if amount
      // is found but amountCur is not, id is R.id.amountCur and only that name is reported, even
      // if later views are missing too.
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountCur;
      EditText amountCur = ViewBindings.findChildViewById(rootView, id);
      if (amountCur == null) {
        break missingId;
      }

      id = R.id.amountUsdt;
      EditText amountUsdt = ViewBindings.findChildViewById(rootView, id);
      if (amountUsdt == null) {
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

      id = R.id.availableBalanceUsdt;
      TextView availableBalanceUsdt = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceUsdt == null) {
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

      id = R.id.submitBtnUsdt;
      LinearLayout submitBtnUsdt = ViewBindings.findChildViewById(rootView, id);
      if (submitBtnUsdt == null) {
        break missingId;
      }

      id = R.id.transferEmailEditText;
      EditText transferEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailEditText == null) {
        break missingId;
      }

      id = R.id.transferEmailEditTextCur;
      EditText transferEmailEditTextCur = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailEditTextCur == null) {
        break missingId;
      }

      id = R.id.transferEmailEditTextUsdt;
      EditText transferEmailEditTextUsdt = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailEditTextUsdt == null) {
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

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      id = R.id.txtToCurrency;
      TextView txtToCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtToCurrency == null) {
        break missingId;
      }

      id = R.id.txtUsdt;
      TextView txtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (txtUsdt == null) {
        break missingId;
      }

      id = R.id.usdtConvertLyt;
      LinearLayout usdtConvertLyt = ViewBindings.findChildViewById(rootView, id);
      if (usdtConvertLyt == null) {
        break missingId;
      }

      id = R.id.usdtIndicator;
      View usdtIndicator = ViewBindings.findChildViewById(rootView, id);
      if (usdtIndicator == null) {
        break missingId;
      }

      id = R.id.usdtTabLyt;
      LinearLayoutCompat usdtTabLyt = ViewBindings.findChildViewById(rootView, id);
      if (usdtTabLyt == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed. The root cast happens only here, after
      // every child check.
      return new ActivityTransferBinding((RelativeLayout) rootView, amount, amountCur, amountUsdt,
          availableBalance, availableBalanceCur, availableBalanceUsdt, back, coinConvertLyt,
          coinIndicator, coinTabLyt, currencyConvertLyt, currencyDropdown, currencyIndicator,
          currencyTabLyt, submitBtn, submitBtnCur, submitBtnUsdt, transferEmailEditText,
          transferEmailEditTextCur, transferEmailEditTextUsdt, txtCoin, txtCurrency, txtFrom, txtTo,
          txtToCurrency, txtUsdt, usdtConvertLyt, usdtIndicator, usdtTabLyt);
    }
    // Turns the numeric id back into its resource name, in a form like
    // com.app.wintoss:id/amountCur, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the @NonNull fields that could not be filled. The
    // message carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
