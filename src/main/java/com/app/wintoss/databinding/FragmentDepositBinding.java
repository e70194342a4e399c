/*
 * Binds the deposit screen's layout to typed view references so callers can reach its widgets
 * without their own findViewById calls. Both inflate overloads build the view tree from
 * R.layout.fragment_deposit and pass it to bind, which looks up fourteen child views by id and
 * hands them to the private constructor. An instance can only come out of bind, so every public
 * field is set once, is final, and is non-null. No other state is kept.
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
 * Holds view references only, with no listeners or data, so screen logic is attached to the public
 * fields after an instance exists.
 */
public final class FragmentDepositBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the passed view to FrameLayout, the layout's top
   * element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The payment choices each appear as a Lyt and Pay pair of LinearLayouts plus a minDepositTxt
   * label, and this class treats all of them the same way.
   */
  @NonNull
  public final LinearLayout bkashLyt;

  @NonNull
  public final LinearLayout bkashPay;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final LinearLayout depositSubmitBtn;

  @NonNull
  public final TextView depositWalletAddr;

  @NonNull
  public final TextView minDepositTxtBkash;

  @NonNull
  public final TextView minDepositTxtNagad;

  @NonNull
  public final TextView minDepositTxtUsdt;

  @NonNull
  public final LinearLayout nagadLyt;

  @NonNull
  public final LinearLayout nagadPay;

  @NonNull
  public final EditText trxnId;

  @NonNull
  public final LinearLayout usdtLyt;

  @NonNull
  public final LinearLayout usdtPay;

  @NonNull
  public final LinearLayout walletAddrCopyBtn;

  /**
   * Private so that bind stays the single entry point; it only stores views that bind has already
   * checked for null.
   */
  private FragmentDepositBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bkashLyt,
      @NonNull LinearLayout bkashPay, @NonNull EditText depositAmount,
      @NonNull LinearLayout depositSubmitBtn, @NonNull TextView depositWalletAddr,
      @NonNull TextView minDepositTxtBkash, @NonNull TextView minDepositTxtNagad,
      @NonNull TextView minDepositTxtUsdt, @NonNull LinearLayout nagadLyt,
      @NonNull LinearLayout nagadPay, @NonNull EditText trxnId, @NonNull LinearLayout usdtLyt,
      @NonNull LinearLayout usdtPay, @NonNull LinearLayout walletAddrCopyBtn) {
    this.rootView = rootView;
    this.bkashLyt = bkashLyt;
    this.bkashPay = bkashPay;
    this.depositAmount = depositAmount;
    this.depositSubmitBtn = depositSubmitBtn;
    this.depositWalletAddr = depositWalletAddr;
    this.minDepositTxtBkash = minDepositTxtBkash;
    this.minDepositTxtNagad = minDepositTxtNagad;
    this.minDepositTxtUsdt = minDepositTxtUsdt;
    this.nagadLyt = nagadLyt;
    this.nagadPay = nagadPay;
    this.trxnId = trxnId;
    this.usdtLyt = usdtLyt;
    this.usdtPay = usdtPay;
    this.walletAddrCopyBtn = walletAddrCopyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's parent-dependent attributes, such as layout_width, are not
    // turned into layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: the parent still supplies the
    // root's layout params, but LayoutInflater would return the parent instead of the root if it
    // attached, so the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_deposit, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Every lookup sets id before searching, so at a break it names the view that failed; the
    // success path never falls out of the block because it returns from inside.
    missingId: {
      id = R.id.bkashLyt;
      // findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout bkashLyt = ViewBindings.findChildViewById(rootView, id);
      if (bkashLyt == null) {
        break missingId;
      }

      id = R.id.bkashPay;
      LinearLayout bkashPay = ViewBindings.findChildViewById(rootView, id);
      if (bkashPay == null) {
        break missingId;
      }

      id = R.id.depositAmount;
      EditText depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.depositSubmitBtn;
      LinearLayout depositSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositSubmitBtn == null) {
        break missingId;
      }

      id = R.id.depositWalletAddr;
      TextView depositWalletAddr = ViewBindings.findChildViewById(rootView, id);
      if (depositWalletAddr == null) {
        break missingId;
      }

      id = R.id.minDepositTxtBkash;
      TextView minDepositTxtBkash = ViewBindings.findChildViewById(rootView, id);
      if (minDepositTxtBkash == null) {
        break missingId;
      }

      id = R.id.minDepositTxtNagad;
      TextView minDepositTxtNagad = ViewBindings.findChildViewById(rootView, id);
      if (minDepositTxtNagad == null) {
        break missingId;
      }

      id = R.id.minDepositTxtUsdt;
      TextView minDepositTxtUsdt = ViewBindings.findChildViewById(rootView, id);
      if (minDepositTxtUsdt == null) {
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

      id = R.id.trxnId;
      EditText trxnId = ViewBindings.findChildViewById(rootView, id);
      if (trxnId == null) {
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

      id = R.id.walletAddrCopyBtn;
      LinearLayout walletAddrCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletAddrCopyBtn == null) {
        break missingId;
      }

      // If the view passed to bind is not a FrameLayout this cast throws ClassCastException, even
      // though every lookup succeeded.
      return new FragmentDepositBinding((FrameLayout) rootView, bkashLyt, bkashPay, depositAmount,
          depositSubmitBtn, depositWalletAddr, minDepositTxtBkash, minDepositTxtNagad,
          minDepositTxtUsdt, nagadLyt, nagadPay, trxnId, usdtLyt, usdtPay, walletAddrCopyBtn);
    }
    // getResourceName gives the full package:type/name form, so if the trxnId view is absent the
    // message ends in a name of the form package:id/trxnId.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block, and one absent view fails the whole
    // bind instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
