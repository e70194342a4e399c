/*
 * Collects the 22 required views of the activity_convert layout, under a RelativeLayout root, into
 * public final fields. inflate builds the view tree from the layout and passes it to bind, and
 * bind can also wrap a tree made elsewhere. bind looks up each id in a fixed order and stops at
 * the first one it cannot find. It throws instead of returning a partly filled object, so every
 * field of a returned instance refers to a view that was found.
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

public final class ActivityConvertBinding implements ViewBinding {
  /**
   * The top of the view tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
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

  @NonNull
  public final TextView coinConvertedAmnt;

  /**
   * Typed as plain View, so a view of any class under this id is accepted. Only the presence of
   * the id is checked.
   */
  @NonNull
  public final View coinIndicator;

  @NonNull
  public final LinearLayoutCompat coinTabLyt;

  @NonNull
  public final LinearLayout currencyConvertLyt;

  @NonNull
  public final TextView currencyConvertedAmnt;

  @NonNull
  public final Spinner currencyDropdown;

  @NonNull
  public final View currencyIndicator;

  @NonNull
  public final LinearLayoutCompat currencyTabLyt;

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
   * Private, so instances come only from bind, after all 22 lookups have succeeded.
   */
  private ActivityConvertBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull EditText amountCur, @NonNull TextView availableBalance,
      @NonNull TextView availableBalanceCur, @NonNull ImageView back,
      @NonNull LinearLayout coinConvertLyt, @NonNull TextView coinConvertedAmnt,
      @NonNull View coinIndicator, @NonNull LinearLayoutCompat coinTabLyt,
      @NonNull LinearLayout currencyConvertLyt, @NonNull TextView currencyConvertedAmnt,
      @NonNull Spinner currencyDropdown, @NonNull View currencyIndicator,
      @NonNull LinearLayoutCompat currencyTabLyt, @NonNull TextView rate,
      @NonNull TextView rateCur, @NonNull LinearLayout submitBtn,
      @NonNull LinearLayout submitBtnCur, @NonNull TextView txtCoin, @NonNull TextView txtCurrency,
      @NonNull TextView txtFrom, @NonNull TextView txtTo) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountCur = amountCur;
    this.availableBalance = availableBalance;
    this.availableBalanceCur = availableBalanceCur;
    this.back = back;
    this.coinConvertLyt = coinConvertLyt;
    this.coinConvertedAmnt = coinConvertedAmnt;
    this.coinIndicator = coinIndicator;
    this.coinTabLyt = coinTabLyt;
    this.currencyConvertLyt = currencyConvertLyt;
    this.currencyConvertedAmnt = currencyConvertedAmnt;
    this.currencyDropdown = currencyDropdown;
    this.currencyIndicator = currencyIndicator;
    this.currencyTabLyt = currencyTabLyt;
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
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The root stays
    // detached and its layout params from the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false. A non-null parent still lets the
    // inflater build layout params for the root, and the attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_convert, parent, false);
    if (attachToParent) {
      // Attaches only after inflation finishes. A caller passing true must also pass a non-null
      // parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all the ids below. The cast at the end also requires
   * the view itself to be a RelativeLayout.
   */
  @NonNull
  public static ActivityConvertBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: store the id, search, and break out on null. After a
    // break, id always holds the id that failed.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns null when no view under rootView has the id. The result is cast
      // to EditText on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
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

      id = R.id.coinConvertedAmnt;
      TextView coinConvertedAmnt = ViewBindings.findChildViewById(rootView, id);
      if (coinConvertedAmnt == null) {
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

      id = R.id.currencyConvertedAmnt;
      TextView currencyConvertedAmnt = ViewBindings.findChildViewById(rootView, id);
      if (currencyConvertedAmnt == null) {
        break missingId;
      }

      id = R.id.currencyDropdown;
      // The order of these blocks decides which id is reported when several are missing. For
      // example, if both currencyDropdown and txtTo are absent, the message names
      // currencyDropdown, because the search stops there.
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

      id = R.id.txtTo;
      TextView txtTo = ViewBindings.findChildViewById(rootView, id);
      if (txtTo == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new ActivityConvertBinding((RelativeLayout) rootView, amount, amountCur,
          availableBalance, availableBalanceCur, back, coinConvertLyt, coinConvertedAmnt,
          coinIndicator, coinTabLyt, currencyConvertLyt, currencyConvertedAmnt, currencyDropdown,
          currencyIndicator, currencyTabLyt, rate, rateCur, submitBtn, submitBtnCur, txtCoin,
          txtCurrency, txtFrom, txtTo);
    }
    // Runs only after a break. getResourceName turns the numeric id left in id into its full
    // resource name, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException instead of returning null means callers never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
