/*
 * Maps the dialog_cointo_usdt layout's EditText, close image and LinearLayout submit container to
 * final fields on a RelativeLayout root. inflate creates the views and calls bind. bind checks
 * each id in a fixed order, throws for the first missing view, and otherwise constructs the
 * binding once with all three references.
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

public final class DialogCointoUsdtBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout submitBtn;

  private DialogCointoUsdtBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull ImageView closeBtn, @NonNull LinearLayout submitBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeBtn = closeBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCointoUsdtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned free-standing, without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCointoUsdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root rather than parent, so bind gets the layout's
    // own root. parent, when given, only supplies layout parameters. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cointo_usdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCointoUsdtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is amount, closeBtn, submitBtn; a layout missing amount and submitBtn reports amount,
    // the first failed check.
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

      // ClassCastException here if the root passed to bind is not a RelativeLayout.
      return new DialogCointoUsdtBinding((RelativeLayout) rootView, amount, closeBtn, submitBtn);
    }
    // getResourceName turns the first missing id into its package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
