/*
 * Exposes the seven child views of the fragment_wallet layout as final, non-null fields under a
 * FrameLayout root. inflate inflates without attaching, adds the root to the parent only when
 * asked, and then calls bind. bind can also be called directly on a view already inflated from
 * this layout. It checks the ids in declaration order and throws at the first absent one, so it
 * never returns a binding with views unset.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout balTransfer;

  @NonNull
  public final LinearLayout convertCoin;

  @NonNull
  public final LinearLayout convertCurrency;

  @NonNull
  public final LinearLayout history;

  /**
   * Typed as RecyclerView; if the view with id userCurrenciesRv were of another type, the
   * assignment in bind would throw ClassCastException instead of yielding null.
   */
  @NonNull
  public final RecyclerView userCurrenciesRv;

  @NonNull
  public final LinearLayout walletAddrCopyBtn;

  @NonNull
  public final TextView walletUsdtBal;

  /**
   * Five of the seven parameters are LinearLayouts, so their order must match the call in bind
   * exactly; a swap would compile and bind the wrong views.
   */
  private FragmentWalletBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout balTransfer, @NonNull LinearLayout convertCoin,
      @NonNull LinearLayout convertCurrency, @NonNull LinearLayout history,
      @NonNull RecyclerView userCurrenciesRv, @NonNull LinearLayout walletAddrCopyBtn,
      @NonNull TextView walletUsdtBal) {
    this.rootView = rootView;
    this.balTransfer = balTransfer;
    this.convertCoin = convertCoin;
    this.convertCurrency = convertCurrency;
    this.history = history;
    this.userCurrenciesRv = userCurrenciesRv;
    this.walletAddrCopyBtn = walletAddrCopyBtn;
    this.walletUsdtBal = walletUsdtBal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because the attach is done by addView
    // below; parent is still used here for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return, so control falls to the error path with id set to the first view
    // not found, for example walletUsdtBal if only that one is absent.
    missingId: {
      id = R.id.balTransfer;
      LinearLayout balTransfer = ViewBindings.findChildViewById(rootView, id);
      if (balTransfer == null) {
        break missingId;
      }

      id = R.id.convertCoin;
      LinearLayout convertCoin = ViewBindings.findChildViewById(rootView, id);
      if (convertCoin == null) {
        break missingId;
      }

      id = R.id.convertCurrency;
      LinearLayout convertCurrency = ViewBindings.findChildViewById(rootView, id);
      if (convertCurrency == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.userCurrenciesRv;
      RecyclerView userCurrenciesRv = ViewBindings.findChildViewById(rootView, id);
      if (userCurrenciesRv == null) {
        break missingId;
      }

      id = R.id.walletAddrCopyBtn;
      LinearLayout walletAddrCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (walletAddrCopyBtn == null) {
        break missingId;
      }

      id = R.id.walletUsdtBal;
      TextView walletUsdtBal = ViewBindings.findChildViewById(rootView, id);
      if (walletUsdtBal == null) {
        break missingId;
      }

      return new FragmentWalletBinding((FrameLayout) rootView, balTransfer, convertCoin,
          convertCurrency, history, userCurrenciesRv, walletAddrCopyBtn, walletUsdtBal);
    }
    // The message carries the resource name of id, not its number, so the absent view can be
    // looked up in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
