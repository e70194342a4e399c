/*
 * Gives typed access to the dialog_balance_transfer layout: two EditText inputs, a close image and
 * a LinearLayout submit container on a RelativeLayout root. Callers go through inflate or bind.
 * bind finds each view by id among rootView's children, throws at the first one missing, and
 * otherwise passes all four to the private constructor. No field changes after construction.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class DialogBalanceTransferBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot with the narrowed RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout submitBtn;

  @NonNull
  public final EditText transferEmailEditText;

  private DialogBalanceTransferBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull ImageView closeBtn, @NonNull LinearLayout submitBtn,
      @NonNull EditText transferEmailEditText) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeBtn = closeBtn;
    this.submitBtn = submitBtn;
    this.transferEmailEditText = transferEmailEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the root instead of the parent, which bind depends on.
    // When attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_balance_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is amount, closeBtn, submitBtn, transferEmailEditText. With both closeBtn and
    // submitBtn absent, the exception names closeBtn, because the first failed check breaks out.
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

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.transferEmailEditText;
      EditText transferEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (transferEmailEditText == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind was given a root of another
      // type.
      return new DialogBalanceTransferBinding((RelativeLayout) rootView, amount, closeBtn,
          submitBtn, transferEmailEditText);
    }
    // id holds the first missing id at this point; its resource name, such as package:id/amount,
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
