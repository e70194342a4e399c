/*
 * Binds the dialog_currency_convert layout's EditText, close image, Spinner and LinearLayout
 * submit container to typed final fields on a RelativeLayout root. Both inflate overloads end in
 * bind. bind looks up the four ids in sequence and either throws at the first missing view or
 * passes all four to the private constructor. After that, the binding's references never change.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class DialogCurrencyConvertBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Spinner currencyDropdown;

  @NonNull
  public final LinearLayout submitBtn;

  private DialogCurrencyConvertBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull ImageView closeBtn, @NonNull Spinner currencyDropdown,
      @NonNull LinearLayout submitBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeBtn = closeBtn;
    this.currencyDropdown = currencyDropdown;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the root itself; with true it would return parent,
    // and bind would look in the wrong view. Adding to parent is done by hand and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_currency_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyConvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks go amount, closeBtn, currencyDropdown, submitBtn. If currencyDropdown is missing,
    // submitBtn is never searched, and the message names currencyDropdown.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.currencyDropdown;
      // findChildViewById returns the found view typed to the variable, so a view with this id
      // that is not a Spinner fails at this assignment with ClassCastException.
      Spinner currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, or it throws ClassCastException.
      return new DialogCurrencyConvertBinding((RelativeLayout) rootView, amount, closeBtn,
          currencyDropdown, submitBtn);
    }
    // Resolves the first missing id to its full resource name, in the form package:id/amount, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
