/*
 * Exposes the dialog_currencyto_usdt layout's EditText, close image, Spinner and LinearLayout
 * submit container as final fields under a RelativeLayout root. inflate builds the view tree and
 * passes its root to bind. bind resolves each id in order and throws for the first one absent;
 * otherwise it creates the binding, whose fields stay fixed afterwards.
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

public final class DialogCurrencytoUsdtBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it with the narrowed RelativeLayout type.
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

  private DialogCurrencytoUsdtBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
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
  public static DialogCurrencytoUsdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencytoUsdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so the call yields the new root, not parent, which is what bind needs. parent
    // only supplies layout parameters. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_currencyto_usdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencytoUsdtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks go amount, closeBtn, currencyDropdown, submitBtn. If closeBtn and currencyDropdown
    // are both absent, closeBtn is reported.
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
      // A view found under this id but of another type fails this assignment with
      // ClassCastException rather than returning null.
      Spinner currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a RelativeLayout.
      return new DialogCurrencytoUsdtBinding((RelativeLayout) rootView, amount, closeBtn,
          currencyDropdown, submitBtn);
    }
    // id is the first missing view's id; its package:id/name form goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
