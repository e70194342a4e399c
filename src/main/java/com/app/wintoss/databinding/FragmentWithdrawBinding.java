/*
 * Holds typed references to the thirteen child views of the fragment_withdraw layout, two of them
 * EditText fields that accept input. bind is the only place the object is built. It looks up each
 * id in a fixed order, stops at the first one not found and throws with that id's resource name.
 * Otherwise it returns a binding with every field set. The inflate overloads only add the
 * inflation step, and the optional attach to a parent, before calling bind.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

/**
 * The references are final, but the views themselves stay mutable; text typed into depositAmount
 * or wAddr lives in those views and is not copied into this class.
 */
public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bkashLyt;

  @NonNull
  public final LinearLayout bkashPay;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final TextView minWithdrawTxtBkash;

  @NonNull
  public final TextView minWithdrawTxtNagad;

  @NonNull
  public final TextView minWithdrawTxtUsdt;

  @NonNull
  public final LinearLayout nagadLyt;

  @NonNull
  public final LinearLayout nagadPay;

  @NonNull
  public final LinearLayout usdtLyt;

  @NonNull
  public final LinearLayout usdtPay;

  @NonNull
  public final EditText wAddr;

  @NonNull
  public final TextView walletTxt;

  @NonNull
  public final LinearLayout withdrawSubmitBtn;

  /**
   * Nine parameters are LinearLayouts or TextViews sharing a type with others, so the order must
   * match the call in bind; a swap would compile and silently bind the wrong views.
   */
  private FragmentWithdrawBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bkashLyt, @NonNull LinearLayout bkashPay,
      @NonNull EditText depositAmount, @NonNull TextView minWithdrawTxtBkash,
      @NonNull TextView minWithdrawTxtNagad, @NonNull TextView minWithdrawTxtUsdt,
      @NonNull LinearLayout nagadLyt, @NonNull LinearLayout nagadPay,
      @NonNull LinearLayout usdtLyt, @NonNull LinearLayout usdtPay, @NonNull EditText wAddr,
      @NonNull TextView walletTxt, @NonNull LinearLayout withdrawSubmitBtn) {
    this.rootView = rootView;
    this.bkashLyt = bkashLyt;
    this.bkashPay = bkashPay;
    this.depositAmount = depositAmount;
    this.minWithdrawTxtBkash = minWithdrawTxtBkash;
    this.minWithdrawTxtNagad = minWithdrawTxtNagad;
    this.minWithdrawTxtUsdt = minWithdrawTxtUsdt;
    this.nagadLyt = nagadLyt;
    this.nagadPay = nagadPay;
    this.usdtLyt = usdtLyt;
    this.usdtPay = usdtPay;
    this.wAddr = wAddr;
    this.walletTxt = walletTxt;
    this.withdrawSubmitBtn = withdrawSubmitBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not applied; prefer the other overload when a
   * container is available.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a NullPointerException
   * before bind runs.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the id of the
    // view that stopped the lookups.
    int id;
    missingId: {
      id = R.id.bkashLyt;
      LinearLayout bkashLyt = ViewBindings.findChildViewById(rootView, id);
      if (bkashLyt == null) {
        break missingId;
      }

      id = R.id.bkashPay;
      LinearLayout bkashPay = ViewBindings.findChildViewById(rootView, id);
      if (bkashPay == null) {
        break missingId;
      }

      // Looked up as an EditText; a view with this id but a different type makes bind throw
      // ClassCastException instead of the missing-view error.
      id = R.id.depositAmount;
      EditText depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.minWithdrawTxtBkash;
      TextView minWithdrawTxtBkash = ViewBindings.findChildViewById(rootView, id);
      if (minWithdrawTxtBkash == null) {
        break missingId;
      }

      id = R.id.minWithdrawTxtNagad;
      TextView minWithdrawTxtNagad = ViewBindings.findChildViewById(rootView, id);
      if (minWithdrawTxtNagad == null) {
        break missingId;
      }

      id = R.id.minWithdrawTxtUsdt;
      TextView minWithdrawTxtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (minWithdrawTxtUsdt == null) {
        break missingId;
      }

      id = R.id.nagadLyt;
      LinearLayout nagadLyt = ViewBindings.findChildViewById(rootView, id);
      if (nagadLyt == null) {
        break missingId;
      }

      id = R.id.nagadPay;
      LinearLayout nagadPay = ViewBindings.findChildViewById(rootView, id);
      if (nagadPay == null) {
        break missingId;
      }

      id = R.id.usdtLyt;
      LinearLayout usdtLyt = ViewBindings.findChildViewById(rootView, id);
      if (usdtLyt == null) {
        break missingId;
      }

      id = R.id.usdtPay;
      LinearLayout usdtPay = ViewBindings.findChildViewById(rootView, id);
      if (usdtPay == null) {
        break missingId;
      }

      id = R.id.wAddr;
      EditText wAddr = ViewBindings.findChildViewById(rootView, id);
      if (wAddr == null) {
        break missingId;
      }

      id = R.id.walletTxt;
      TextView walletTxt = ViewBindings.findChildViewById(rootView, id);
      if (walletTxt == null) {
        break missingId;
      }

      id = R.id.withdrawSubmitBtn;
      LinearLayout withdrawSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSubmitBtn == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root is cast to FrameLayout, so the
      // layout's root element must be one.
      return new FragmentWithdrawBinding((FrameLayout) rootView, bkashLyt, bkashPay, depositAmount,
          minWithdrawTxtBkash, minWithdrawTxtNagad, minWithdrawTxtUsdt, nagadLyt, nagadPay, usdtLyt,
          usdtPay, wAddr, walletTxt, withdrawSubmitBtn);
    }
    // For example, if withdrawSubmitBtn is absent, the twelve earlier lookups succeed, id still
    // holds R.id.withdrawSubmitBtn, and the message gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
